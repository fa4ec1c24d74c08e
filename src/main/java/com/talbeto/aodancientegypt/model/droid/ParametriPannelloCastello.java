/*
 * Serializable bundle of the arguments a castle panel needs: panel type, reference and code ids,
 * subject id, duration, a flag for returning to the list, and display and sort indices.
 */
package com.talbeto.aodancientegypt.model.droid;

import java.io.Serializable;

public class ParametriPannelloCastello implements Serializable {
    public tipoElementoCastello tipoPannello;
    public int ID_riferimento;
    public int codice;
    public int indice_visualizza;
    public int indice_ordina;
    public int durata;
    public boolean tornaAlista;
    public int id_soggetto_1;//id del villaggio o dell'impresa

    /**
     * The parameter order differs from the field order. _id_soggetto_1 comes fourth and the two
     * indices come last, so callers must follow this signature.
     */
    public ParametriPannelloCastello(tipoElementoCastello _tipoPannello, int _ID_riferimento, int _codice, int _id_soggetto_1, int _durata, boolean _tornaAlista, int _indice_visualizza, int _indice_ordina){
        this.tipoPannello=_tipoPannello;
        this.ID_riferimento=_ID_riferimento;
        this.codice=_codice;
        this.id_soggetto_1=_id_soggetto_1;
        this.durata=_durata;
        this.tornaAlista=_tornaAlista;
        this.indice_visualizza=_indice_visualizza;
        this.indice_ordina=_indice_ordina;
    }
}
