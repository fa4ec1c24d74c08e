/*
 * Builds a dynastic event with a single scene whose choices depend on the realm's current motto.
 * getTitolo reads the motto parameter and stores it in the motto field. getImmagine, getSoggetto,
 * getScene and the scene text builders all read that field, so getTitolo has to run before them.
 * getSoggetto measures the part of the game that the motto covers (production queues, relatives or
 * cities) and stores counts, averages and two availability flags. getScene then uses those values
 * to choose which choices to offer. Each choice id determines its dynastic-point cost and the
 * management variable it changes.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;
import com.talbeto.aodancientegypt.R;
import com.talbeto.aodancientegypt.appSettings;

import java.util.ArrayList;
import java.util.Locale;

/**
 * An automatic event with a simple scene, whose state carries over from one method to the next:
 * getSoggetto fills the measurement fields and flags, and getScene reads them.
 */
public class EvDinasticoSemplice extends Evento {

    /**
     * Assigned only in getTitolo; until then any method that dereferences it fails.
     */
    Motto motto ;
    /**
     * Counts of active production-queue entries, one pair per motto; only the pair for the current
     * motto is filled and the others stay 0.
     */
    int difesa_cittaDifese = 0 ;
    int difesa_cittaLivelliDifese = 0 ;
    /**
     * Integer averages over the relatives, filled only for motto 2 when at least one relative
     * exists.
     */
    int potere_mediaEducazioneParenti = 0 ;
    int potere_mediaLealtaParenti = 0 ;
    int potere_numParenti = 0 ;
    int gestione_cittaNuovoEdificio = 0 ;
    int gestione_cittaLivelloEdificio = 0 ;
    int tattica_esercitoArruola = 0 ;
    int tattica_esercitoIntegra = 0 ;
    int intrigo_cittaSabotaggio = 0 ;
    int intrigo_esercitoSabotaggio = 0 ;
    int diplomazia_FazioneMissione = 0 ;
    /**
     * Average influence over the cities of faction 0, filled only for motto 6; it stays 0 when
     * that faction has no cities.
     */
    int diplomazia_mediaCittaCultura = 0 ;

    /**
     * Enable the first and second motto-specific choice; they start false and the code here only
     * ever sets them to true.
     */
    boolean scelta1_Disponibile = false ;
    boolean scelta2_Disponibile = false ;

