package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;

//Stato e fase di conquista, e descrizione modifica della mappa
public class MappaConquista {

    public int punti_conquista;
    public int fase_conquista_attuale;
    public int fase_conquista_aggiornata;
    public boolean modificaTerritorio; //se fase_conquista_aggiornata è diversa da fase_conquista_attuale la variabile vale true, altrimenti false

    public String url_mappa_attuale;
    public String url_mappa_aggiornata;
    Context context;

    /**
     * Snapshot of conquest points and phase, read once at construction; later parameter changes
     * are not reflected.
     */
    public MappaConquista(Context _context) {
        this.context = _context;

        //punti conquista attuali
        punti_conquista = DatiParametri.getValoreParametro(tipoParametro.punti_conquista, context);
        //Fase di conquista attuale
        fase_conquista_attuale = DatiParametri.getValoreParametro(tipoParametro.fase_conquista, context);
        //Calcola la fase di conquista in base ai punti conquista
        fase_conquista_aggiornata = calcolaFaseConquista();

        if (fase_conquista_aggiornata != fase_conquista_attuale) {
            //la fase di conquista è cambiata: aggiorna la mappa
            modificaTerritorio = true;
        } else {
            //la fase di conquista non varia: non è necessario aggiornare la mappa
            modificaTerritorio = false;
        }
        //generazione url del file immagine delle mappe
        url_mappa_attuale = "mappa_fase_".concat(String.valueOf(fase_conquista_attuale));
        // Image names follow "mappa_fase_<phase>", e.g. "mappa_fase_3".
        url_mappa_aggiornata = "mappa_fase_".concat(String.valueOf(fase_conquista_aggiornata));
    }

    //calcola la FaseConquista in base ai punti conquista
    public int calcolaFaseConquista() {
        // The step value must be non-zero, or this throws ArithmeticException.
        int modulo = punti_conquista % Parametri.NUM_PUNTI_CONQUISTA_AGGIORNA_MAPPA();
        int fase = 1;
        if (punti_conquista > 0) {
            fase = fase + (punti_conquista / Parametri.NUM_PUNTI_CONQUISTA_AGGIORNA_MAPPA());
        }
        if (fase > Parametri.NUM_MAX_FASI_CONQUISTA()) {
            fase = Parametri.NUM_MAX_FASI_CONQUISTA();
        }
        return fase;
    }
}
