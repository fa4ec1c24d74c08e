package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

/**
 * The season of a quarter of the year.
 */
public class Stagione {

    /**
     * Name of the season of quarter 1..4 (resource stagione_1..4); "" for any other quarter.
     */
    public static String getNomeStagione(int trimestre, Context context) {
        return Utility.getValoreDaChiaveRisorsaFile("stagione_" + trimestre, context);
    }
}
