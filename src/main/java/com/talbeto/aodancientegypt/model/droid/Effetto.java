/*
 * Describes an effect tied to a subject given by a string id, with a title, description, image
 * URL, a numTrimestri count, a tipoEffetto kind and two influence lists, one on characteristics
 * and one in percentages.
 */
package com.talbeto.aodancientegypt.model.droid;

import java.util.ArrayList;

public class Effetto {
    public String id_soggetto;

    public String titolo;
    public String descrizione;
    public String url_immagine;

    public int numTrimestri;
    public tipoEffetto tipo; //Vedi Enum tipoEffetto

    //Lista delle influenze sulle caratteristiche
    public ArrayList<InfluenzaCaratteristiche> listaInfluenzaCaratteristiche;

    //Lista delle influenze percentuali
    public ArrayList<InfluenzaPercentuali> listaInfluenzaPercentuali;


    /**
     * Stores every argument as given; both lists are kept by reference, so later changes made by
     * the caller show through, and null lists stay null.
     */
    public Effetto(String id_soggetto,String titolo,String descrizione,String url_immagine,int numTrimestri,ArrayList<InfluenzaCaratteristiche> listaInfluenzaCaratteristiche,ArrayList<InfluenzaPercentuali> listaInfluenzaPercentuali,tipoEffetto tipo)
    {
        this.id_soggetto=id_soggetto;
        this.titolo=titolo;

        this.descrizione=descrizione;


        this.url_immagine=url_immagine;
        this.numTrimestri=numTrimestri;

        this.tipo=tipo;

        this.listaInfluenzaCaratteristiche  =listaInfluenzaCaratteristiche;
        this.listaInfluenzaPercentuali=listaInfluenzaPercentuali;
    }
}
