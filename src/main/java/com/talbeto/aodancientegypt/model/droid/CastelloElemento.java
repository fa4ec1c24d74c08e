package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

// classe astratta che rappresenta un elemento del castello (cimelio, titolo, ospite, reward)
public abstract class CastelloElemento {

    //Dati del record (TB_Dati_Castello_Elementi)
    public int     ID_riferimento;
    public int     codice;
    public int     id_soggetto_1;
    public int     durataRestante;
    public tipoElementoCastello tipo;

    //Parametri specifici della sottoclasse
    public int     parametro1;
    public int     parametro2;
    public int     parametro3;
    public int     parametro4;
    public int     parametro5;
    public int     parametro6;

    //Carta
    public String  url_immagine;
    public String  tipologia;
    public String  titolo;
    public String  descrizione;
    public String  spiegazione;
    public String  spiegazioneDettagliata;
    public String  rapportoDettagliato;
    public int     rarita;
    public int     costo;
    public String  descCosto;
    public int     durata;
    public String  descDurata;

    //Contesto applicativo del dispositivo
    public Context context;

    // *** CREA
    public CastelloElemento(int codiceUnivoco, Context contextExternal) {
        // As in ElementoGestionale: context first, then the type from the subclass. The subclass
        // sets the remaining record fields after this constructor.
        this.context = contextExternal;
        this.ID_riferimento = codiceUnivoco;
        this.tipo = setTipo();
    }

    //Imposta il tipo
    public abstract tipoElementoCastello setTipo();

    //Testi della carta (costo)
    public abstract void generaDescrizioniCarta();
}
