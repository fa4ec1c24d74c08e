/*
 * Holds one enterprise scene: its title, type, text, image, sound and the list of choices it
 * offers.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import java.util.ArrayList;

public class ImpresaScena {
    public String titolo;
    public ImpresaTipoScena tipo;
    public String testo;
    public String url_immagine;
    public ArrayList<ImpresaScelta> listaScelte;
    public tipoSuono suono;

    public ImpresaScena(String _titolo, String _testo, String _url_immagine, tipoSuono _suono, ArrayList<ImpresaScelta> _listaScelte, ImpresaTipoScena _tipo, Context context){
        this.titolo=_titolo;
        this.tipo=_tipo;
        // Every _TITOLO_ placeholder in the text is replaced with one title from
        // Generatore.generaTitolo. That call runs once per scene, and _testo must not be null.
        this.testo=_testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        this.url_immagine=_url_immagine;
        this.suono=_suono;
        this.listaScelte=_listaScelte;
    }
}
