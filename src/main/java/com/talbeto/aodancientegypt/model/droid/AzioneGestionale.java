package com.talbeto.aodancientegypt.model.droid;

/**
 * A card of the palace's action list (PageCastello). When mostraAvanzamento is true the card
 * carries a progress pair valore/valoreMax (e.g. council members over the minimum).
 */
public class AzioneGestionale {
    public String  titolo;
    public String  descrizione;
    public String  spiegazione;
    public String  url_immagine;
    public tipoAzioneGestionale tipo;
    public boolean mostraAvanzamento;
    public int     valore;
    public int     valoreMax;
    public int     idElemento;     // id in TB_Dati_Castello_Elementi, for the gestione* cards

    public AzioneGestionale(String _titolo, String _descrizione, String _spiegazione, String _url_immagine, tipoAzioneGestionale _tipo, boolean _mostraAvanzamento, int _valore, int _valoreMax) {
        this.titolo=_titolo;
        this.descrizione=_descrizione;
        this.spiegazione=_spiegazione;
        this.url_immagine=_url_immagine;
        this.tipo=_tipo;
        this.mostraAvanzamento=_mostraAvanzamento;
        this.valore=_valore;
        this.valoreMax=_valoreMax;
    }
}
