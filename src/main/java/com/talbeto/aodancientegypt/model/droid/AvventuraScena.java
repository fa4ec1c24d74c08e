package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import java.util.ArrayList;

/**
 * A scene of PageAvventura: an ImpresaScena whose choices are AvventuraScelta.
 */
public class AvventuraScena extends ImpresaScena {
    // This hides ImpresaScena's listaScelte, which stays null.
    public ArrayList<AvventuraScelta> listaScelte;

    public AvventuraScena(String _titolo, String _testo, String _url_immagine, tipoSuono _suono, ArrayList<AvventuraScelta> _listaScelte, AvventuraTipoScena _tipo, Context context){
        super(_titolo, _testo, _url_immagine, _suono, null, null, context);
        this.listaScelte=_listaScelte;
    }
}