    /**
     * All settings pass straight to Evento; motto is still null after construction.
     */
    public EvDinasticoSemplice(int id, String titolo, int countMin, int countMax, int percentualePeso, Context context) {
        super(id, titolo, countMin, countMax, percentualePeso, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico;
    }

    @Override
    public String getSoggetto() {

        // motto difesa
        if (motto.id_motto == 1) {
            // The size of the active queue list for the given queue type becomes the count, so 0
            // means there is nothing to act on and the choice stays hidden.
            difesa_cittaDifese = DatiCodaProduzione.getListaCodaAttivaByTipoCoda(String.valueOf(tipoCodaProduzione.citta_ripara_difese), context).size() ;
            difesa_cittaLivelliDifese = DatiCodaProduzione.getListaCodaAttivaByTipoCoda(String.valueOf(tipoCodaProduzione.citta_livello_difese), context).size() ;
            // abilito scelte in corrispondenza di attività da completare
            if (difesa_cittaDifese > 0) scelta1_Disponibile = true ;
            if (difesa_cittaLivelliDifese > 0) scelta2_Disponibile = true ;
        }

        // motto potere
        if (motto.id_motto == 2) {
            // Relatives as returned by DatiParente with the flag set to true; the averages below
            // use only this list.
            ArrayList<Parente> listaParenti = DatiParente.getDatiParenti(context, true) ;
            // Guards the divisions below against a zero size. With no relatives the averages stay
            // 0 and neither flag is set, so motto 2 then offers no specific choice.
            if (listaParenti.size() > 0) {
                potere_numParenti = listaParenti.size() ;
                int sommaEducazione = 0 ;
                int sommaLealta = 0 ;
                for (int inc = 0 ; inc < listaParenti.size() ; inc ++) {
                    sommaEducazione = sommaEducazione + listaParenti.get(inc).educazione ;
                    sommaLealta = sommaLealta + listaParenti.get(inc).lealtà ;
                }
                // Integer division truncates. For example, education values 40, 45 and 52 sum to
                // 137, and 137 / 3 gives 45, which is not below 45, so choice 21 stays hidden.
                potere_mediaEducazioneParenti = sommaEducazione / listaParenti.size() ;
                potere_mediaLealtaParenti = sommaLealta / listaParenti.size() ;
                // abilito le scelte in corrispondenza a un indicatore insoddisfacente
                if (potere_mediaEducazioneParenti < 45) scelta1_Disponibile = true ;
                if (potere_mediaLealtaParenti < 90) scelta2_Disponibile = true ;
            }
        }

        // motto gestione
        if (motto.id_motto == 3) {
            // Pending new-building and building-upgrade entries enable choices 31 and 32
            // respectively.
            ArrayList<DatiCodaProduzione> nuovoEdificio = DatiCodaProduzione.getListaCodaAttivaByTipoCoda(String.valueOf(tipoCodaProduzione.citta_costruisci_edificio), context) ;
            ArrayList<DatiCodaProduzione> livelloEdificio = DatiCodaProduzione.getListaCodaAttivaByTipoCoda(String.valueOf(tipoCodaProduzione.citta_livello_edificio), context) ;
            gestione_cittaNuovoEdificio = nuovoEdificio.size();
            gestione_cittaLivelloEdificio = livelloEdificio.size() ;
            if (gestione_cittaNuovoEdificio > 0) scelta1_Disponibile = true ;
            if (gestione_cittaLivelloEdificio > 0) scelta2_Disponibile = true ;
        }

        // motto tattica
        if (motto.id_motto == 4) {
            // Pending recruit and reinforce entries enable choices 41 and 42.
            ArrayList<DatiCodaProduzione> arruola = DatiCodaProduzione.getListaCodaAttivaByTipoCoda(String.valueOf(tipoCodaProduzione.esercito_arruola_unita), context) ;
            ArrayList<DatiCodaProduzione> integra = DatiCodaProduzione.getListaCodaAttivaByTipoCoda(String.valueOf(tipoCodaProduzione.esercito_reintegra_unita), context) ;
            tattica_esercitoArruola = arruola.size();
            tattica_esercitoIntegra = integra.size() ;
            if (tattica_esercitoArruola > 0) scelta1_Disponibile = true ;
            if (tattica_esercitoIntegra > 0) scelta2_Disponibile = true ;
        }

        // motto intrigo
        if (motto.id_motto == 5) {
            // Pending city and army sabotage entries enable choices 51 and 52.
            ArrayList<DatiCodaProduzione> cittaSabota = DatiCodaProduzione.getListaCodaAttivaByTipoCoda(String.valueOf(tipoCodaProduzione.citta_sabotaggio), context) ;
            ArrayList<DatiCodaProduzione> esercitoSabota = DatiCodaProduzione.getListaCodaAttivaByTipoCoda(String.valueOf(tipoCodaProduzione.esercito_sabotaggio), context) ;
            intrigo_cittaSabotaggio = cittaSabota.size()  ;
            intrigo_esercitoSabotaggio = esercitoSabota.size() ;
            if (intrigo_cittaSabotaggio > 0) scelta1_Disponibile = true ;
            if (intrigo_esercitoSabotaggio > 0) scelta2_Disponibile = true ;
        }

        // motto diplomazia
        if (motto.id_motto == 6) {
            //missione diplomatica
            ArrayList<DatiCodaProduzione> missione = DatiCodaProduzione.getListaCodaAttivaByTipoCoda(String.valueOf(tipoCodaProduzione.fazione_missione), context) ;
            // Active diplomatic missions of this type; any count above 0 enables choice 61.
            diplomazia_FazioneMissione = missione.size();
            //cultura città
            ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaByFazione(0, context) ;
            // When faction 0 has no cities, the average stays 0, which is below 90, so choice 62
            // is still enabled.
            if (listaCitta.size() > 0) {
                int sommaInfluenza = 0 ;
                for (int inc = 0 ; inc < listaCitta.size() ; inc ++) {
                    sommaInfluenza = sommaInfluenza + listaCitta.get(inc).influenza ;
                }
                // Truncating average. For example, influences 80 and 95 give 175 / 2 = 87, which
                // is below 90, so choice 62 is offered.
                diplomazia_mediaCittaCultura = sommaInfluenza / listaCitta.size() ;
            }
            if (diplomazia_FazioneMissione > 0) scelta1_Disponibile = true ;
            if (diplomazia_mediaCittaCultura < 90) scelta2_Disponibile = true ;
        }

        // The returned text is always empty; the method is used for what it writes into the fields
        // and flags.
        return "" ;
    }

    @Override
    public String getTitolo() {
        // The motto parameter is read fresh on every call, and motto is rebuilt from it, so this
        // is where the shared field is set.
        int idMotto = DatiParametri.getValoreParametro(tipoParametro.motto, context) ;
        motto = new Motto(idMotto, context) ;
        // The motto's skill name is shown in upper case after the localized title.
        return context.getString(R.string.eof_ev_dinastito_titolo) + " (" + motto.desc_skill.toUpperCase() + ")" ;
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.eof_ev_dinastito_descrizione) ;
    }

