package com.talbeto.aodancientegypt;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;

/**
 * Purchase analytics. There is no analytics service here: each event goes to the Android log
 * while logging is on. The int flag is 0 for on, any other value for off.
 */
public class FBook {
    private static final String TAG = "com.talbeto.aodae.fbook";
    private boolean attivo;

    public FBook(Context context, int stato) {
        startandstopFacebook(stato);
    }

    public void logPurchaseManually(SkuDetails sd) {
        if (attivo) {
            Log.i(TAG, "purchase " + sd.getSku() + " " + sd.getPriceAmountMicros() / 1000000.0 + " " + sd.getPriceCurrencyCode());
        }
    }

    public void startandstopFacebook(int e) {
        attivo = (e == 0);
    }
}
