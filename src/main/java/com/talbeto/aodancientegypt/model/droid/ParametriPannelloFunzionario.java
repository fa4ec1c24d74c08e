/*
 * Arguments for an officials panel: its type, element id, origin and the management element
 * itself. The class is not Serializable.
 */
package com.talbeto.aodancientegypt.model.droid;

public class ParametriPannelloFunzionario {
    public tipoPannelloFunzionari tipoPannello;
    public int id_elemento;
    public int aperturaPannelloDA;
    public ElementoGestionale elemento;

    /**
     * The constructor does not set these two indices, so they start at 0 until assigned.
     */
    public int indiceVisualizza;
    public int indiceOrdina;

    public ParametriPannelloFunzionario(tipoPannelloFunzionari _tipoPannello, int _id_elemento, int _aperturaPannelloDA, ElementoGestionale _elemento){
        this.tipoPannello=_tipoPannello;
        this.id_elemento=_id_elemento;
        this.aperturaPannelloDA = _aperturaPannelloDA;
        this.elemento=_elemento;
    }
}
