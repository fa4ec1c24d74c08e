package com.talbeto.aodancientegypt;

import android.content.Context;
import android.util.Log;

/**
 * Account data. This program has no way to create an account, so with none stored there is
 * nothing to synchronise.
 */
public class PageAccount {
    private static final String TAG = "com.talbeto.aodae.account";

    public static void sincronizzaDati(boolean avvio, Context context) {
        String account = appSettings.getset_stringa(context, appSettings.Utente_AccountKeyName, appSettings.Utente_AccountDefault, false, "");
        if (account.equals("")) {
            Log.i(TAG, "no account stored, nothing to sync");
        }
    }
}
