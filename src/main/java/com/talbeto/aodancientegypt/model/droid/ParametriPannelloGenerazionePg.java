/*
 * Serializable arguments for a character-generation panel: the panel type and the linked game
 * event id.
 */
package com.talbeto.aodancientegypt.model.droid;

import java.io.Serializable;

public class ParametriPannelloGenerazionePg implements Serializable {

    public tipoGenerazionePersonaggio tipoPannello;
    public int id_evento_partita; //evento partita associato all'evento sovrano

    public ParametriPannelloGenerazionePg(tipoGenerazionePersonaggio _tipoPannello, int _id_evento_partita){
        this.tipoPannello=_tipoPannello;
        this.id_evento_partita=_id_evento_partita;
    }
}
