package com.talbeto.aodancientegypt.model.droid;

/**
 * Kind of an ImpresaScena; several names match ImpresaTipoScelta values.
 */
public enum ImpresaTipoScena {
    presentazione, // descrive l'impresa (solo testo)
    sceltaImpresa, // scegli una risposta (solo testo)
    esito, // esito delle scelte (solo testo)
    tutorial, // scene del tutorial
    listaImprese, // lista delle imprese caricate
    avvio // scene di inizio del tutorial
}
