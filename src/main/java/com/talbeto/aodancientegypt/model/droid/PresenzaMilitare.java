package com.talbeto.aodancientegypt.model.droid;

/**
 * The military presence of a faction, in percent (DatiEsercito.getPresenzaMilitareFazioniByRegione).
 */
public class PresenzaMilitare {
    public int id_fazione;
    public int percentuale;

    public PresenzaMilitare(int id_fazione, int percentuale) {
        this.id_fazione = id_fazione;
        this.percentuale = percentuale;
    }
}
