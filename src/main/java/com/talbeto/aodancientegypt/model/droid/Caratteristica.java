package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import java.util.ArrayList;

/**
 * A kingdom indicator with its current score (0..1000) and texts.
 */
public class Caratteristica {
    public tipoCaratteristica tipo;
    public int punteggio;
    public String titolo;
    public String descrizioneEstesa;

    /**
     * perGiocatore: both callers (Atto true, PageAvventura false) read the player's stored score,
     * the only kind this program keeps, so the score is read the same way either way.
     */
    public Caratteristica(tipoCaratteristica tipo, boolean perGiocatore, Context context) {
        this.tipo = tipo;
        this.punteggio = DatiParametri.getValoreCaratteristica(tipo, context);
        this.titolo = getTitolo(tipo, context);
        this.descrizioneEstesa = Utility.getValoreDaChiaveRisorsaFile("caratteristica_" + tipo + "_descrizione", context);
    }

    public static String getTitolo(tipoCaratteristica tipo, Context context) {
        return Utility.getValoreDaChiaveRisorsaFile("caratteristica_" + tipo + "_titolo", context);
    }

    /**
     * The characteristics of a group; tutte gives the 16 kingdom indicators (dinastia is the
     * dynasty's own score, not an indicator).
     */
    public static ArrayList<tipoCaratteristica> getCaratteristicaPerRaggruppo(tipoRaggruppoCaratteristica raggruppo) {
        ArrayList<tipoCaratteristica> lista = new ArrayList<>();
        if (raggruppo == tipoRaggruppoCaratteristica.tutte) {
            for (tipoCaratteristica t : tipoCaratteristica.values()) {
                if (t != tipoCaratteristica.dinastia) lista.add(t);
            }
        }
        return lista;
    }
}
