package com.talbeto.aodancientegypt.model.droid;

/**
 * Kind of an AvventuraScelta, stored in its tipo field.
 */
public enum AvventuraTipoScelta {
    avanzaTutorial,
    esciDaTutorial,
    leggi,          // inizia a leggere la storia
    avanzaStoria,   // paragrafo successivo
    esci
}
