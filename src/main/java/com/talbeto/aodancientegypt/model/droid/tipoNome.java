package com.talbeto.aodancientegypt.model.droid;

public enum tipoNome {
    città
}
