package com.talbeto.aodancientegypt.model.droid;

// Traits of a ruler (Sovrano.listaTratti); resource keys tratto_<name>_titolo and _descrizione.
public enum tipoTratto {
    tratto_coraggioso, tratto_saggio, tratto_devoto, tratto_ambizioso, tratto_generoso, tratto_crudele, tratto_pigro, tratto_fortunato, tratto_sfortunato
}
