package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

/**
 * A skill of the ruler put to the test: percentuale is the chance of success.
 */
public class Abilita {
    public int percentuale;
    public String titolo;
    public String descrizione;

    /**
     * valore is the ruler's skill (0..100), bonus extra percentage points. Even an untrained
     * ruler keeps a 25% chance: percentuale = 25 + valore/2 + bonus, within 0..100.
     */
    public Abilita(tipoAbilita tipo, int valore, int bonus, Context context) {
        this.percentuale = Math.max(0, Math.min(100, 25 + valore / 2 + bonus));
        this.titolo = Utility.getValoreDaChiaveRisorsaFile("cst_skill_" + tipo + "_eti", context);
        this.descrizione = Utility.getValoreDaChiaveRisorsaFile("cst_skill_" + tipo + "_descrizione", context);
    }
}
