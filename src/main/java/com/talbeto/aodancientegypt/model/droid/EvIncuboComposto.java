/*
 * Builds a four-scene composite misfortune event. getScene assembles one Scena per step, and each
 * holds Scelta options whose texts come from string resources, with placeholders filled by
 * generated or stored names. Each option takes its costs from getPossibiliCosti and its success
 * text from generaDescrizioneSuccesso, while getBenefici yields no entries, so options carry costs
 * only. Options in scenes 1 to 3 are typed scenaCompostaSuccessiva and those in scene 4
 * scenaCompostaEsito. Choice ids are the scene number times ten plus the option position, and
 * getPossibiliCosti switches on those same ids.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.R;
import com.talbeto.aodancientegypt.appSettings;

import java.util.ArrayList;

public class EvIncuboComposto extends Evento {

    /**
     * Passes every argument unchanged to Evento; this class declares no fields of its own.
     */
    public EvIncuboComposto(int id_evento, String resultKey, int id_sogg_evento, int tipo_sogg_evento, int stagioni_no_ripetizione,
                            Context context) {
        super(id_evento, resultKey, id_sogg_evento, tipo_sogg_evento, stagioni_no_ripetizione, context);
    }

    /**
     * A composite scene type fits getScene returning several scenes chained through
     * scenaCompostaSuccessiva choices.
     */
    public tipoScena getTipoScena() {return tipoScena.composta;}
    public tipoEvento getTipoEvento() {return tipoEvento.sfortuna;}

    public String getTitolo(){
        return  context.getString(R.string.loc_ui_incubi_composto_evento_titolo);
    }
    public String getDescrizione(){
        return context.getString(R.string.loc_ui_incubi_composto_evento_descrizione);
    }

    public String getImmagine(){
        return "evento_incubi_composto";
    }
    /**
     * Only the url_suono string of a Suono built for malinconica_lunga is returned, not the Suono
     * itself.
     */
    public String getSoundtrack(){
        return new Suono(tipoSuono.malinconica_lunga).url_suono;
    }

    @Override
    public boolean getEventoStorico() {return false;}

    /**
     * Builds the scenes in fixed order 1 to 4, so list position i holds scene i+1. Each scene's
     * title and image come from generaTitoloScena and generaImmagine, which return empty strings,
     * and its description comes from generaDescrizioneScena.
     */
    public ArrayList<Scena> getScene(){
        ArrayList<Scena>listaScene=new ArrayList<>();

        ArrayList<Scelta>listaSceltePrimaScena=new ArrayList<>();
        // Each Scelta pairs an option text with a characteristic name given as String.valueOf of a
        // tipoCaratteristica, and receives getBenefici and getPossibiliCosti for the same id. Here
        // the _NOME_ placeholder is filled with the full name of a new Personaggio of the matching
        // kind, created while the scene list is built.
        listaSceltePrimaScena.add(new Scelta(11,context.getString(R.string.loc_ui_incubi_composto_scena_1_scelta_1).replace("_NOME_",new Personaggio(tipoPersonaggio.chiesa,context).nomeCompleto), "", false,getBenefici(11),getPossibiliCosti(11), 100, String.valueOf(tipoCaratteristica.chiesa),generaDescrizioneSuccesso(11),tipoScelta.scenaCompostaSuccessiva,"",context));
        listaSceltePrimaScena.add(new Scelta(12,context.getString(R.string.loc_ui_incubi_composto_scena_1_scelta_2).replace("_NOME_",new Personaggio(tipoPersonaggio.nobile,context).nomeCompleto), "", false,getBenefici(12),getPossibiliCosti(12), 100, String.valueOf(tipoCaratteristica.fazioni),generaDescrizioneSuccesso(12),tipoScelta.scenaCompostaSuccessiva,"",context));
        // Options 13 and 14 use their resource text as is, with no placeholder replacement.
        listaSceltePrimaScena.add(new Scelta(13,context.getString(R.string.loc_ui_incubi_composto_scena_1_scelta_3), "", false,getBenefici(13),getPossibiliCosti(13), 100, String.valueOf(tipoCaratteristica.vassalli),generaDescrizioneSuccesso(13),tipoScelta.scenaCompostaSuccessiva,"",context));
        listaSceltePrimaScena.add(new Scelta(14,context.getString(R.string.loc_ui_incubi_composto_scena_1_scelta_4), "", false,getBenefici(14),getPossibiliCosti(14), 100, String.valueOf(tipoCaratteristica.barbari),generaDescrizioneSuccesso(14),tipoScelta.scenaCompostaSuccessiva,"",context));
        listaScene.add(new Scena( generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",listaSceltePrimaScena,context));

        ArrayList<Scelta>listaScelteSecondaScena=new ArrayList<>();
        // Scene 2 fills _CITTA_ with a name from Generatore.generaNome for the city kind, and its
        // later options fill _NOME_ as in scene 1.
        listaScelteSecondaScena.add(new Scelta(21,context.getString(R.string.loc_ui_incubi_composto_scena_2_scelta_1).replace("_CITTA_",Generatore.generaNome(tipoNome.città,context)), "", false,getBenefici(21),getPossibiliCosti(21), 100, String.valueOf(tipoCaratteristica.popolo),generaDescrizioneSuccesso(21),tipoScelta.scenaCompostaSuccessiva,"",context));
        listaScelteSecondaScena.add(new Scelta(22,context.getString(R.string.loc_ui_incubi_composto_scena_2_scelta_2).replace("_NOME_",new Personaggio(tipoPersonaggio.esercito,context).nomeCompleto), "", false,getBenefici(22),getPossibiliCosti(22), 100, String.valueOf(tipoCaratteristica.esercito),generaDescrizioneSuccesso(22),tipoScelta.scenaCompostaSuccessiva,"",context));
        // Fallback successor name: a male name from Personaggio.getNomeMaschile joined by a space
        // to the dynasty surname read from appSettings under the key Dinastia_Cognome.
        String cognDinastia=appSettings.getset_stringa(context,"Dinastia_Cognome","",false,"");
        String nomeSuccessione=Personaggio.getNomeMaschile() + " " + cognDinastia;
        ArrayList<DatiParente> listaParente = DatiParente.getDatiParentePerSuccessione(context);
        // When DatiParente returns at least one relative for succession, the fallback is replaced
        // by the full name of the relative at the index Utility.getNumero draws from 0 and the
        // list size. With an empty list the fallback name stays.
        if (listaParente.size()>0){
            nomeSuccessione=DatiPersonaggio.getDatiPersonaggio(listaParente.get(Utility.getNumero(0,listaParente.size())).id_personaggio,context).nomeCompleto;}
        listaScelteSecondaScena.add(new Scelta(23,context.getString(R.string.loc_ui_incubi_composto_scena_2_scelta_3).replace("_NOME_",nomeSuccessione), "", false,getBenefici(23),getPossibiliCosti(23), 100, String.valueOf(tipoCaratteristica.nobilta),generaDescrizioneSuccesso(23),tipoScelta.scenaCompostaSuccessiva,"",context));
        listaScelteSecondaScena.add(new Scelta(24,context.getString(R.string.loc_ui_incubi_composto_scena_2_scelta_4).replace("_NOME_",new Personaggio(tipoPersonaggio.popolano,context).nomeCompleto), "", false,getBenefici(24),getPossibiliCosti(24), 100, String.valueOf(tipoCaratteristica.servi),generaDescrizioneSuccesso(24),tipoScelta.scenaCompostaSuccessiva,"",context));
        // Option 25 is tied to dinastia, and its costs spread over the four characteristics of
        // options 21 to 24 (see getPossibiliCosti case 25).
        listaScelteSecondaScena.add(new Scelta(25,context.getString(R.string.loc_ui_incubi_composto_scena_2_scelta_5), "", false,getBenefici(25),getPossibiliCosti(25), 100, String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(25),tipoScelta.scenaCompostaSuccessiva,"",context));
        listaScene.add(new Scena( generaTitoloScena(2),generaDescrizioneScena(2),generaImmagine(2),"",listaScelteSecondaScena,context));


        ArrayList<Scelta>listaSceltaTerza=new ArrayList<>();
        // Scene 3 options need no placeholder filling. Option 35 mirrors 25 for commercio,
        // scienza, cultura and infrastrutture.
        listaSceltaTerza.add(new Scelta(31,context.getString(R.string.loc_ui_incubi_composto_scena_3_scelta_1), "", false,getBenefici(31),getPossibiliCosti(31), 100, String.valueOf(tipoCaratteristica.commercio),generaDescrizioneSuccesso(31),tipoScelta.scenaCompostaSuccessiva,"",context));
        listaSceltaTerza.add(new Scelta(32,context.getString(R.string.loc_ui_incubi_composto_scena_3_scelta_2), "", false,getBenefici(32),getPossibiliCosti(32), 100, String.valueOf(tipoCaratteristica.scienza),generaDescrizioneSuccesso(32),tipoScelta.scenaCompostaSuccessiva,"",context));
        listaSceltaTerza.add(new Scelta(33,context.getString(R.string.loc_ui_incubi_composto_scena_3_scelta_3), "", false,getBenefici(33),getPossibiliCosti(33), 100, String.valueOf(tipoCaratteristica.cultura),generaDescrizioneSuccesso(33),tipoScelta.scenaCompostaSuccessiva,"",context));
        listaSceltaTerza.add(new Scelta(34,context.getString(R.string.loc_ui_incubi_composto_scena_3_scelta_4), "", false,getBenefici(34),getPossibiliCosti(34), 100, String.valueOf(tipoCaratteristica.infrastrutture),generaDescrizioneSuccesso(34),tipoScelta.scenaCompostaSuccessiva,"",context));
        listaSceltaTerza.add(new Scelta(35,context.getString(R.string.loc_ui_incubi_composto_scena_3_scelta_5), "", false,getBenefici(35),getPossibiliCosti(35), 100, String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(35),tipoScelta.scenaCompostaSuccessiva,"",context));
        listaScene.add(new Scena( generaTitoloScena(3),generaDescrizioneScena(3),generaImmagine(3),"",listaSceltaTerza,context));
        
        ArrayList<Scelta>listaSceltaQuarta=new ArrayList<>();

        // Scene 4 options use scenaCompostaEsito instead of scenaCompostaSuccessiva, which marks
        // them as the last step of the chain. Their costs come from getPossibiliCosti cases 41 to
        // 45.
        listaSceltaQuarta.add(new Scelta(41,context.getString(R.string.loc_ui_incubi_composto_scena_4_scelta_1), "", false,getBenefici(41),getPossibiliCosti(41), 100, String.valueOf(tipoCaratteristica.pietra),generaDescrizioneSuccesso(41),tipoScelta.scenaCompostaEsito,"",context));
        listaSceltaQuarta.add(new Scelta(42,context.getString(R.string.loc_ui_incubi_composto_scena_4_scelta_2), "", false,getBenefici(42),getPossibiliCosti(42), 100, String.valueOf(tipoCaratteristica.cibo),generaDescrizioneSuccesso(42),tipoScelta.scenaCompostaEsito,"",context));
        listaSceltaQuarta.add(new Scelta(43,context.getString(R.string.loc_ui_incubi_composto_scena_4_scelta_3), "", false,getBenefici(43),getPossibiliCosti(43), 100, String.valueOf(tipoCaratteristica.ferro),generaDescrizioneSuccesso(43),tipoScelta.scenaCompostaEsito,"",context));
        listaSceltaQuarta.add(new Scelta(44,context.getString(R.string.loc_ui_incubi_composto_scena_4_scelta_4), "", false,getBenefici(44),getPossibiliCosti(44), 100, String.valueOf(tipoCaratteristica.oro),generaDescrizioneSuccesso(44),tipoScelta.scenaCompostaEsito,"",context));
        listaSceltaQuarta.add(new Scelta(45,context.getString(R.string.loc_ui_incubi_composto_scena_4_scelta_5), "", false,getBenefici(45),getPossibiliCosti(45), 100, String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(45),tipoScelta.scenaCompostaEsito,"",context));
        listaScene.add(new Scena( generaTitoloScena(4),generaDescrizioneScena(4),generaImmagine(4),"",listaSceltaQuarta,context));
        
        return listaScene;
    }

    /**
     * Nothing is stored, so each call goes through Generatore.generaNome again.
     */
    public String getSoggetto(){return Generatore.generaNome(tipoNome.città,context);}

    /**
     * idScelta is not used: every option gets the same success template, with _TITOLO_ replaced by
     * the result of Generatore.generaTitolo at the moment the option is built in getScene.
     */
    public String generaDescrizioneSuccesso(int idScelta){
        return context.getString(R.string.loc_ui_incubi_composto_successo).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    /**
     * Returns an empty string for every id, and getScene does not call it.
     */
    public String generaDescrizioneFallimento(int idScelta){
        return "";
    }

    /**
     * Both this method and generaTitoloScena return empty strings for every scene, so every Scena
     * gets an empty image and title, and only its description differs.
     */
    public String generaImmagine(int idScena){
        return "";
    }

    public String generaTitoloScena(int idScena){
        return "";
    }

    /**
     * Collects candidate descriptions for the scene and draws one through Utility.getNumero(0,
     * size), then replaces _TITOLO_ with a generated title. Each case adds a single resource, so
     * the pick is that one string. Only ids 1 to 4 add an entry, and these are the ids getScene
     * passes. Any other id leaves the list empty.
     */
    public String generaDescrizioneScena(int idScena){
        ArrayList<String> listaDescrizioni=new ArrayList<>();
        switch (idScena) {
            case 1:
                listaDescrizioni.add(context.getString(R.string.loc_ui_incubi_composto_scena_1_descrizione_1));
                break;
            case 2:
                listaDescrizioni.add(context.getString(R.string.loc_ui_incubi_composto_scena_2_descrizione_1));
                break;
            case 3:
                listaDescrizioni.add(context.getString(R.string.loc_ui_incubi_composto_scena_3_descrizione_1));
                break;
            case 4:
                listaDescrizioni.add(context.getString(R.string.loc_ui_incubi_composto_scena_4_descrizione_1));
                break;
        }
        return listaDescrizioni.get(Utility.getNumero(0,listaDescrizioni.size())).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    public ArrayList<tipoCaratteristica>getCaratteristiche(int idScelta){
        return new ArrayList<>();
    }

    /**
     * Returns an empty list for every id, so no option in this event has benefits;
     * getCaratteristiche above does the same.
     */
    public ArrayList<InfluenzaCaratteristiche>getBenefici(int idScelta){
        ArrayList<InfluenzaCaratteristiche> lista=new ArrayList<>();


        return lista;
    }

    /**
     * Maps each choice id to its cost entries. Each entry is an InfluenzaCaratteristiche built
     * from 0, the value Generatore.getValore returns for the case's offset, and the charged
     * characteristic. Scene 1 options use offset -1, and the single-characteristic options of
     * scenes 2 to 4 use -3. Ids without a case return an empty list.
     */
    public ArrayList<InfluenzaCaratteristiche>getPossibiliCosti(int idScelta){
        ArrayList<InfluenzaCaratteristiche> lista=new ArrayList<>();
        int offset=0;
        switch (idScelta) {
            case 11:
                offset=-1;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.chiesa));
                break;
            case 12:
                offset=-1;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.fazioni));
                break;
            case 13:
                offset=-1;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.vassalli));
                break;
            case 14:
                offset=-1;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.barbari));
                break;
            case 21:
                offset=-3;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.popolo));
                break;
            case 22:
                offset=-3;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.esercito));
                break;
            case 23:
                offset=-3;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.nobilta));
                break;
            case 24:
                offset=-3;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.servi));
                break;
            // The dinastia option of scene 2 returns four entries at offset -1, for popolo,
            // esercito, nobilta and servi. Options 21 to 24 return one entry each, at -3. Cases 35
            // and 45 follow the same pattern for their scenes, and each entry gets its own
            // getValore call.
            case 25:
                offset=-1;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.popolo));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.esercito));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.nobilta));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.servi));
                break;
            case 31:
                offset=-3;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.commercio));
                break;
            case 32:
                offset=-3;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.scienza));
                break;
            case 33:
                offset=-3;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.cultura));
                break;
            case 34:
                offset=-3;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.infrastrutture));
                break;
            case 35:
                offset=-1;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.commercio));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.scienza));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.cultura));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.infrastrutture));
                break;
            // Cases 41 to 44 charge ferro, pietra, cibo and oro in that order, and 45 charges all
            // four at -1.
            case 41:
                offset=-3;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.ferro));
                break;
            case 42:
                offset=-3;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.pietra));
                break;
            case 43:
                offset=-3;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.cibo));
                break;
            case 44:
                offset=-3;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.oro));
                break;
            case 45:
                offset=-1;
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.ferro));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.pietra));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.cibo));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(offset),tipoCaratteristica.oro));
                break;
        }
        return lista;
    }



}
