package com.talbeto.aodancientegypt.model.droid;

/**
 * Kind of an ImpresaScelta, stored in its tipo field.
 */
public enum ImpresaTipoScelta {
    listaImprese, //lista imprese in corso
    sceltaImpresa, //scegli una nuova impresa
    esci,
    avanzaTutorial,
    esciDaTutorial,
    avvio,
    esito

}
