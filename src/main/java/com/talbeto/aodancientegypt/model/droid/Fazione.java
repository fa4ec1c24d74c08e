package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

/**
 * A faction of the game, built from its database row.
 */
public class Fazione {
    public int Id;
    public String nome;
    public DatiFazione datiFazione;

    public Fazione(DatiFazione datiFazione, Context context) {
        this.datiFazione = datiFazione;
        this.Id = datiFazione.Id;
        this.nome = datiFazione.nome;
    }
}
