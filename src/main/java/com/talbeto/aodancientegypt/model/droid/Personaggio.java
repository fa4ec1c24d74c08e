/*
 * Loads a character's names and sex from its stored row by id, and picks random male names from a
 * fixed list.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

/**
 * A character of the game, loaded from its DatiPersonaggio row.
 */
public class Personaggio {
    public int id;
    /**
     * The name fields start as "", so a character whose row is missing ends up with empty names
     * rather than null.
     */
    public String nome = "";
    public String cognome = "";
    public String nomeCompleto = "";
    public int isMaschio; // 1 maschio

    private static final String[] NOMI_MASCHILI = {"Ahmose", "Amenemhat", "Amenhotep", "Djoser", "Horemheb", "Intef",
            "Kamose", "Khafra", "Khufu", "Menkaura", "Mentuhotep", "Merenra", "Narmer", "Nebka", "Pepi", "Ramesses",
            "Sahura", "Senusret", "Seti", "Sneferu", "Teti", "Thutmose", "Unas", "Userkaf"};

    /**
     * Lets subclasses build a new character without reading the database.
     */
    protected Personaggio(Context context) {
    }

    public Personaggio(int id, Context context) {
        DatiPersonaggio dp = DatiPersonaggio.getDatiPersonaggio(id, context);
        this.id = id;
        // When no row exists, id is still set and the other fields keep their defaults.
        if (dp != null) {
            this.nome = dp.nome;
            this.cognome = dp.cognome;
            this.nomeCompleto = dp.nomeCompleto;
            this.isMaschio = dp.isMaschio;
        }
    }

    /**
     * A male given name picked at random.
     */
    public static String getNomeMaschile() {
        // getNumero must return an index below NOMI_MASCHILI.length.
        return NOMI_MASCHILI[Utility.getNumero(0, NOMI_MASCHILI.length)];
    }
}
