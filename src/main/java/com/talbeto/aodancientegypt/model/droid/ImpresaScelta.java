/*
 * Holds one option the player can pick in an enterprise scene: its title, description, type,
 * success percentage, outcome texts, message and image names. When no image is given, both image
 * fields take the ruler image read from the app settings.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.appSettings;

public class ImpresaScelta {
    public int Id;
    public ImpresaTipoScelta tipo;
    public String descrizione;
    public int percSuccesso;
    public String titolo;
    public String url_immagine;
    public String url_immagine_small;
    public String descFallimento;
    public String descSuccesso;
    public String messaggio;//messaggio da visualizzare dopo una scelta (successo o fallimento)

    //Se url_immagine è vuoto viene usata l'immagine del sovrano
    public ImpresaScelta(int _codice, String _titolo, String _url_immagine, int _percSuccesso, String _descFallimento, String _descSuccesso, ImpresaTipoScelta _tipo, String _descrizione, String _messaggio, Context context){
        this.Id=_codice;
        this.titolo=_titolo;
        this.descrizione=_descrizione;
        this.tipo=_tipo;
        this.percSuccesso=_percSuccesso;
        this.descFallimento=_descFallimento;
        this.descSuccesso=_descSuccesso;
        this.messaggio=_messaggio;
        this.url_immagine=_url_immagine;
        this.url_immagine_small=url_immagine;
        // _url_immagine must not be null, since equals is called on it directly.
        if (this.url_immagine.equals(""))
        {
            // Reads the ImgSovrano setting. The result goes into both url_immagine and
            // url_immagine_small, so a blank image always shows the ruler.
            String sovrano=appSettings.getset_stringa(context, "ImgSovrano","par_male_01_re",false,"");
            this.url_immagine_small=this.url_immagine=sovrano;
        }
        else {
            this.url_immagine_small=this.url_immagine;
        }
    }
}
