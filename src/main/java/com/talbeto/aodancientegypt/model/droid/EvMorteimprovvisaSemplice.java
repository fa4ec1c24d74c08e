package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.R;

import java.util.ArrayList;

/**
 * Builds a one-scene sudden-death event of the sfortuna type. getScene makes a mostraEsitoMorte
 * choice and a back choice with id 13, and takes their texts and their empty benefit and cost
 * lists from the helper methods. The scene title, description and image come from the helpers as
 * well. Scene texts come from string resources via the inherited context, and the picked title or
 * description has its placeholder filled by Generatore.generaTitolo. Scene id 1 is the only id the
 * title and description helpers accept.
 */
public class EvMorteimprovvisaSemplice extends Evento {



    public EvMorteimprovvisaSemplice(int id, String titolo, int countMin, int countMax, int percentualePeso, Context context) {
        super(id, titolo, countMin, countMax, percentualePeso, context);
    }

    // Valorizzazione Variabili Evento
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        // The other two death events in this package return automatico, but this one returns
        // sfortuna.
        return tipoEvento.sfortuna;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.morteimprovvisa_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.morteimprovvisa_semplice_evento_descrizione);
    }


    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.negativa_corta).url_suono;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getImmagine() {
        // This is the same image name that generaImmagine returns for every scene.
        return "evento_malattia_semplice";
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
        // Choice 1 gets its failure and success texts when it is built, and both are fixed
        // resource strings. It passes 40 in the position where the back choice passes 100.
        Scelta sc_1_1 = new Scelta(1, context.getString(R.string.morteimprovvisa_semplice_scena_1_scelta_1), "", false, getBenefici(1),getPossibiliCosti(1), 40,
                generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsitoMorte, "", context);
        tmpScelte.add(sc_1_1);


        ArrayList<Scelta> scelteAggiunteTmp;

        scelteAggiunteTmp = new ArrayList<>();


        scelteAggiunteTmp.add(sc_1_1);

        // No switch case handles id 13, so the back choice gets empty benefit and cost lists,
        // empty outcome texts and the impegniStagionali type.
        scelteAggiunteTmp.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13),getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        // The scene holds the two choices in order, the death choice first, and takes its title,
        // description and image from scene id 1.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteAggiunteTmp, context));



        return scene;
    }





    @Override
    public String generaDescrizioneSuccesso(int idScelta) {

        // Every idScelta value returns the same text.
        return context.getString(R.string.morteimprovvisa_semplice_scena_1_successo);

    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        // Like the success text, the failure text ignores idScelta.
        return context.getString(R.string.morteimprovvisa_semplice_scena_1_fallimento);

    }

    // Recupero descrizione scena
    @Override
    public String generaTitoloScena(int idScena) {

        ArrayList <String> tmp_titolo;
        tmp_titolo = new ArrayList<>();

        // Scene 1 has one title candidate, so a valid index can only select it.
        switch (idScena) {
            case 1:
                tmp_titolo.add(context.getString(R.string.morteimprovvisa_semplice_scena_1_titolo_1));

                break;


        }
        // Only idScena 1 adds a title. For any other value the list is empty, and get throws
        // IndexOutOfBoundsException.
        return tmp_titolo.get(Utility.getNumero(0, tmp_titolo.size())).replace("_TITOLO", Generatore.generaTitolo(context));

    }




    @Override
    public String generaDescrizioneScena(int idScena) {

        ArrayList <String> tmp_descrizione;
        tmp_descrizione = new ArrayList<>();


        switch (idScena) {
            case 1:
                // These two descriptions are the candidates for scene 1, and _TITOLO_ in the
                // picked one is replaced afterwards.
                tmp_descrizione.add(context.getString(R.string.morteimprovvisa_semplice_scena_1_descrizione_1));
                tmp_descrizione.add(context.getString(R.string.morteimprovvisa_semplice_scena_1_descrizione_2));
                break;



        }
        // Evento 1 has two descriptions, picked through Utility.getNumero over the list size. Any
        // other idScena leaves the list empty, and get throws.
        return tmp_descrizione.get(Utility.getNumero(0, tmp_descrizione.size())).replace("_TITOLO_", Generatore.generaTitolo(context));

    }




    // Recupero immagine grafica
    @Override
    public String generaImmagine(int idScena) {
        // The same illness image as getImmagine is used for every idScena.
        return "evento_malattia_semplice";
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
        // Every id gets an empty list, including the back choice's 13.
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
