package com.talbeto.aodancientegypt.model.droid;

public class EdificioBonusProduzione {


    //Codici delle produzioni attivabili
    public int codice_produzione;

    public int percTurniBonusPerLivello;

    //Se è true, la produzione è attiva
    public boolean attivaProduzione;

    /**
     * Values are stored as given, with no range check on the production code or the per-level
     * percentage.
     */
    public EdificioBonusProduzione(int codice_produzione,int percTurniBonusPerLivello,boolean attivaProduzione)
    {
        this.codice_produzione  =   codice_produzione;

        this.percTurniBonusPerLivello=percTurniBonusPerLivello;


        this.attivaProduzione=attivaProduzione;
    }


}
