package com.talbeto.aodancientegypt.model.droid;

// Event kinds; the chance of each is kept in the database (aggiornaPercentualeTipoEvento).
public enum tipoEvento {
    sfortuna
}
