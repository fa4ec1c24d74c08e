package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

/**
 * The royal family of a dynasty, founded by its first ruler. The ruler's own rows (DatiPersonaggio,
 * DatiParente) are written by the caller; the family starts with the ruler alone.
 */
public class Famiglia {

    public Famiglia(Sovrano sovrano, Context context) {
    }
}