    @Override
    public String getImmagine() {
        // The image name carries the motto number; for example, motto 3 gives
        // "eof_ev_dinastico_3".
        return "eof_ev_dinastico_" + String.valueOf(motto.id_motto) ;
    }

    @Override
    public String getSoundtrack() {
        // The soundtrack is the URL of the short royal-family sound.
        Suono musica = new Suono(tipoSuono.famigliareale_corta) ;
        return musica.url_suono ;
    }

    @Override
    public ArrayList<Scena> getScene() {

        ArrayList<Scena> scene = new ArrayList<Scena>();
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();

        // se nessun monumento dinastico, lascio costruire un monumento
        int annoUltimoMonumento = appSettings.getset_integer(context, "Dinastia_Monumento", 0, false, 0);
        // _NUM_ in the label becomes the monument interval in years from Parametri. The detail
        // line is the motto-specific text looked up by key.
        if (annoUltimoMonumento == 0) scelte.add(new Scelta(1, context.getString(R.string.eof_ev_dinastito_scelta_3).replace("_NUM_", String.valueOf(Parametri.EVENTO_DINASTICO_ANNI_MONUMENTO())), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, Utility.getValoreDaChiaveRisorsaFile("eof_motto_" + String.valueOf(motto.id_motto), context), getModificheElementiGestionale(1), context)) ;

        /****************** SCENA 1 : scelte ********************/
        if (motto.id_motto == 1) {
            Scelta scelta1_1 = new Scelta(11, context.getString(R.string.eof_ev_dinastito_scelta_1_1), "", false, getBenefici(11), getPossibiliCosti(11), 100, generaDescrizioneFallimento(11), generaDescrizioneSuccesso(11), tipoScelta.mostraEsito, context.getString(R.string.eof_ev_dinastico_attivita_citta) + " " + String.valueOf(difesa_cittaDifese), getModificheElementiGestionale(11), context) ;
            Scelta scelta1_2 = new Scelta(12, context.getString(R.string.eof_ev_dinastito_scelta_1_2), "", false, getBenefici(12), getPossibiliCosti(12), 100, generaDescrizioneFallimento(12), generaDescrizioneSuccesso(12), tipoScelta.mostraEsito, context.getString(R.string.eof_ev_dinastico_attivita_citta) + " " + String.valueOf(difesa_cittaLivelliDifese), getModificheElementiGestionale(12), context) ;
            if (scelta1_Disponibile) scelte.add(scelta1_1) ;
            if (scelta2_Disponibile) scelte.add(scelta1_2) ;
        } else if (motto.id_motto == 2) {
            // %02d pads single digits, so an average of 7 is shown as "07". XXX becomes the number
            // of relatives.
            Scelta scelta2_1 = new Scelta(21, context.getString(R.string.eof_ev_dinastito_scelta_2_1), "", false, getBenefici(21), getPossibiliCosti(21), 100, generaDescrizioneFallimento(21), generaDescrizioneSuccesso(21), tipoScelta.mostraEsito, context.getString(R.string.eof_ev_dinastico_educazione_media).replace("XXX", String.valueOf(potere_numParenti)).replace("YYY", String.format(Locale.US, "%02d", potere_mediaEducazioneParenti)), getModificheElementiGestionale(21), context) ;
            Scelta scelta2_2 = new Scelta(22, context.getString(R.string.eof_ev_dinastito_scelta_2_2), "", false, getBenefici(22), getPossibiliCosti(22), 100, generaDescrizioneFallimento(22), generaDescrizioneSuccesso(22), tipoScelta.mostraEsito, context.getString(R.string.eof_ev_dinastico_lealta_media).replace("XXX", String.valueOf(potere_numParenti)).replace("YYY", String.format(Locale.US, "%02d", potere_mediaLealtaParenti)), getModificheElementiGestionale(22), context) ;
            if (scelta1_Disponibile) scelte.add(scelta2_1) ;
            if (scelta2_Disponibile) scelte.add(scelta2_2) ;
        } else if (motto.id_motto == 3) {
            Scelta scelta3_1 = new Scelta(31, context.getString(R.string.eof_ev_dinastito_scelta_3_1), "", false, getBenefici(31), getPossibiliCosti(31), 100, generaDescrizioneFallimento(31), generaDescrizioneSuccesso(31), tipoScelta.mostraEsito, context.getString(R.string.eof_ev_dinastico_attivita_citta) + " " + String.valueOf(gestione_cittaNuovoEdificio), getModificheElementiGestionale(31), context) ;
            Scelta scelta3_2 = new Scelta(32, context.getString(R.string.eof_ev_dinastito_scelta_3_2), "", false, getBenefici(32), getPossibiliCosti(32), 100, generaDescrizioneFallimento(32), generaDescrizioneSuccesso(32), tipoScelta.mostraEsito, context.getString(R.string.eof_ev_dinastico_attivita_citta) + " " + String.valueOf(gestione_cittaLivelloEdificio), getModificheElementiGestionale(32), context) ;
            if (scelta1_Disponibile) scelte.add(scelta3_1) ;
            if (scelta2_Disponibile) scelte.add(scelta3_2) ;
        } else if (motto.id_motto == 4) {
            Scelta scelta4_1 = new Scelta(41, context.getString(R.string.eof_ev_dinastito_scelta_4_1), "", false, getBenefici(41), getPossibiliCosti(41), 100, generaDescrizioneFallimento(41), generaDescrizioneSuccesso(41), tipoScelta.mostraEsito, context.getString(R.string.eof_ev_dinastico_attivita_eserciti) + " " + String.valueOf(tattica_esercitoArruola), getModificheElementiGestionale(41), context) ;
            Scelta scelta4_2 = new Scelta(42, context.getString(R.string.eof_ev_dinastito_scelta_4_2), "", false, getBenefici(42), getPossibiliCosti(42), 100, generaDescrizioneFallimento(42), generaDescrizioneSuccesso(42), tipoScelta.mostraEsito, context.getString(R.string.eof_ev_dinastico_attivita_eserciti) + " " + String.valueOf(tattica_esercitoIntegra), getModificheElementiGestionale(42), context) ;
            if (scelta1_Disponibile) scelte.add(scelta4_1) ;
            if (scelta2_Disponibile) scelte.add(scelta4_2) ;
        } else  if (motto.id_motto == 5) {
            Scelta scelta5_1 = new Scelta(51, context.getString(R.string.eof_ev_dinastito_scelta_5_1), "", false, getBenefici(51), getPossibiliCosti(51), 100, generaDescrizioneFallimento(51), generaDescrizioneSuccesso(51), tipoScelta.mostraEsito, context.getString(R.string.eof_ev_dinastico_attivita_spie) + " " + String.valueOf(intrigo_cittaSabotaggio), getModificheElementiGestionale(51), context) ;
            Scelta scelta5_2 = new Scelta(52, context.getString(R.string.eof_ev_dinastito_scelta_5_2), "", false, getBenefici(52), getPossibiliCosti(52), 100, generaDescrizioneFallimento(52), generaDescrizioneSuccesso(52), tipoScelta.mostraEsito, context.getString(R.string.eof_ev_dinastico_attivita_spie) + " " + String.valueOf(intrigo_esercitoSabotaggio), getModificheElementiGestionale(52), context) ;
            if (scelta1_Disponibile) scelte.add(scelta5_1) ;
            if (scelta2_Disponibile) scelte.add(scelta5_2) ;
        } else if (motto.id_motto == 6) {
            // Both diplomacy choices use the same label; the first appends the mission count, the
            // second the average city influence.
            Scelta scelta6_1 = new Scelta(61, context.getString(R.string.eof_ev_dinastito_scelta_6_1), "", false, getBenefici(61), getPossibiliCosti(61), 100, generaDescrizioneFallimento(61), generaDescrizioneSuccesso(61), tipoScelta.mostraEsito, context.getString(R.string.eof_monumento_incorso) + " " + String.valueOf(diplomazia_FazioneMissione), getModificheElementiGestionale(61), context);
            Scelta scelta6_2 = new Scelta(62, context.getString(R.string.eof_ev_dinastito_scelta_6_2), "", false, getBenefici(62), getPossibiliCosti(62), 100, generaDescrizioneFallimento(62), generaDescrizioneSuccesso(62), tipoScelta.mostraEsito, context.getString(R.string.eof_monumento_incorso) + " " + String.valueOf(diplomazia_mediaCittaCultura), getModificheElementiGestionale(62), context);
            if (scelta1_Disponibile) scelte.add(scelta6_1) ;
            if (scelta2_Disponibile) scelte.add (scelta6_2) ;
        }

        // Non-short-circuit OR on two booleans, which gives the same result as ||. If either motto
        // choice is enabled, choice 4 is added; otherwise choice 5 is added, with XXX replaced by
        // the event's recurrence from Parametri.
        if (scelta1_Disponibile | scelta2_Disponibile) {
            scelte.add(new Scelta(4, context.getString(R.string.eof_ev_dinastito_scelta_4), "", false, getBenefici(4), getPossibiliCosti(4), 100, generaDescrizioneFallimento(4), generaDescrizioneSuccesso(4), tipoScelta.mostraEsito, "", getModificheElementiGestionale(4), context));
        } else {
            scelte.add(new Scelta(5, context.getString(R.string.eof_ev_dinastito_scelta_5), "", false, getBenefici(5), getPossibiliCosti(5), 100, generaDescrizioneFallimento(5), generaDescrizioneSuccesso(5), tipoScelta.mostraEsito, context.getString(R.string.eof_ev_dinastito_scelta_5_spiegazione).replace("XXX", String.valueOf(Parametri.EVENTO_DINASTICO_RICORRENZA())), getModificheElementiGestionale(5), context));
        }
        // The back choice (id 13) is always last, uses the impegniStagionali type and is built
        // without management modifications.
        scelte.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        // The event always returns exactly one scene, built with scene id 1.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context)) ;

        return scene;
    }

