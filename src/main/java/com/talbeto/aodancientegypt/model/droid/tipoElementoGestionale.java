package com.talbeto.aodancientegypt.model.droid;

public enum tipoElementoGestionale {
    citta
}
