/*
 * Builds an automatic event in which the player picks one of six mottos, read as Motto objects
 * numbered 1 to 6. getScene turns each Motto into a Scelta whose id is the motto number. Through
 * getModificheElementiGestionale it attaches to each choice a change of the motto variable for
 * parenti that carries the same number. A back choice with id 13 is added last, so the one scene
 * has seven choices. Texts come from string resources via the inherited context, and the benefit,
 * cost and trait lists are empty for every id.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.R;

import java.util.ArrayList;

public class EvMottoSemplice extends Evento{
    public EvMottoSemplice(int id, String titolo, int countMin, int countMax, int percentualePeso, Context context) {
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
        return context.getString(R.string.eof_ev_motto_titolo);
    }

    @Override
    public String getDescrizione() {
        // _NOME_ is replaced with the dynasty label in lower case.
        return context.getString(R.string.eof_ev_motto_evento_descrizione).replace("_NOME_", context.getString(R.string.eti_dinastia_nome).toLowerCase());
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.famigliareale_corta).url_suono;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getImmagine() {
        return "eof_ev_motto_evento";
    }

    @Override
    public boolean getEventoStorico() {return false;}

    // scene / Scelte

    // Recupero generale delle scene
    @Override
    public ArrayList<Scena>getScene(){
        ArrayList<Scena>scene = new ArrayList<>();
        ArrayList <Scelta> tmpScelte;


        // SCENA 1		SCENA 1
        tmpScelte = new ArrayList<>();



        // i runs from 1 to 6. The same i is the Motto number, the choice id, and the argument to
        // the benefit, cost, outcome-text and management-change helpers.
        for(int i=1;i<7;i++) {

            Motto cmMotto = new Motto(i, context);

            // For example, a Motto with descrizione D and nomeMonumento M gives "D (LABEL: M)",
            // where LABEL is the monument label in upper case.
            String descrizione = cmMotto.descrizione + " (" + context.getString(R.string.eof_ev_monumento_eti).toUpperCase() + ": " + cmMotto.nomeMonumento + ")";

            // The button text is the motto title with its skill text in brackets. This Scelta
            // constructor also takes the management-change list for the motto.
            Scelta mottoSpec = new Scelta(i, cmMotto.titolo + " (" + cmMotto.desc_skill +")", "", false, getBenefici(i), getPossibiliCosti(i), 100,
                    generaDescrizioneFallimento(i), generaDescrizioneSuccesso(i), tipoScelta.mostraEsito, descrizione, getModificheElementiGestionale(i), context);

            tmpScelte.add(mottoSpec);

        }





        // Tasto torna indietro

        tmpScelte.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13),getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        // The scene gets the six motto choices first and the back choice last, in that order.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", tmpScelte, context));



        return scene;
    }





    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // Every motto gets the same success text, with _TITOLO_ replaced. Choosing a motto leaves
        // no failure text.
        return context.getString(R.string.eof_ev_motto_evento_successo).replace("_TITOLO_", Generatore.generaTitolo(context));

    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }

    // Recupero descrizione scena
    @Override
    public String generaTitoloScena(int idScena) {

        // The scene title is the same resource string as the event title, whatever idScena is.
        return context.getString(R.string.eof_ev_motto_titolo);

    }




    @Override
    public String generaDescrizioneScena(int idScena) {

        return context.getString(R.string.eof_ev_motto_scena_1_descrizione_1);

    }




    // Recupero immagine grafica
    @Override
    public String generaImmagine(int idScena) {
        return "eof_ev_motto_evento";
    }



    /**
     * Returns a list with one change for each call: target parenti, variable motto, an empty
     * string, and idScelta passed twice. For example, choice 3 passes 3 in both places.
     */
    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int idScelta){
        ArrayList<InfluenzaElementoGestionale> al = new ArrayList<>();

        InfluenzaElementoGestionale ieg1 = new InfluenzaElementoGestionale(tipoEntitaCoda.parenti,tipoVariabileGestionale.motto,"",idScelta,idScelta);
        al.add(ieg1);

        return al;
    }

    // Recupero Influenza Scelta
    // Caratteristiche Eventi
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta){
        ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<>();
        // Case 1 only breaks, so every idScelta gets an empty list.
        switch (idScelta){
            case 1:
                break;
        }
        return listaCaratteristiche;
    }


    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta){
        ArrayList<InfluenzaCaratteristiche> beneficiFisicita = new ArrayList<>();
        // Benefits are empty for all six mottos and for the back choice.
        switch (idScelta){
            case 1:
                break;

        }
        return beneficiFisicita;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta){
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        // Costs are empty for every id, just like the benefits.
        switch (idScelta){
            case 1:
                break;

        }
        return costi;
    }


}
