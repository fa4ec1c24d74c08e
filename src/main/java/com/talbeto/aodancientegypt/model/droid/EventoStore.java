/*
 * Applies a bought chest to the stored characteristics. The constructor holds the product code and
 * events, then aggiorna reads the chest level from the code. For each distinct characteristic of
 * the events, aggiorna adds level times 100 to its stored value and writes the capped result back
 * through DataBaseBOT.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.MainActivity;
import com.talbeto.aodancientegypt.Parametri;

import java.util.ArrayList;

/**
 * A chest bought in the store (chest_1 ... chest_4): each characteristic of the given critical
 * events rises by 100 points per chest level, up to MAX_PUNTI_CARATTERISTICA.
 */
public class EventoStore {
    private final String codiceProdotto;
    private final ArrayList<DatiEventoPartita> eventi;
    private final Context context;

    public EventoStore(String codiceProdotto, ArrayList<DatiEventoPartita> eventi, Context context) {
        this.codiceProdotto = codiceProdotto;
        this.eventi = eventi;
        this.context = context;
    }

    // Returns the characteristics raised
    public ArrayList<tipoCaratteristica> aggiorna() {
        // The level is the text after the first '_': "chest_3" gives 3, so +300. A code with no
        // '_' parses the whole string, and parseInt then throws NumberFormatException.
        int livello = Integer.parseInt(codiceProdotto.substring(codiceProdotto.indexOf('_') + 1));
        ArrayList<tipoCaratteristica> aggiornate = new ArrayList<tipoCaratteristica>();
        DataBaseBOT db = MainActivity.getInstance() != null ? MainActivity.getInstance().getDb() : new DataBaseBOT(context);
        for (DatiEventoPartita evento : eventi) {
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            tipoCaratteristica tipo = tipoCaratteristica.valueOf(evento.caratteristica);
            // A characteristic shared by several events rises only once. Two events with the same
            // one still give +300 for chest_3, not +600.
            if (aggiornate.contains(tipo)) continue;
            int valore = DatiParametri.getValoreCaratteristica(tipo, context) + livello * 100;
            db.aggiornaParametro(tipo, Math.min(valore, Parametri.MAX_PUNTI_CARATTERISTICA()));
            aggiornate.add(tipo);
        }
        // Only a connection opened here is closed.
        if (MainActivity.getInstance() == null) {
            db.closeDB();
        }
        return aggiornate;
    }
}
