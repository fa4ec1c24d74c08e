/*
 * Holds a building's bonus data: an indicator count, a probability, a turn-percentage value and a
 * list of characteristic influences. The no-argument constructor zeroes the numbers and starts an
 * empty list.
 */
package com.talbeto.aodancientegypt.model.droid;

import java.util.ArrayList;

public class EdificioBonusPianoAccumulo {
    //Descrizione dei bonus assegnato a chi possiede l'edificio

    public int numIndicatori;

    //Probabilita' di applicare l'effetto
    public int probabilita;

    public int turniPercBonus;

    public ArrayList<InfluenzaCaratteristiche> listaEffetti;

    public EdificioBonusPianoAccumulo()
    {
        listaEffetti=new ArrayList<InfluenzaCaratteristiche>();
        numIndicatori=0;
        probabilita=0;
        turniPercBonus=0;
    }


    /**
     * Takes probability before the indicator count and keeps the caller's list object itself, not
     * a copy.
     */
    public EdificioBonusPianoAccumulo(int probabilita, int numIndicatori, ArrayList<InfluenzaCaratteristiche> listaEffetti, int turniPercBonus)
    {
        this.numIndicatori=numIndicatori;

        this.listaEffetti=listaEffetti;

        this.probabilita=probabilita;

        this.turniPercBonus=turniPercBonus;
    }


}
