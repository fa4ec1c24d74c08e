package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

/**
 * The royal family of a dynasty, founded by its first ruler. The ruler's own rows (DatiPersonaggio,
 * DatiParente) are written by the caller; the family starts with the ruler alone.
 */
public class Famiglia {
    public String cognome;
    public Sovrano capostipite;

    public Famiglia(Sovrano sovrano, Context context) {
        this.capostipite = sovrano;
        this.cognome = sovrano.cognome;
    }
}
