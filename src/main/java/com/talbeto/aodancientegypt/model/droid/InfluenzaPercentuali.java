/*
 * Pairs an event type with a percentage.
 */
package com.talbeto.aodancientegypt.model.droid;

public class InfluenzaPercentuali {
    public tipoEvento tipo;
    public int perc;

    public InfluenzaPercentuali(tipoEvento _tipo, int _perc) {
        tipo=_tipo;
        perc=_perc;
    }
}
