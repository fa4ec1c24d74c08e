package com.talbeto.aodancientegypt;

import android.content.Context;
import android.util.Log;

/**
 * Analytics of the game events. There is no analytics service here: each event goes to the
 * Android log while logging is on. The int flag is 0 for on, any other value for off (as the
 * privacy settings read 0 as consent).
 */
public class GFire {
    private static final String TAG = "com.talbeto.aodae.gfire";
    private boolean attivo;

    public GFire(Context context, int stato) {
        startandstopFirebase(stato);
    }

    private void logEvent(String evento, String parametri) {
        if (attivo) {
            Log.i(TAG, evento + " " + parametri);
        }
    }

    public void logEvent_AcquistoInApp(int act, int idOggetto, int idTipologia) {
        logEvent("acquisto_inapp", "act=" + act + " oggetto=" + idOggetto + " tipologia=" + idTipologia);
    }

    public void logEvent_fineAtto(int act, int numero_atto, int parziale, int parziale_limite_atto) {
        logEvent("fine_atto", "act=" + act + " atto=" + numero_atto + " parziale=" + parziale + " limite=" + parziale_limite_atto);
    }

    public void logEvent_finePartita(int act, int numact, int stagione) {
        logEvent("fine_partita", "act=" + act + " atto=" + numact + " stagione=" + stagione);
    }

    public void logEvent_inizioAtto(int act, int numact, int stagioni) {
        logEvent("inizio_atto", "act=" + act + " atto=" + numact + " stagioni=" + stagioni);
    }

    public void logEvent_levelAchievement(int nuovoLivello) {
        logEvent("level_achievement", "livello=" + nuovoLivello);
    }

    public void startandstopFirebase(int e) {
        attivo = (e == 0);
    }
}
