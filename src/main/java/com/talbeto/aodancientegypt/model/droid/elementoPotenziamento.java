package com.talbeto.aodancientegypt.model.droid;

/**
 * An upgrade owned by the player, by its code (setting Lista_Potenziamenti).
 */
public class elementoPotenziamento {
    public String codice;

    public elementoPotenziamento(String codice) {
        this.codice = codice;
    }
}
