package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

/**
 * A choice of PageAvventura: an ImpresaScelta whose kind is an AvventuraTipoScelta.
 */
public class AvventuraScelta extends ImpresaScelta {
    public AvventuraTipoScelta tipo;   // hides ImpresaScelta.tipo, which stays null

    public AvventuraScelta(int _codice, String _titolo, String _url_immagine, int _percSuccesso, String _descFallimento, String _descSuccesso, AvventuraTipoScelta _tipo, String _descrizione, String _messaggio, Context context){
        super(_codice, _titolo, _url_immagine, _percSuccesso, _descFallimento, _descSuccesso, null, _descrizione, _messaggio, context);
        this.tipo=_tipo;
    }
}
