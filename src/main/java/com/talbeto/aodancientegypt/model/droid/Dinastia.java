/*
 * Holds a dynasty's name and image code; the constructor sets the image URL to an empty string
 * rather than null.
 */
package com.talbeto.aodancientegypt.model.droid;

public class Dinastia {
    public String nome;
    public int num_img; //codice immagine
    public String url_immagine;


    public Dinastia(String nome, int num_img)
    {
        this.nome   =   nome;
        this.num_img=   num_img;
        this.url_immagine="";
    }
}
