package com.talbeto.aodancientegypt.model.droid;

/**
 * One characteristic change of an effect (TB_Dati_Effetto_Modifiche): caratteristica is a
 * tipoCaratteristica name, modificatore the total percentage of change.
 */
public class DatiEffettoModifiche {
    public int id_effetto;
    public String caratteristica;
    public int modificatore;

    public DatiEffettoModifiche(int id_effetto, String caratteristica, int modificatore) {
        this.id_effetto = id_effetto;
        this.caratteristica = caratteristica;
        this.modificatore = modificatore;
    }
}
