/*
 * Builds a simple, automatic event whose one scene reports a death in battle, with every text read
 * from Android string resources through the inherited context. getScene makes each Scelta by first
 * calling the per-choice helpers (getBenefici, getPossibiliCosti, generaDescrizioneFallimento,
 * generaDescrizioneSuccesso). It then calls the scene helpers for the title, description and
 * image. The scene gets two choices: a mostraEsitoMorte choice and a back choice with id 13. Scene
 * id 1 is the only id the title and description helpers accept.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.R;

import java.util.ArrayList;

public class EvMorteBattagliaSemplice extends Evento {

    /**
     * Passes every argument unchanged to the Evento constructor.
     */
    public EvMorteBattagliaSemplice(int id, String titolo, int countMin, int countMax, int percentualePeso, Context context) {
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
        return context.getString(R.string.mortebattaglia_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.mortebattaglia_semplice_evento_descrizione);
    }


    @Override
    public String getSoundtrack() {
        // A new Suono is built on each call, and only its url_suono field is returned.
        return new Suono(tipoSuono.negativa_corta).url_suono;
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
        // One scene is built per call, so every call to getScene also re-reads the resource
        // strings and calls the random text pickers again.
        ArrayList<Scena>scene = new ArrayList<>();


        // SCENA 1		SCENA 1
        // Id 1 matches the only case in getBenefici and getPossibiliCosti. Both lists come back
        // empty anyway.
        Scelta sc_1_1 = new Scelta(1, context.getString(R.string.mortebattaglia_semplice_scena_1_scelta_1), "", false, getBenefici(1),getPossibiliCosti(1), 30,
                generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsitoMorte, "", context);


        ArrayList<Scelta> scelteAggiunteTmp;

        scelteAggiunteTmp = new ArrayList<>();


        scelteAggiunteTmp.add(sc_1_1);

        // No switch case below handles id 13, so the back choice gets empty benefit and cost
        // lists. It has empty failure and success texts, the impegniStagionali choice type and the
        // back explanation text.
        scelteAggiunteTmp.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13),getPossibiliCosti(13),
                100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        // The title, description and image all come from scene id 1, and the choice list is the
        // two-element list built above.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteAggiunteTmp, context));



        return scene;
    }





    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // idScelta is ignored, so every choice gets the same scene-1 success text and no
        // placeholder is replaced.
        return context.getString(R.string.mortebattaglia_semplice_scena_1_successo);
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        // Like the success text, this ignores idScelta and returns one fixed resource string.
        return context.getString(R.string.mortebattaglia_semplice_scena_1_fallimento);
    }

    // Recupero descrizione scena
    @Override
    public String generaTitoloScena(int idScena) {

        ArrayList<String> tmp_titolo = new ArrayList<>();

        // Title candidates go into a list so that the returned one is picked by index. Scene 1 has
        // only one, so a valid index can only select it.
        switch (idScena) {
            case 1:
                tmp_titolo.add(context.getString(R.string.mortebattaglia_semplice_scena_1_titolo_1));
                break;
        }

        // Only idScena 1 fills the list. Any other value leaves it empty, and get then throws
        // IndexOutOfBoundsException.
        return tmp_titolo.get(Utility.getNumero(0, tmp_titolo.size())).replace("_TITOLO", Generatore.generaTitolo(context));

    }




    @Override
    public String generaDescrizioneScena(int idScena) {

        ArrayList<String> tmp_descrizione = new ArrayList<>();


        // After the pick, _TITOLO_ in the chosen text is replaced with the string from
        // Generatore.generaTitolo.
        switch (idScena) {
            case 1:
                tmp_descrizione.add(context.getString(R.string.mortebattaglia_semplice_scena_1_descrizione_1));
                tmp_descrizione.add(context.getString(R.string.mortebattaglia_semplice_scena_1_descrizione_2));
                break;
        }

        // Evento 1 has two texts, and the index comes from Utility.getNumero over the list size.
        // Any other idScena leaves the list empty, and get throws.
        return tmp_descrizione.get(Utility.getNumero(0, tmp_descrizione.size())).replace("_TITOLO_", Generatore.generaTitolo(context));

    }






    // Recupero immagine grafica
    @Override
    public String generaImmagine(int idScena) {
        // The same image is used for every idScena and matches getImmagine.
        return "evento_morte_sovrano";
    }






    // Recupero Influenza Scelta
    // Caratteristiche Eventi
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta){
        ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<>();
        // Case 1 only breaks, so every idScelta, including 1, gets an empty list.
        switch (idScelta){
            case 1:
                break;
        }
        return listaCaratteristiche;
    }


    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta){
        ArrayList<InfluenzaCaratteristiche> beneficiFisicita = new ArrayList<>();
        // Every id, including the back choice's 13, gets an empty list, so no Scelta built in
        // getScene carries a benefit.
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
