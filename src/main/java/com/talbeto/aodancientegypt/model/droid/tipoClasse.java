package com.talbeto.aodancientegypt.model.droid;

// Event classes of the event catalogue (DatiEvento.getDatiEvento).
public enum tipoClasse {
    tutorial_semplice
}
