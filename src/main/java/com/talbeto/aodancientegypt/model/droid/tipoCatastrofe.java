package com.talbeto.aodancientegypt.model.droid;

// Resource keys <name>_semplice_evento_titolo/_descrizione, image evento_<name>_semplice_small.
public enum tipoCatastrofe {
    terremoto, alluvione, eruzione, tornado, valanga, incendio, siccita, peste, scissione, barbari, interdizione, robinhood, vichinghi, rivolte, streghe, invernorigido, spiritimalvagi
}
