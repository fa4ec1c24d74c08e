package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.MainActivity;
import com.talbeto.aodancientegypt.Parametri;
import com.talbeto.aodancientegypt.R;
import com.talbeto.aodancientegypt.appSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Atto {

    private DataBaseBOT db = null;

    Context context;

    public int num_atto;

    public int annoInizio;

    public int annoFine;

    public int annoAttivazioneTutorial;

    public String url_mappa_conquista;

    public String url_mappa_politica;

    public String url_effetto;

    public String titolo;

    public int scoreChiusuraAtto;

    public String descEffettiAtto;

    public int punteggioProgresso;

    public int influenzaPolitica;

    public int influenzaMilitare;


    public int numTotaliCittaDaConquistare;

    public int numTotaliCittaConquistate;

    public int numCittaObiettivo;

    public int numCittaObiettivoConquistate;

    public ArrayList<DatiRegione> listaRegioni;

    public static int ATTO_6_FINE()
    {
        return  Parametri.ANNO_FINALE() + 999;
    }




    public Atto(int num, Context ctx)
    {
        context = ctx;
        num_atto = num;

        // For example, -2295 - 2 = -2297, two years before the first act starts.
        annoAttivazioneTutorial = ATTO_1_INIZIO() - 2;
        url_mappa_conquista = "";
        url_mappa_politica = "";
        url_effetto = "";
        titolo = "";
        scoreChiusuraAtto = 0;

        //è un atto reale
        if (num_atto != 0) {
            url_mappa_conquista = "atto_" + String.valueOf(num_atto);
            url_mappa_politica = "evento_atto_" + String.valueOf(num_atto) + "_semplice";
            titolo = Utility.getValoreDaChiaveRisorsaFile("mng_loc_atto_" + String.valueOf(num_atto) + "_titolo", context);
            url_effetto = "evento_atto_" + String.valueOf(num_atto) + "_semplice_small";
        } else {
            url_mappa_conquista = "evento_mappa_composto";
            url_mappa_politica = "evento_mappa_composto";
            titolo = context.getString(R.string.mng_atto_nondisponibile);
        }

        //inizializzo gli anni
        inizializzaAnniAtto();
    }

    /**
     * Years come from settings, falling back to the same values as the static ATTO_n functions.
     * numCittaObiettivo sets how many objective cities generaCittaObiettivoEStoriche picks.
     */
    public void inizializzaAnniAtto()
    {
        switch (num_atto)
        {
            case 1:
                annoInizio = appSettings.getset_integer(context,"ATTO_1_INIZIO", appSettings.ATTO_1_INIZIO_Default,false, 0);
                annoFine = appSettings.getset_integer(context,"ATTO_1_FINE", appSettings.ATTO_1_FINE_Default,false, 0);
                numCittaObiettivo = 1;
                break;

            case 2:
                annoInizio = appSettings.getset_integer(context,"ATTO_2_INIZIO", appSettings.ATTO_2_INIZIO_Default,false, 0);
                annoFine = appSettings.getset_integer(context,"ATTO_2_FINE", appSettings.ATTO_2_FINE_Default,false, 0);
                numCittaObiettivo = 2;
                break;

            case 3:
                annoInizio = appSettings.getset_integer(context,"ATTO_3_INIZIO", appSettings.ATTO_3_INIZIO_Default,false, 0);
                annoFine = appSettings.getset_integer(context,"ATTO_3_FINE", appSettings.ATTO_3_FINE_Default,false, 0);
                numCittaObiettivo = 3;
                break;

            case 4:
                annoInizio = appSettings.getset_integer(context,"ATTO_4_INIZIO", appSettings.ATTO_4_INIZIO_Default,false, 0);
                annoFine = appSettings.getset_integer(context,"ATTO_4_FINE", appSettings.ATTO_4_FINE_Default,false, 0);
                numCittaObiettivo = 4;
                break;

            case 5:
                annoInizio = appSettings.getset_integer(context,"ATTO_5_INIZIO", appSettings.ATTO_5_INIZIO_Default,false, 0);
                annoFine = appSettings.getset_integer(context,"ATTO_5_FINE", appSettings.ATTO_5_FINE_Default,false, 0);
                numCittaObiettivo = 5;
                break;

            case 6:
                annoInizio = appSettings.getset_integer(context,"ATTO_6_INIZIO", ATTO_6_INIZIO() ,false, 0);
                annoFine = appSettings.getset_integer(context,"ATTO_6_FINE", appSettings.ATTO_6_FINE_Default,false, 0);
                numCittaObiettivo = 0;
                break;


            // Act 0 and any out-of-range number get zero years and no objective cities.
            default:
                annoInizio = 0;
                annoFine = 0;
                numCittaObiettivo = 0;
        }
    }

    public int calcolaNumAttoDaAnnoCorrente()
    {
        int annoAttuale = DatiParametri.getValoreParametro(tipoParametro.anno, context);
        int numeroAtto = 0;

        // The ranges are inclusive. A year in the gap between one act's end and the next act's
        // start, for example -2149 to -2146, matches no act and returns 0.
        if (annoAttuale >= appSettings.getset_integer(context,"ATTO_1_INIZIO", appSettings.ATTO_1_INIZIO_Default,false, 0)
                && annoAttuale <= appSettings.getset_integer(context,"ATTO_1_FINE", appSettings.ATTO_1_FINE_Default,false, 0))
            numeroAtto = 1;
        else if (annoAttuale >= appSettings.getset_integer(context,"ATTO_2_INIZIO", appSettings.ATTO_2_INIZIO_Default,false, 0)
                && annoAttuale <= appSettings.getset_integer(context,"ATTO_2_FINE", appSettings.ATTO_2_FINE_Default,false, 0))
            numeroAtto = 2;
        else if (annoAttuale >= appSettings.getset_integer(context,"ATTO_3_INIZIO", appSettings.ATTO_3_INIZIO_Default,false, 0)
                && annoAttuale <= appSettings.getset_integer(context,"ATTO_3_FINE", appSettings.ATTO_3_FINE_Default,false, 0))
            numeroAtto = 3;
        else if (annoAttuale >= appSettings.getset_integer(context,"ATTO_4_INIZIO", appSettings.ATTO_4_INIZIO_Default,false, 0)
                && annoAttuale <= appSettings.getset_integer(context,"ATTO_4_FINE", appSettings.ATTO_4_FINE_Default,false, 0))
            numeroAtto = 4;
        else if (annoAttuale >= appSettings.getset_integer(context,"ATTO_5_INIZIO", appSettings.ATTO_5_INIZIO_Default,false, 0)
                && annoAttuale <= appSettings.getset_integer(context,"ATTO_5_FINE", appSettings.ATTO_5_FINE_Default,false, 0))
            numeroAtto = 5;
        else if (annoAttuale >= appSettings.getset_integer(context,"ATTO_6_INIZIO", ATTO_6_INIZIO(),false, 0)
                && annoAttuale <= appSettings.getset_integer(context,"ATTO_6_FINE", appSettings.ATTO_6_FINE_Default,false, 0))
            numeroAtto = 6;

        return numeroAtto;
    }

    public static int ATTO_1_INIZIO()
    {
        return -2295;
    }

    public static int ATTO_2_INIZIO()
    {
        return -2145;
    }

    public static int ATTO_3_INIZIO()
    {
        return -1940;
    }

    public static int ATTO_4_INIZIO()
    {
        return -1735;
    }

    public static int ATTO_5_INIZIO()
    {
        return -1530;
    }

    public static int ATTO_6_INIZIO()
    {
        return -1325;
    }

    public static int ATTO_1_FINE()
    {
        return -2150;
    }

    public static int ATTO_2_FINE()
    {
        return -1945;
    }

    public static int ATTO_3_FINE()
    {
        return -1740;
    }

    public static int ATTO_4_FINE()
    {
        return -1535;
    }

    public static int ATTO_5_FINE()
    {
        return -1330;
    }

    public void inizializzaAtto()
    {
        // Reuses the activity's database when one exists. Otherwise it opens its own, which is
        // closed at the end only in that case, so the shared connection is never closed here.
        if (db == null)
        {
            //controllo l'istanza della main activity
            MainActivity act = MainActivity.getInstance();

            if (act != null)
                db = act.getDb();
            else
                db = new DataBaseBOT(context);
        }

        //imposto il valore nei parametri gioco per future valutazioni
        db.aggiornaParametro(tipoParametro.atto, num_atto);

        // Only when moving past the first act: the other factions' armies are wiped and the
        // factions still to be defeated are marked as defeated. This happens before generaFazioni
        // rebuilds the factions for the new act.
        if (num_atto > 1) {

            //quest'achievement viene controllato prima di eliminare le fazioni
            Achievement.verificaEdAggiornaStatoAchievement(8,this.context);

            //elimino i dati inerenti agli eserciti delle altre fazioni
            db.deleteAllDatiEsercitiAltreFazioni();

            //elimino le unita di tutti gli eserciti rimasti attivi per le altre fazioni
            db.deleteAllDatiEsercitoUnitaAltreFazioni();

            //libero da incarico tutti i funzionari
            db.liberaDaIncaricoTuttiFunzionari();

            //aggiorno lo stato delle regioni e le caratteristiche dell'esercito del giocatore
            db.aggiornaStatoRegioneCaratteristicheEsercitoGiocatore();

            ArrayList<DatiFazione> fazioniSconfitte = DatiFazione.getListaFazioniDaSconfiggereByAtto(num_atto,0,context);
            //per ogni fazione da sconfiggere imposto lo stato di sconfitta
            for (DatiFazione datiFazione : fazioniSconfitte) {
                db.aggiornaStatoDiplomatico(datiFazione.Id, Parametri.STATO_SCONFITTA());
            }
        }
        else
        {
            db.aggiornaParametro(tipoParametro.atto, num_atto);
        }

        //genero le fazioni per l'atto
        DatiFazione.generaFazioni(num_atto, context);

        //genero le relazioni diplomatiche iniziali tra le fazioni
        generaRelazioniInizialiAtto();

        //genero le regioni di gioco
        DatiRegione.generaRegioniGioco(num_atto, context);

        //genero le citta in automatico
        DatiCitta.generaCittaRegioni(num_atto, context);

        //generiamo le citta obiettivo per l'atto
        generaCittaObiettivoEStoriche();

        //rimuovo gli eventuali sindaci e spie delle citta
        db.rimuoveSindaciESpieDaCitta();

        //rimuovo eventuali generali rimasti nei vari eserciti
        db.rimuoveGeneraliDaEsercitiGiocatore();

        //rimuovo eventuali ambasciatori presenti nelle fazioni
        db.rimuoveAmbasciatoriDaFazioni();

        //rimuovo eventuali produzioni in corso delle citta storiche
        ArrayList<DatiCitta> cittaAtto = DatiCitta.getListaCittaStoriche( context);
        db.deleteAllDatiCodaProduzioneCambioAtto(cittaAtto);

        //normalizzo le produzioni rimaste attive
        db.normalizzaProduzioneRimastaAttivaCambioAtto();

        //elimino i dati relativi agli eventi aperti non storici
        db.deleteAllDatiEventoPartitaApertiGestionali();

        //disattivo le citta degli atti chiusi
        db.disattivoCittaAttoChiuso(num_atto);

        //nel primo atto creo l'esercito del giocatore
        if (num_atto == 1) {
            // The player's army is created only in act 1. Later acts keep the existing one and
            // only update it through aggiornaStatoRegioneCaratteristicheEsercitoGiocatore.
            Esercito.creaEsercito(DatiFazione.getFazioneByID(0, context), 1, 1, num_atto, 0, true, context);
        }

        //genero le relazioni dell'atto corrente
        //devo vedere se ci sono fazioni sconfitte nell'atto precedente
        ArrayList<DatiFazione> fazioneSconfitte = DatiFazione.getListaFazioneSconfitteByAtto(num_atto,0, context);
        int annoCorrente = DatiParametri.getValoreParametro(tipoParametro.anno, context);
        int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
        for (DatiFazione fazioneSconfitta : fazioneSconfitte ) {

            //solo se la fazione ha citta
            int numCitta = DatiCitta.getListaCittaByFazione(fazioneSconfitta.Id, context).size();
            if (fazioneSconfitta.stato == Parametri.STATO_SCONFITTA() && numCitta > 0 )
            {
                //imposto lo stato diplomatico a tregua
                db.aggiornaStatoDiplomatico(fazioneSconfitta.Id, Parametri.STATO_TREGUA());

                //aggiorno il cognome della casa regnante
                db.aggiornaCognomeDinastia(fazioneSconfitta.Id);

                Fazione fazione = new Fazione(fazioneSconfitta, context);

                FazioneMissioneDiplomatica  missioneDiplomaticaGenerica = new FazioneMissioneDiplomatica(Parametri.MISDIP_ARMISTIZIO(),fazioneSconfitta,fazione, context);

                //aggiungiamo la relazione diplomatica
                db.inserisciDatiFazioneRelazioni(new DatiFazioneRelazioni(0, fazioneSconfitta.Id, annoCorrente, trimestre, Parametri.MISDIP_ARMISTIZIO(), Parametri.STATO_TREGUA(), 0, missioneDiplomaticaGenerica.titolo, missioneDiplomaticaGenerica.registro, 0, 0, 0, context));
            }
        }

        //generiamo gli eserciti per le fazioni del nuovo atto
        creaEsercitiFazioniAtto();

        //rilascio il database se non viene utilizzata l'istanza della main activity
        if (db != null && MainActivity.getInstance() == null) {
            db.closeDB();
            db = null;
        }
    }


    //Sceglie casualmente tra le citta dell'atto le citta obiettivo
    public void generaCittaObiettivoEStoriche()
    {
        // Only a connection opened here is released here, so inizializzaAtto's stays open.
        boolean dbAperto = (db == null);
        if (db == null)
        {
            //controllo l'istanza della main activity
            MainActivity act = MainActivity.getInstance();

            if (act != null)
                db = act.getDb();
            else
                db = new DataBaseBOT(context);
        }

        // From act 2 on, the previous objective cities become historic and are moved to this act
        // before new objectives are drawn.
        if (num_atto != 1) {
            //trasformo le precedenti citta obiettivo in storiche
            db.cambioCittaObiettivoInStoriche();

            //aggiorno l'atto delle citta storiche
            db.cambioAttoCittaStoriche(num_atto);
        }

        //prendo la lista di tutte le citta dell'atto
        ArrayList<DatiCitta> listaCittaAtto = DatiCitta.getListaCittaByRegione(0, num_atto,0, context);

        int cittaScelta = 0;
        int cittaSceltaId;
        int regioneScelta;
        //continuo fino ad avere un numero di citta uguale all'obiettivo
        ArrayList<Integer> listaSceltaCitta = new ArrayList<>();
        // Ends only once numCittaObiettivo distinct cities outside region 1 have been picked. The
        // act's city list must therefore contain at least that many. Act 6 asks for 0, so nothing
        // is picked.
        while (listaSceltaCitta.size() < numCittaObiettivo)
        {
            cittaScelta = Utility.getNumero(0, listaCittaAtto.size());
            cittaSceltaId = listaCittaAtto.get(cittaScelta).Id;
            regioneScelta = listaCittaAtto.get(cittaScelta).regione;
            //scarto le citta gia scelte e quelle della regione 1
            if (!listaSceltaCitta.contains(cittaSceltaId) && regioneScelta != 1)
            {
                listaSceltaCitta.add(cittaSceltaId);
                //impostiamo tale citta come obiettivo e la aggiorno nel db
                db.impostaObiettivo(cittaSceltaId);
            }
        }

        //rilascio il database se non viene utilizzata l'istanza della main activity
        if (dbAperto && db != null && MainActivity.getInstance() == null) {
            db.closeDB();
            db = null;
        }
    }

    public String generaDescrizioneAtto(boolean includeColoreDiNota)
    {
        String descArcoTemporale = context.getString(R.string.mng_loc_atto_desc);
        String fazioniAtto = "";
        String cittaObiettivoAtto = "";
        //prendo la lista delle citta obiettivo dell'atto
        ArrayList<DatiCitta> cittaObiettivoEntrate = DatiCitta.getListaCittaObiettivo( context);

        // Entries are joined with ", " only between items, so one city has no trailing comma and
        // an empty list gives an empty string.
        for (int i = 0; i < cittaObiettivoEntrate.size(); i++) {
            cittaObiettivoAtto = cittaObiettivoAtto + cittaObiettivoEntrate.get(i).nome.toUpperCase() + " (" + DatiRegione.getNomeRegione( cittaObiettivoEntrate.get(i).regione, context) + ")";

            if (i < cittaObiettivoEntrate.size() - 1)
                cittaObiettivoAtto = cittaObiettivoAtto + ", ";
        }

        //prendo la lista delle fazioni dell'atto
        ArrayList<DatiFazione> fazioniEntranti = DatiFazione.getListaFazioneByAtto(num_atto, 0, context);
        for (int i = 0; i < fazioniEntranti.size(); i++) {
            fazioniAtto = fazioniAtto + fazioniEntranti.get(i).nome.toUpperCase();

            //inseriamo le parentesi col nome del colore
            if (includeColoreDiNota)
                fazioniAtto = fazioniAtto + " (" + Utility.getValoreDaChiaveRisorsaFile("mng_colore_" + String.valueOf(fazioniEntranti.get(i).colore), context).toLowerCase() + ")";

            if (i < fazioniEntranti.size() - 1)
                fazioniAtto = fazioniAtto + ", ";
        }


        //aggiorno il progresso dell'atto
        calcolaProgressoAtto();

        // The template placeholders _FAZIONI_, _NUM1_ and _CITTA_ are replaced by the faction
        // list, the act's end year and the objective cities.
        descArcoTemporale = descArcoTemporale.replace("_FAZIONI_", fazioniAtto);
        Anno annoFineAtto = new Anno(annoFine, context);
        descArcoTemporale = descArcoTemporale.replace("_NUM1_",annoFineAtto.descAnno);
        descArcoTemporale = descArcoTemporale.replace("_CITTA_", cittaObiettivoAtto);
        return descArcoTemporale;
    }

    public int calcolaTurniRestanti()
    {
        int turniRestanti = 0;
        int annoCorrente = DatiParametri.getValoreParametro(tipoParametro.anno, context);
        int trimestreCorrente = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);

        // Four turns per year, plus the quarters left in the current year. For example, annoFine
        // -2150, current year -2160, trimestre 1 gives 10*4 + 3 = 43.
        turniRestanti = ((annoFine - annoCorrente) * 4) +   Math.abs(4-trimestreCorrente);

        return turniRestanti;
    }

    public int calcolaAnniRestanti()
    {
        int anniRestanti = 0;
        int annoCorrente = DatiParametri.getValoreParametro(tipoParametro.anno, context);

        // Negative once the current year is past annoFine.
        anniRestanti = annoFine - annoCorrente;

        return anniRestanti;
    }

    public int calcolaInizioProssimoAtto()
    {
        int differenzaProssimoAtto = 0;
        int annoCorrente = DatiParametri.getValoreParametro(tipoParametro.anno, context);
        int inizioAttoProssimo = appSettings.getset_integer(context,"ATTO_1_INIZIO", appSettings.ATTO_1_INIZIO_Default,false, 0);

        // Years strictly between two act starts map to the later start. A year that matches no
        // band, including one exactly on an act start, keeps the first act's start as the target.
        if (annoCorrente < appSettings.getset_integer(context,"ATTO_1_INIZIO", appSettings.ATTO_1_INIZIO_Default,false, 0))
            inizioAttoProssimo = appSettings.getset_integer(context,"ATTO_1_INIZIO", appSettings.ATTO_1_INIZIO_Default,false, 0);
        else if (annoCorrente > appSettings.getset_integer(context,"ATTO_1_INIZIO", appSettings.ATTO_1_INIZIO_Default,false, 0) && annoCorrente < appSettings.getset_integer(context,"ATTO_2_INIZIO", appSettings.ATTO_2_INIZIO_Default,false, 0))
            inizioAttoProssimo = appSettings.getset_integer(context,"ATTO_2_INIZIO", appSettings.ATTO_2_INIZIO_Default,false, 0);
        else if (annoCorrente > appSettings.getset_integer(context,"ATTO_2_INIZIO", appSettings.ATTO_2_INIZIO_Default,false, 0) && annoCorrente < appSettings.getset_integer(context,"ATTO_3_INIZIO", appSettings.ATTO_3_INIZIO_Default,false, 0))
            inizioAttoProssimo = appSettings.getset_integer(context,"ATTO_3_INIZIO", appSettings.ATTO_3_INIZIO_Default,false, 0);
        else if (annoCorrente > appSettings.getset_integer(context,"ATTO_3_INIZIO", appSettings.ATTO_3_INIZIO_Default,false, 0) && annoCorrente < appSettings.getset_integer(context,"ATTO_4_INIZIO", appSettings.ATTO_4_INIZIO_Default,false, 0))
            inizioAttoProssimo = appSettings.getset_integer(context,"ATTO_4_INIZIO", appSettings.ATTO_4_INIZIO_Default,false, 0);
        else if (annoCorrente > appSettings.getset_integer(context,"ATTO_4_INIZIO", appSettings.ATTO_4_INIZIO_Default,false, 0) && annoCorrente < appSettings.getset_integer(context,"ATTO_5_INIZIO", appSettings.ATTO_5_INIZIO_Default,false, 0))
            inizioAttoProssimo = appSettings.getset_integer(context,"ATTO_5_INIZIO", appSettings.ATTO_5_INIZIO_Default,false, 0);
        else if (annoCorrente > appSettings.getset_integer(context,"ATTO_5_INIZIO", appSettings.ATTO_5_INIZIO_Default,false, 0) && annoCorrente < appSettings.getset_integer(context,"ATTO_6_INIZIO", appSettings.ATTO_6_INIZIO_Default,false, 0))
            inizioAttoProssimo = appSettings.getset_integer(context,"ATTO_6_INIZIO", appSettings.ATTO_6_INIZIO_Default,false, 0);

        // Positive while the target start lies ahead. For example, current year -2200 gives -2145
        // - (-2200) = 55.
        differenzaProssimoAtto = inizioAttoProssimo - annoCorrente;

        return differenzaProssimoAtto;
    }

    //genera nel db i parametri di relazioni iniziali nell'atto
    public void generaRelazioniInizialiAtto()
    {
        // Only a connection opened here is released here, so inizializzaAtto's stays open.
        boolean dbAperto = (db == null);
        if (db == null)
        {
            //controllo l'istanza della main activity
            MainActivity act = MainActivity.getInstance();

            if (act != null)
                db = act.getDb();
            else
                db = new DataBaseBOT(context);
        }

        //calcoliamo il punteggio iniziale di fazione a fazione

        //inizializziamo la tabella
        ArrayList<DatiFazione> fazioniAtto = DatiFazione.getListaFazioneByAtto(num_atto,0, context);
        int annoCorrente = DatiParametri.getValoreParametro(tipoParametro.anno, context);
        int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
        String titoloRegistro = context.getString(R.string.mng_fazione_atto_relazioneiniziale_registro_titolo);
        String descRegistro = context.getString(R.string.mng_fazione_atto_relazioneiniziale_registro_desc);

        ArrayList<DatiFazioneRelazioni> listaRelazioni = new ArrayList<>();

        //il giocatore in guerra con la fazione 99
        listaRelazioni.add(new DatiFazioneRelazioni(0, 99, annoCorrente, trimestre, 999, Parametri.STATO_GUERRA(), 0, titoloRegistro,descRegistro, 0, 0, 0, context));
        //E tutti in tregua col giocatore
        for (DatiFazione faz : fazioniAtto)
        {
            //punteggio casuale ridotto da politica estera, temperamento e sfida della fazione
            int punteggio = Utility.getNumero(30, 60) - faz.politica_estera*3 - faz.temperamento*3 - faz.liv_sfida*5;
            listaRelazioni.add(new DatiFazioneRelazioni(0, faz.Id, annoCorrente, trimestre, 999, Parametri.STATO_TREGUA(), punteggio, titoloRegistro,descRegistro, 0, 0, 0, context));
        }

        //poi per ogni fazione genero le relazioni randomiche
        for (DatiFazione faz : fazioniAtto)
        {
            //prima la relazione con la fazione 99
            listaRelazioni.add(new DatiFazioneRelazioni(faz.Id, 99, annoCorrente, trimestre, 999, Parametri.STATO_GUERRA(), 0, titoloRegistro,descRegistro, 0, 0, 0, context));

            // Every ordered pair gets its own roll, so the score of A toward B can differ from B
            // toward A. A faction is never paired with itself.
            for (DatiFazione fazAltra : fazioniAtto)
            {
                if (faz.Id != fazAltra.Id) {

                    //calcolo il punteggio in base alla differenza di temperamento, politica estera e sfida
                    int punteggio = Utility.getNumero(20, 35) - Math.abs(faz.temperamento - fazAltra.temperamento)*3 - Math.abs(faz.politica_estera - fazAltra.politica_estera)*3 - Math.abs(faz.liv_sfida - fazAltra.liv_sfida)*3;
                    listaRelazioni.add(new DatiFazioneRelazioni(faz.Id, fazAltra.Id, annoCorrente, trimestre, 999, Parametri.STATO_TREGUA(), punteggio, titoloRegistro,descRegistro, 0, 0, 0, context));
                }
            }
        }

        //inseriamo la lista nel db di gioco
        db.inserisciDatiFazioneRelazioni(listaRelazioni);

        //rilascio il database se non viene utilizzata l'istanza della main activity
        if (dbAperto && db != null && MainActivity.getInstance() == null) {
            db.closeDB();
            db = null;
        }
    }

    //genera gli eserciti secondo le caratteristiche di ogni fazione
    public void creaEsercitiFazioniAtto()
    {
        //prendiamo la lista delle fazioni dell'atto
        ArrayList<DatiFazione> fazioniAtto = DatiFazione.getListaFazioneByAtto(num_atto,0, context);

        //per ogni fazione in gioco
        for (DatiFazione fazioneGioco: fazioniAtto) {

            //in base alle caratteristiche della fazione calcoliamo i min e i max di eserciti possibili
            int[] minMaxNumeroEsercitiFazione = DatiFazione.calcolaMinMaxNumEserciti(fazioneGioco ,  context);

            //calcoliamo il numero di eserciti basandoci sui min e i max di eserciti della fazione
            int numeroEsercitiFazione = Utility.getNumero(minMaxNumeroEsercitiFazione[0], minMaxNumeroEsercitiFazione[1]);

            //in base al numero di eserciti della fazione...
            for (int i = 0; i < numeroEsercitiFazione; i++)
            {
                //calcolo il livello min e il livello max dell'esercito in base alle caratteristiche della fazione
                int[] minMaxLivelloEsercito = DatiFazione.calcolaLivelloMinMaxEsercito(fazioneGioco);
                int livelloScelto = Utility.getNumero(minMaxLivelloEsercito[0], minMaxLivelloEsercito[1]);

                //genero l'esercito
                Esercito.creaEsercito(fazioneGioco, livelloScelto, 1,num_atto,i, false, context);
            }
        }
    }

    //imposta il punteggio dell'atto e restituisce l'effetto della chiusura dell'atto
    public Effetto calcolaEffettoChiusuraAtto()
    {
        ArrayList<InfluenzaCaratteristiche> caratteristiche  = new ArrayList<InfluenzaCaratteristiche>();
        descEffettiAtto = "";
        InfluenzaCaratteristiche influenzaAdd = null;

        int annoCorrente = DatiParametri.getValoreParametro(tipoParametro.anno, context);

        //Calcoliamo il progresso attuale dell'atto aggiornando tutte le regioni con le citta presenti ad oggi;
        this.punteggioProgresso = calcolaProgressoAtto();

        calcolaPunteggioScoreChiusuraAtto(this.punteggioProgresso);


        //PRENDIAMO L'ULTIMO EVENTO DIPLOMATICO
        //DA QUESTO STABILIAMO IL PUNTEGGIO DA DARE ALL'EVENTO CONCLUDENTE L'ATTO
        int[] tuplaresult = DatiFazioneRelazioni.getUltimoEventoDiplomatico(annoCorrente,num_atto,context);


        //0 - non eseguito; 100 - fatto nell'anno di inizio dell'atto; 75/50/25 - fatto in anni sempre piu lontani
        int punteggioDiplomatico = 0;

        // A pair of zeros means no diplomatic event was found. Otherwise the first value is the
        // event's year and is compared against both ends of the act; nearness to either counts.
        if (tuplaresult[0] == 0 && tuplaresult[1] == 0) {
            //non è stato eseguito
            punteggioDiplomatico = 0;
        }
        else if (tuplaresult[0] == this.annoInizio || Math.abs(this.annoFine - tuplaresult[0]) <= 20) {
            //evento fatto nell'anno di inizio dell'atto o entro 20 anni dalla fine dell'atto
            punteggioDiplomatico = 100;
        }
        else if (Math.abs(tuplaresult[0] - this.annoInizio) <= 25 || Math.abs(this.annoFine - tuplaresult[0]) <= 25) {
            //evento fatto nell'anno vicino (nel range di 25 anni)
            punteggioDiplomatico = 75;
        }
        else if (Math.abs(tuplaresult[0] - this.annoInizio) <= 50 || Math.abs(this.annoFine - tuplaresult[0]) <= 50) {
            //evento fatto nell'anno lontano (nel range di 50 anni)
            punteggioDiplomatico = 50;
        }
        else {
            //evento fatto in un anno molto lontano (oltre 50 anni)
            punteggioDiplomatico = 25;
        }



        //IL MODIFICATORE E NUM_MODIFICHE VANNO IN BASE AL LIVELLO DI DIFFICOLTÀ

        int livelloDiff = appSettings.getset_integer(context,"LivelloDifficolta", appSettings.LivelloDifficolta_Default,false, 0);
        // The stored difficulty is shifted by one. For example, setting 1 gives livelloDiff 2, so
        // all objectives taken means 4 changes at +2, and missing objectives means 3 changes at
        // -2.
        livelloDiff = livelloDiff + 1;

        //se le citta obiettivo non sono state tutte conquistate il modificatore è negativo
        int num_modifiche = 0;
        int modificatore = 0;
        if (this.numCittaObiettivoConquistate != this.numCittaObiettivo)
        {
            num_modifiche = livelloDiff + 1;
            modificatore = (-1) * livelloDiff;
        }
        else
        {
            num_modifiche = livelloDiff + 2;
            modificatore = livelloDiff;
        }

        //riduco l'effetto in base al risultato dell'ultimo evento diplomatico
        if (punteggioDiplomatico == 75) {
            if (modificatore < 0)
                num_modifiche--;
        }
        else if (punteggioDiplomatico == 50) {
            if (modificatore >= 0) {
                num_modifiche--;
            }
            else {
                num_modifiche -= 2;
                modificatore++;
            }
        }
        else if (punteggioDiplomatico <= 25) {
            if (modificatore >= 0) {
                num_modifiche--;
                modificatore--;
            }
            else {
                num_modifiche -= 3;
                modificatore++;
            }
        }


        //prendo le caratteristiche del giocatore
        ArrayList<Caratteristica> listaCaratteristicheGiocatore = generaCaratteristiche(tipoRaggruppoCaratteristica.tutte);

        //ordiniamo per punteggio
        Collections.sort(listaCaratteristicheGiocatore, new caratteristicaComparator_PUNTEGGIO());

        if (modificatore < 0) {
            //ordiniamo per punteggio discendente
            Collections.sort(listaCaratteristicheGiocatore, new caratteristicaComparator_PUNTEGGIO_DESC());
        }

        // Positive modifiers land on the lowest-scored characteristics and negative ones on the
        // highest-scored, because of the sort order chosen above. The list must hold at least
        // num_modifiche entries, and a zero or negative count adds no effect at all.
        for (int i = 0; i < num_modifiche; i++) {
            influenzaAdd = new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(modificatore), 0, listaCaratteristicheGiocatore.get(i).tipo);
            caratteristiche.add(influenzaAdd);

            String segno = "";
            if (influenzaAdd.modificatore > 0)
                segno = "+";
            descEffettiAtto = descEffettiAtto + Caratteristica.getTitolo(influenzaAdd.tipoCar, context) + " " +  segno + String.valueOf(influenzaAdd.modificatore) + "; ";
        }

        Effetto effetto = new Effetto("atto" + String.valueOf(this.num_atto), context.getString(R.string.mng_evs_atto_fine_titolo) + " " + this.titolo, context.getString(R.string.mng_evs_atto_fine_desc_effetto), this.url_effetto, Parametri.ATTO_CONCLUSIONE_EFFETTO_TRIMESTRI_DURATA(), caratteristiche, null, tipoEffetto.aturni);
        return effetto;
    }

    public void calcolaPunteggioScoreChiusuraAtto(int scorePercentualeProgresso)
    {

        //calcolo il punteggio di chiusura dell'atto
        int punteggioPercChiusuraAtto = 0;
        // Progress of 100 or more falls to the last branch and gets 500. Zero or negative progress
        // gets 30.
        if (scorePercentualeProgresso <= 25) {
            punteggioPercChiusuraAtto = 30;
        }
        else if (scorePercentualeProgresso > 25 && scorePercentualeProgresso <= 50) {
            punteggioPercChiusuraAtto = 60;
        }
        else if (scorePercentualeProgresso > 50 && scorePercentualeProgresso <= 75) {
            punteggioPercChiusuraAtto = 125;
        }
        else if (scorePercentualeProgresso > 75 && scorePercentualeProgresso < 100) {
            punteggioPercChiusuraAtto = 250;
        }
        else {
            punteggioPercChiusuraAtto = Parametri.ATTO_CONCLUSIONE_PUNTI_PROGRESSO_MAX();
        }

        //Per ogni citta obiettivo conquistata 100 punti, piu 50 per ogni livello di difficoltà, piu il punteggio del progresso
        this.scoreChiusuraAtto = (this.numCittaObiettivoConquistate * Parametri.ATTO_CONCLUSIONE_PUNTI_OBIETTIVO_CITTA()) + (appSettings.getset_integer(context,"LivelloDifficolta", appSettings.LivelloDifficolta_Default,false, 0) * 50) + punteggioPercChiusuraAtto;

        //nell'ultimo atto si ottiene lo score massimo
        if (this.num_atto == 6)
            this.scoreChiusuraAtto = Parametri.ATTO_CONCLUSIONE_PUNTI_PROGRESSO_MAX();

    }

    //genera le caratteristiche del raggruppamento indicato
    private ArrayList<Caratteristica> generaCaratteristiche(tipoRaggruppoCaratteristica tipoCar)
    {
        // One characteristic for each type in the requested group, built fresh on every call.
        ArrayList<Caratteristica> caratteristiche = new ArrayList<>();

        ArrayList<tipoCaratteristica> carsPerTipo = Caratteristica.getCaratteristicaPerRaggruppo(tipoCar);

        //genero le caratteristiche
        for (tipoCaratteristica c : carsPerTipo) {
            caratteristiche.add(new Caratteristica(c, true,context));
        }

        return caratteristiche;
    }

    //calcoliamo il progresso attuale dell'atto aggiornando tutte le regioni con le citta presenti ad oggi
    public int calcolaProgressoAtto()
    {
        //percentuale di progresso nell'atto
        int percProgressoAtto = 0;

        // All counters except influenzaMilitare are reset here, so repeated calls do not
        // accumulate.
        listaRegioni = DatiRegione.getListaRegioniAtto(this.num_atto, context);
        this.numTotaliCittaDaConquistare = 0;
        this.numTotaliCittaConquistate = 0;
        this.numCittaObiettivoConquistate = 0;
        this.influenzaPolitica = 0;

        for (DatiRegione reg : listaRegioni )
        {
            ArrayList<DatiCitta> cittaRegione = DatiCitta.getListaCittaByRegione(reg.Id, this.num_atto,0, context);
            this.numTotaliCittaDaConquistare = this.numTotaliCittaDaConquistare + cittaRegione.size();

            for (DatiCitta citta: cittaRegione)
            {
                //sommo l'influenza della citta
                influenzaPolitica = influenzaPolitica + citta.influenza;

                //se la citta è della fazione del giocatore
                if (citta.fazione == 0)
                {
                    this.numTotaliCittaConquistate++;

                    //se la citta è obiettivo
                    if (citta.obiettivo == 1)
                        this.numCittaObiettivoConquistate++;
                }
            }
        }

       //calcoliamo l'influenza politica dell'atto
        if (this.numTotaliCittaDaConquistare != 0) {
            // Average influence per city, scaled by 100 per city. For example, three cities with
            // 50, 80 and 20 give 150 / 300 * 100 = 50.
            influenzaPolitica = (int) ((double) influenzaPolitica / (this.numTotaliCittaDaConquistare * 100) * 100);

            //calcoliamo la presenza militare del giocatore
            ArrayList<PresenzaMilitare> listaPresenza = DatiEsercito.getPresenzaMilitareFazioniByRegione(0, context);

            for (PresenzaMilitare pres : listaPresenza) {
                if (pres.id_fazione == 0)
                {
                    // influenzaMilitare is not reset above, so it keeps its previous value when
                    // faction 0 has no entry in the list.
                    influenzaMilitare = pres.percentuale;
                    break;
                }
            }

            //calcoliamo la percentuale di citta conquistate sul totale
            percProgressoAtto = (int) ((double) this.numTotaliCittaConquistate / (double) this.numTotaliCittaDaConquistare * 100.0D);
        }

        return percProgressoAtto;
    }

    /**
     * Integer comparison avoids the overflow that subtracting scores could cause. These inner
     * classes need an Atto instance to be created.
     */
    public class caratteristicaComparator_PUNTEGGIO implements Comparator<Caratteristica> {
        @Override
        public int compare(Caratteristica car1, Caratteristica car2) {
            return Integer.valueOf(car1.punteggio).compareTo(car2.punteggio);
        }
    }

    public class caratteristicaComparator_PUNTEGGIO_DESC implements Comparator<Caratteristica> {
        @Override
        public int compare(Caratteristica car1, Caratteristica car2) {
            return Integer.valueOf(car2.punteggio).compareTo(car1.punteggio);
        }
    }
}
