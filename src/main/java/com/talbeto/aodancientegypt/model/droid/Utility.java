package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Random;

/**
 * Static helpers shared by the model and the screens.
 */
public class Utility {

    private static final Random generatore = new Random();

    /**
     * A random integer from min (included) to max (excluded); getNumero(x, x) gives x. The callers
     * rely on the excluded bound: list.get(getNumero(0, list.size())) always lands on an element.
     */
    public static int getNumero(int min, int max) {
        if (max <= min) return min;
        return min + generatore.nextInt(max - min);
    }

    /**
     * The string resource named key, or "" when there is none (callers chain replace/toUpperCase).
     */
    public static String getValoreDaChiaveRisorsaFile(String key, Context context) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        if (id == 0) return "";
        return context.getString(id);
    }

    /**
     * The id of the drawable named key, 0 when there is none.
     */
    public static int getDrawableDaChiaveRisorsaFile(String key, Context context) {
        return context.getResources().getIdentifier(key, "drawable", context.getPackageName());
    }

    /**
     * The id of the raw sound named key (a Suono.url_suono), 0 when there is none.
     */
    public static int getSuonoDaChiaveRisorsaFile(String key, Context context) {
        return context.getResources().getIdentifier(key, "raw", context.getPackageName());
    }

    /**
     * True when a network connection is up.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
