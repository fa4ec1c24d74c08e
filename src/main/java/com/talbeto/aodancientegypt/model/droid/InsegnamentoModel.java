/*
 * Plain holder for a teaching entry: its animations, activation words, sound, reply, image and
 * texts.
 */
package com.talbeto.aodancientegypt.model.droid;

public class InsegnamentoModel {

    public long id;
    public String animazioneIniziale;
    public String animazioneFinale;
    public String paroleAttivazione;
    public String suonoDaRiprodurre;
    public long personaggio;
    public String risposta;
    public String url_immagine_piccola;
    public String descrizioneBreve;
    public String titolo;

    /**
     * id starts at -1 and personaggio at 0. All string fields stay null until they are assigned.
     */
    public InsegnamentoModel(){
        this.id=-1;
        this.personaggio=0;
    }
}
