package com.talbeto.aodancientegypt.model.droid;

public enum tipoScena {
    semplice, composta
}
