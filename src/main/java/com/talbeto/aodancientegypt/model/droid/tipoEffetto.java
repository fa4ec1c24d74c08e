/*
 * Kinds of Effetto; aturni is the one Tratto uses.
 */
package com.talbeto.aodancientegypt.model.droid;

public enum tipoEffetto {
    aturni
}
