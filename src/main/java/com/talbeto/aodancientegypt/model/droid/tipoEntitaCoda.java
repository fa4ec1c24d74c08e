package com.talbeto.aodancientegypt.model.droid;

public enum tipoEntitaCoda {
    parenti, eventodinastico
}
