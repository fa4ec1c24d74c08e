package com.talbeto.aodancientegypt.model.droid;

public enum tipoPersonaggio {
    chiesa, nobile, esercito, popolano
}
