package com.talbeto.aodancientegypt.model.droid;

/**
 * Kind of an AvventuraScena (PageAvventura).
 */
public enum AvventuraTipoScena {
    presentazione, // presenta l'avventura generata
    tutorial,      // scene del tutorial
    leggi          // un paragrafo della storia, o la chiusura
}
