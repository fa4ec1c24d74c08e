/*
 * Sound cue names: long and short variants of each mood, plus single cues for indicator levels,
 * reign changes, the dynasty panel and the tutorial.
 */
package com.talbeto.aodancientegypt.model.droid;

public enum tipoSuono {
    generica_lunga, generica_corta, negativa_corta, positiva_corta, caratteristicaAlta, caratteristicaBassa, caratteristicaZero, battaglia_lunga, battaglia_corta, decisioni_lunga, decisioni_corta, misteriosa_lunga, misteriosa_corta, malinconica_corta, malinconica_lunga, epica_lunga, epica_corta, famigliareale_lunga, festa_banchetto_lunga, festa_banchetto_corta, famigliareale_corta, chiesa_cerimonia_lunga, chiesa_cerimonia_corta, udienza_lunga, udienza_corta, giustizia_lunga, giustizia_corta, annuncio_corta, nuovoSovrano, morteSovrano, pannelloDinastia, tutorial
}
