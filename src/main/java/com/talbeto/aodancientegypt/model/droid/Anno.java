package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

/**
 * A game year with its display form: game years are negative (BC), e.g. -2150 gives "2150 BC".
 */
public class Anno {
    public String descAnno;

    public Anno(int anno, Context context) {
        if (anno < 0) descAnno = Utility.getValoreDaChiaveRisorsaFile("anno_ac", context).replace("_NUM_", String.valueOf(-anno));
        else descAnno = String.valueOf(anno);
    }
}
