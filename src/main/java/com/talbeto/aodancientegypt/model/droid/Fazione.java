package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

/**
 * A faction of the game, built from its database row.
 */
public class Fazione {
    public String nome;

    public Fazione(DatiFazione datiFazione, Context context) {
        this.nome = datiFazione.nome;
    }
}