    @Override
    public String generaImmagine(int idScena) {
        // Ignores idScena and returns the same motto-based name as getImmagine.
        return "eof_ev_dinastico_" + String.valueOf(motto.id_motto) ;
    }

    @Override
    public String generaTitoloScena(int idScena) {
        // Same text as getTitolo, but it reuses the stored motto instead of reading the parameter
        // again.
        return context.getString(R.string.eof_ev_dinastito_titolo) + " (" + motto.desc_skill.toUpperCase() + ")" ;
    }

    @Override
    public String generaDescrizioneScena(int idScena) {
        // XXX becomes the motto title in single quotes, and _NUM_ becomes the dynastic points per
        // new sovereign. A motto-specific paragraph looked up by key is appended.
        return context.getString(R.string.eof_ev_dinastito_1_descrizione).replace("XXX","'" + motto.titolo + "'").replace("_NUM_", String.valueOf(Parametri.PUNTI_DINASTICI_X_NUOVO_SOVRANO())) + " " + Utility.getValoreDaChiaveRisorsaFile("eof_ev_dinastito_1_descrizione_"+ String.valueOf(motto.id_motto),context) ;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        // No choice of this event grants benefits.
        ArrayList<InfluenzaCaratteristiche> list = new ArrayList<>() ;
        return list;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        // This event lists no characteristics for any choice.
        ArrayList<tipoCaratteristica> list = new ArrayList<>() ;
        return list;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {

        ArrayList<InfluenzaCaratteristiche> list = new ArrayList<>() ;

        // tutte le scelte tranne 4, 5 e 6 costano punti dinastici
        if (! (idScelta == 6 | idScelta == 5 | idScelta == 4) ) list.add(new InfluenzaCaratteristiche(0,-Parametri.PUNTI_DINASTICI_X_NUOVO_SOVRANO(), tipoCaratteristica.dinastia)) ;

        return list;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // XXX becomes the motto title and _TITOLO_ a title from Generatore; the same success text
        // is used for every choice id.
        return context.getString(R.string.eof_ev_dinastico_successo).replace("XXX", motto.titolo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }
    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        // No choice here has failure text.
        return "";
    }

    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int idScelta) {

        ArrayList<InfluenzaElementoGestionale> modifiche = new ArrayList<InfluenzaElementoGestionale>();

        // This default applies to any id that matches no case below, for example 1 (monument) and
        // 4, so both map to din_monumento.
        tipoVariabileGestionale variabileGestionale = tipoVariabileGestionale.din_monumento ;

        // Ids 5 and 6 return an empty list; every other id produces exactly one modification.
        if (idScelta != 6 && idScelta != 5) {
            switch (idScelta) {
                case 11: variabileGestionale = tipoVariabileGestionale.din_difesa_ripara_difese_citta ; break ;
                case 12: variabileGestionale = tipoVariabileGestionale.din_difesa_livello_difese_citta ; break ;
                case 21: variabileGestionale = tipoVariabileGestionale.din_potere_educazione_parenti ; break ;
                case 22: variabileGestionale = tipoVariabileGestionale.din_potere_lealta_parenti ; break ;
                case 31: variabileGestionale = tipoVariabileGestionale.din_gestione_nuovi_edifici ; break ;
                case 32: variabileGestionale = tipoVariabileGestionale.din_gestione_livello_edifici ; break ;
                case 41: variabileGestionale = tipoVariabileGestionale.din_tattica_arruola_esercito ; break ;
                case 42: variabileGestionale = tipoVariabileGestionale.din_tattica_reintegra_esercito ; break ;
                case 51: variabileGestionale = tipoVariabileGestionale.din_intrigo_sabota_citta ; break ;
                case 52: variabileGestionale = tipoVariabileGestionale.din_intrigo_sabota_esercito ; break ;
                case 61: variabileGestionale = tipoVariabileGestionale.din_diplomazia_missioni_diplomatiche ; break ;
                case 62: variabileGestionale = tipoVariabileGestionale.din_diplomazia_cultura_citta ; break ;
            }
            // Each modification targets the dynastic-event entity with value 1 and carries the
            // choice id, so the effect can be traced back to the option picked.
            modifiche.add(new InfluenzaElementoGestionale(tipoEntitaCoda.eventodinastico, variabileGestionale, "", 1, idScelta)) ;
        }

        return modifiche;

    }

    @Override
    public boolean getEventoStorico() {
        // Not treated as a historical event.
        return false;
    }

}
