package com.talbeto.aodancientegypt.model.droid;

// Stored in the database by name (DatiCitta tipologia).
public enum tipoCitta {
    entroterra, costiera, isola
}
