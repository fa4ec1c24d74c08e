/*
 * A palace heirloom card. The CastelloElemento constructor stores the context and id and takes the
 * type from setTipo; this constructor then fills the record fields and the cost text.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

/**
 * Cimelio del castello: same constructor shape as CastelloTitolo.
 */
public class CastelloCimelio extends CastelloElemento {

    public CastelloCimelio(int codiceUnivocoCimelio, int codiceIntero, int codiceRiferimentoSoggetto, int durataInTurni, Context contesto) {
        super(codiceUnivocoCimelio, contesto);
        id_soggetto_1  = codiceRiferimentoSoggetto;
        codice         = codiceIntero;
        durataRestante = durataInTurni;
        // Runs last, after the record fields are set; 150 in costo gives "150 XP".
        generaDescrizioniCarta();
    }

    @Override
    public tipoElementoCastello setTipo() {
        return tipo = tipoElementoCastello.cimelio;
    }

    @Override
    public void generaDescrizioniCarta() {
        this.descCosto = String.valueOf(costo) + " XP";
    }
}
