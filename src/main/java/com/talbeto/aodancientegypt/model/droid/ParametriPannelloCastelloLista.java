/*
 * Serializable arguments for a castle list panel: the panel type plus display-mode and sort-order
 * indices.
 */
package com.talbeto.aodancientegypt.model.droid;

import java.io.Serializable;

public class ParametriPannelloCastelloLista implements Serializable {
    public tipoElementoCastello tipoPannello;
    public int indiceTipoVisualizza;
    public int indiceOrdina;

    /**
     * _indiceVisualizza is stored in indiceTipoVisualizza and _indiceTipoOrdina in indiceOrdina.
     */
    public ParametriPannelloCastelloLista(tipoElementoCastello _tipoPannello, int _indiceVisualizza,int _indiceTipoOrdina){
        this.tipoPannello=_tipoPannello;
        this.indiceTipoVisualizza=_indiceVisualizza;
        this.indiceOrdina=_indiceTipoOrdina;
    }
}
