package com.talbeto.aodancientegypt.model.droid;

// Queried in the production queue by name.
public enum tipoCodaProduzione {
    citta_ripara_difese, citta_livello_difese, citta_costruisci_edificio, citta_livello_edificio, esercito_arruola_unita, esercito_reintegra_unita, citta_sabotaggio, esercito_sabotaggio, fazione_missione
}
