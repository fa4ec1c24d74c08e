package com.talbeto.aodancientegypt.model.droid;

public enum tipoRicerca {
    ricerca_fortificazione, ricerca_muratura
}
