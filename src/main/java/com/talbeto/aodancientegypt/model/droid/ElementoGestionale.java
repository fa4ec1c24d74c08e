package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

// classe astratta che rappresenta un singolo elemento gestionale
public abstract class ElementoGestionale {

    public String  descrizione;
    public String  titolo;
    public String  url_immagine;
    public String  url_immagine_small_left;
    public String  url_immagine_small_rigth;

    public int     ID;


    //Personalizzazione campi
    //  Etichette Esagono Centrale
    public String  etiSuperiore;
    public String  etiInferiore;

    //  Campi Parte Inferiore
    public String  etiCampo1;
    public String  etiCampo2;
    public String  etiCampo3;
    public String  etiCampo4;
    public String  etiCampo5;
    public String  etiCampo6;

    public String  aiutoCampo1;
    public String  aiutoCampo2;
    public String  aiutoCampo3;
    public String  aiutoCampo4;
    public String  aiutoCampo5;
    public String  aiutoCampo6;

    public String  valoreCampo1;
    public String  valoreCampo2;
    public String  valoreCampo3;
    public String  valoreCampo4;
    public String  valoreCampo5;
    public String  valoreCampo6;


    //Dati tecnici necessari per le pagine di gestione
    public int              PageGestioneDettaglio_indiceTipologia;
    public int              PageGestioneDettaglio_indiceOrdina;
    public int              PageGestioneDettaglio_regione;
    public tipoElementoGestionale tipo;
    public int              aperturaDaPagina;


    //Contesto applicativo del dispositivo
    public Context context;

    public int punteggio3;


    // ***** METODI
    // *** CREA
    public ElementoGestionale(Context contextExternal) {
        // context is assigned before setTipo runs, so subclasses can use it there. setTipo runs
        // inside this constructor, before the subclass's own field initialisers and constructor
        // body. Its implementations must not rely on subclass fields, which are still at their
        // default values at that point.
        this.context = contextExternal;

        // Il tipo è fornito dalla sottoclasse
        this.tipo = setTipo();
    }


    // *** EXTEND

    //Imposta il tipo
    public abstract tipoElementoGestionale setTipo();


    //Metodo astratto da sovrascrivere, determina la suddivisione testuale da effettuare sulle carte
    public abstract void generaDescrizioniCarta();
}
