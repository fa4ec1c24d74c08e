package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

/**
 * A member of the royal family (the ruler is one too). caratteristiche is the family row itself:
 * skills skill_* (0..100) and the indexes tratto_caratteriale and tratto_passione.
 */
public class Parente {
    public int partner; // id personaggio del partner, 0 nessuno
    public int lealtà; // 0..100 verso il sovrano (LeaderChat)
    public DatiParente caratteristiche;

    public Parente(DatiParente datiParente, Context context) {
        this.caratteristiche = datiParente;
        this.partner = datiParente.partner;
    }
}
