/*
 * Builds an automatic birth event whose one scene offers a creazioneDiscendente choice plus a back
 * choice. getScene fills a pool of candidate choices and draws NUMERO_DI_SCELTE distinct ones from
 * it, using indices from Utility.getNumero over the pool size. It then adds the back choice with
 * id 13. The pool holds one candidate, so a draw that succeeds can only return it. Scene 1 has two
 * resource texts for its title and two for its description, and the picked text has _TITOLO_
 * replaced via Generatore.generaTitolo.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.R;

import java.util.ArrayList;

public class EvNascitaSemplice extends Evento {


    public EvNascitaSemplice(int id, String titolo, int countMin, int countMax, int percentualePeso, Context context) {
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
        return context.getString(R.string.cst_nascita_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.cst_nascita_semplice_evento_descrizione);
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
        return "evento_nascita_semplice";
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
        // This choice uses id 0, not 1, so the helpers are called with 0. getCaratteristiche,
        // getBenefici and getPossibiliCosti list case 0 next to 1, and each returns an empty list.
        Scelta sc_1_1 = new Scelta(0, context.getString(R.string.cst_nascita_semplice_scena_1_scelta_1), "", false, getBenefici(0),getPossibiliCosti(0), 100,
                generaDescrizioneFallimento(0), generaDescrizioneSuccesso(0), tipoScelta.creazioneDiscendente, context.getString(R.string.cst_nascita_semplice_scena_1_scelta_1_spiegazione), context);
        tmpScelte.add(sc_1_1);


        ArrayList<Scelta> scelteAggiunteTmp;

        // This is how many distinct choices are drawn from tmpScelte. If it were larger than the
        // number of distinct candidates, the loop below would never end.
        final int NUMERO_DI_SCELTE = 1;

        scelteAggiunteTmp = new ArrayList<>();

        // Estrazione casuale di scelte distinte
        while (scelteAggiunteTmp.size() < NUMERO_DI_SCELTE) {
            Scelta sceltaEstratta = tmpScelte.get(Utility.getNumero(0, tmpScelte.size()));
            // The first draw is always added, since the list starts empty. A later draw of a
            // choice already in the list is skipped, and the loop draws again.
            if (!scelteAggiunteTmp.contains(sceltaEstratta)) {
                scelteAggiunteTmp.add(sceltaEstratta);
            }
        }


        // The back choice is added after the draw, so it never enters the pool and always comes
        // last.
        scelteAggiunteTmp.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13),getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        // The scene uses scene id 1 for its title, description and image, and gets the drawn
        // choice plus the back choice.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteAggiunteTmp, context));



        return scene;
    }





    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // idScelta is ignored, so every choice, including id 0, gets the same success text with
        // _TITOLO_ replaced.
        return context.getString(R.string.cst_nascita_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }

    // Recupero descrizione scena
    @Override
    public String generaTitoloScena(int idScena) {

        ArrayList<String> stringhe = new ArrayList<>();

        // Scene 1 adds two title candidates. _TITOLO_ in the picked one is then replaced with the
        // text from Generatore.generaTitolo.
        switch (idScena){
            case 1:
                stringhe.add(context.getString(R.string.cst_nascita_semplice_scena_1_titolo_1));
                stringhe.add(context.getString(R.string.cst_nascita_semplice_scena_1_titolo_2));

                break;
        }
        // Evento 1 has two titles, picked through Utility.getNumero over the list size. Any other
        // idScena leaves the list empty, and get throws IndexOutOfBoundsException.
        return stringhe.get(Utility.getNumero(0, stringhe.size())).replace("_TITOLO_", Generatore.generaTitolo(context));

    }




    @Override
    public String generaDescrizioneScena(int idScena) {


        ArrayList<String> descrizione = new ArrayList<>();



        // Scene 1 adds two description candidates, and any other idScena adds none.
        switch (idScena) {
            case 1:
                descrizione.add(context.getString(R.string.cst_nascita_semplice_scena_1_descrizione_1));
                descrizione.add(context.getString(R.string.cst_nascita_semplice_scena_1_descrizione_2));
                break;


        }

        // There are two descriptions for idScena 1, and the picked one has _TITOLO_ filled in. Any
        // other idScena leaves the list empty, and get throws.
        return descrizione.get(Utility.getNumero(0, descrizione.size())).replace("_TITOLO_", Generatore.generaTitolo(context));

    }





    // Recupero immagine grafica
    @Override
    public String generaImmagine(int idScena) {
        return "evento_nascita_semplice";
    }






    // Recupero Influenza Scelta
    // Caratteristiche Eventi
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta){
        ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<>();
        switch (idScelta){
            // Cases 0 and 1 share one empty break, so every idScelta gets an empty list.
            case 0:
            case 1:
                break;
        }
        return listaCaratteristiche;
    }


    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta){
        ArrayList<InfluenzaCaratteristiche> beneficiFisicita = new ArrayList<>();
        // Benefits are empty for choice 0 and for the back choice 13 alike.
        switch (idScelta){
            case 0:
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
            case 0:
            case 1:
                break;

        }
        return costi;
    }




}
