/*
 * Kinds of castle element, one constant for each of four kinds.
 */
package com.talbeto.aodancientegypt.model.droid;

public enum tipoElementoCastello {
    cimelio, titolo, ospite, reward
}
