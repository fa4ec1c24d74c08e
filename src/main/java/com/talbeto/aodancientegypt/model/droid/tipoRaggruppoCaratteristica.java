/*
 * Ways to group indicators; tutte is the only constant.
 */
package com.talbeto.aodancientegypt.model.droid;

public enum tipoRaggruppoCaratteristica {
    tutte
}
