/*
 * Builds the automatic event shown when the sovereign dies, with one scene that holds a single
 * nuovoSovrano choice and no back option. Two texts depend on stored game data. The event
 * description reads it through DatiEventoPartita.getMotivoMorteSovrano and the scene description
 * through DatiPersonaggio.getUltimoSovranoMorto, each with a fallback when nothing comes back.
 * Every other text comes from string resources via the inherited context. The benefit, cost and
 * trait lists are empty for every id.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.R;

import java.util.ArrayList;

public class EvMorteSovranoSemplice extends Evento{
    public EvMorteSovranoSemplice(int id, String titolo, int countMin, int countMax, int percentualePeso, Context context) {
        super(id, titolo, countMin, countMax, percentualePeso, context);
    }

    // Valorizzazione Variabili Evento
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.loc_ui_mortesovrano_evento_semplice_titolo);
    }

    @Override
    public String getDescrizione() {
        // The cause of death is optional: a null record and a null description both turn into an
        // empty string.
        DatiEventoPartita evento =  DatiEventoPartita.getMotivoMorteSovrano(context);
        String motivoMorte = evento != null ? evento.descrizione : "";
        String stringa = context.getString(R.string.loc_ui_mortesovrano_evento_descrizione);

        if(motivoMorte == null)
            motivoMorte = "";

        // Only a non-empty cause is placed in front of the base text. For example, a cause "Fell
        // ill" gives "Fell ill " followed by the resource text, and an empty cause gives the
        // resource text alone.
        if(! motivoMorte.equals(""))
            stringa = motivoMorte + " " + stringa;



        return stringa;
    }


    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.morteSovrano).url_suono;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getImmagine() {
        return "evento_morte_sovrano";
    }

    @Override
    public boolean getEventoStorico() {return false;}

    // scene / Scelte

    // Recupero generale delle scene
    @Override
    public ArrayList<Scena> getScene(){
        ArrayList<Scena>scene = new ArrayList<>();
        ArrayList <Scelta> tmpScelte;


        // SCENA 1		SCENA 1
        tmpScelte = new ArrayList<>();


        // Si va in automatico al prossimo sovrano.
        Scelta sc_1_1 = new Scelta(1, context.getString(R.string.eti_proseguiamo), "", false, getBenefici(1),getPossibiliCosti(1), 100,
                generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.nuovoSovrano, context.getString(R.string.loc_ui_mortesovrano_evento_spiegazione), context);
        tmpScelte.add(sc_1_1);


        ArrayList<Scelta> scelteAggiunteTmp;

        scelteAggiunteTmp = new ArrayList<>();


        // This is the only choice in the scene, so the player has nothing else to pick.
        scelteAggiunteTmp.add(sc_1_1);


        // The scene is built from scene id 1 and the one-choice list scelteAggiunteTmp.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteAggiunteTmp, context));



        return scene;
    }


    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // Only the success text is filled in, with _TITOLO_ replaced by Generatore.generaTitolo.
        // The failure text below is empty.
        return context.getString(R.string.loc_ui_mortesovrano_evento_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));


    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }

    // Recupero descrizione scena
    @Override
    public String generaTitoloScena(int idScena) {



        // Every idScena gets the same resource title, so there is no id check and no list to pick
        // from.
        return context.getString(R.string.mortesovrano_evento_semplice_titolo);
    }




    @Override
    public String generaDescrizioneScena(int idScena) {


        // Senza sovrano morto si usa "..." al posto del nome
        DatiPersonaggio sovrano = DatiPersonaggio.getUltimoSovranoMorto(context);

        // The fallback text is built on every call, even when a dead sovereign is found.
        String stringaDefault = context.getString(R.string.loc_ui_mortesovrano_evento_scena_1_descrizione_1).replace("_NOME_", "...");

        // The name put in place of _NOME_ is nomeCompleto, then a space, then soprannome.
        return sovrano != null ? context.getString(R.string.loc_ui_mortesovrano_evento_scena_1_descrizione_1).replace("_NOME_", sovrano.nomeCompleto + " " + sovrano.soprannome) : stringaDefault;

    }






    // Recupero immagine grafica
    @Override
    public String generaImmagine(int idScena) {
        return "evento_morte_sovrano";
    }






    // Recupero Influenza Scelta
    // Caratteristiche Eventi
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta){
        ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<>();
        // Every idScelta returns an empty list, because case 1 only breaks.
        switch (idScelta){
            case 1:
                break;
        }
        return listaCaratteristiche;
    }


    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta){
        // Benefits are empty for every id, so sc_1_1 gets none.
        ArrayList<InfluenzaCaratteristiche> beneficiFisicita = new ArrayList<>();
        switch (idScelta){
            case 1:
                break;

        }
        return beneficiFisicita;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta){
        // Costs are empty for every id, so sc_1_1 gets none.
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        switch (idScelta){
            case 1:
                break;

        }
        return costi;
    }



}
