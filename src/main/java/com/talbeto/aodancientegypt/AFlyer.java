package com.talbeto.aodancientegypt;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.List;

/**
 * Attribution analytics. There is no attribution service here: each event goes to the Android
 * log while logging is on. The int flag is 0 for on, any other value for off.
 */
public class AFlyer {
    private static final String TAG = "com.talbeto.aodae.aflyer";
    private boolean attivo;

    public AFlyer(Context context, int stato) {
        startandstopAppsFlyer(stato);
    }

    private void logEvent(String evento, String parametri) {
        if (attivo) {
            Log.i(TAG, evento + " " + parametri);
        }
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

    // Nessuna verifica remota: l'acquisto viene registrato nel log e considerato valido.
    public boolean verifyAndLogPurchase(String purchas_data, GPlayStore getpay, Purchase purchase, List<SkuDetails> targetSku, HashMap<String, String> AFadditionalDataSet) {
        logEvent("purchase", purchase.getSkus() + " " + purchas_data);
        return true;
    }

    public void startandstopAppsFlyer(int e) {
        attivo = (e == 0);
    }
}
