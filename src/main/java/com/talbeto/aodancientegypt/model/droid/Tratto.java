/*
 * Builds one ruler trait from a tipoTratto constant. The title and description are string
 * resources keyed by the constant's name, and the image name is that name. A switch decides what
 * the trait changes: indicator modifiers, or shifts to event chances. The same two lists are used
 * twice: to write the readable effect line, and to build an Effetto of kind aturni that runs for
 * Parametri.MAX_NUM_TRIMESTRI_EFFETTO_SOVRANO().
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;
import com.talbeto.aodancientegypt.R;

import java.util.ArrayList;

/**
 * A trait of the ruler and the lasting effect it has on the kingdom (same pattern as Catastrofe):
 * texts from the keys <tipo>_titolo and <tipo>_descrizione, image named as the type.
 */
public class Tratto {
    public Effetto effetto;
    public String titolo,
                  descrizione,
                  descrizioneEffetti,
                  url_immagine;

    public Tratto(tipoTratto tipo, Context context) {
        // The image key is the bare constant name, e.g. "tratto_saggio", with no suffix.
        url_immagine = String.valueOf(tipo);
        // Keys look like "tratto_saggio_titolo". A key with no resource gives "" through Utility
        // rather than an error.
        titolo = Utility.getValoreDaChiaveRisorsaFile(tipo + "_titolo", context);
        descrizione = Utility.getValoreDaChiaveRisorsaFile(tipo + "_descrizione", context);

        ArrayList<InfluenzaCaratteristiche> modificatori = new ArrayList<>();
        ArrayList<InfluenzaPercentuali> percentuali = new ArrayList<>();
        // Every tipoTratto constant has a case. The first seven fill only modificatori and the
        // last two only percentuali, so the other list stays empty and adds nothing to the effect
        // text.
        switch (tipo) {
            case tratto_coraggioso:
                aggiungi(modificatori, 2, tipoCaratteristica.esercito);
                aggiungi(modificatori, 1, tipoCaratteristica.nobilta);
                break;
            case tratto_saggio:
                aggiungi(modificatori, 2, tipoCaratteristica.scienza);
                aggiungi(modificatori, 1, tipoCaratteristica.cultura);
                break;
            case tratto_devoto:
                aggiungi(modificatori, 2, tipoCaratteristica.chiesa);
                aggiungi(modificatori, 1, tipoCaratteristica.popolo);
                break;
            case tratto_ambizioso:
                aggiungi(modificatori, 1, tipoCaratteristica.commercio);
                aggiungi(modificatori, 1, tipoCaratteristica.oro);
                aggiungi(modificatori, -1, tipoCaratteristica.popolo);
                break;
            case tratto_generoso:
                aggiungi(modificatori, 2, tipoCaratteristica.popolo);
                aggiungi(modificatori, -1, tipoCaratteristica.oro);
                break;
            case tratto_crudele:
                aggiungi(modificatori, 1, tipoCaratteristica.esercito);
                aggiungi(modificatori, -2, tipoCaratteristica.popolo);
                break;
            case tratto_pigro:
                aggiungi(modificatori, 1, tipoCaratteristica.nobilta);
                aggiungi(modificatori, -1, tipoCaratteristica.infrastrutture);
                break;
            case tratto_fortunato:
                // Lucky takes 5 points off the misfortune event chance; unlucky below adds 5.
                percentuali.add(new InfluenzaPercentuali(tipoEvento.sfortuna, -5));
                break;
            case tratto_sfortunato:
                percentuali.add(new InfluenzaPercentuali(tipoEvento.sfortuna, 5));
                break;
        }

        // "EACH SEASON: Army +2; ..." then "Misfortune events -5%; " as in Catastrofe.
        descrizioneEffetti = context.getString(R.string.caratteristica_trimestre).toUpperCase() + ": ";
        // A "+" is prefixed only to positive values: negatives carry their own minus, and zero
        // shows bare. A stored modificatore of 2 on esercito appends "<army title> +2; ".
        for (InfluenzaCaratteristiche m : modificatori) {
            descrizioneEffetti += Caratteristica.getTitolo(m.tipoCar, context) + " " + (m.modificatore > 0 ? "+" : "") + m.modificatore + "; ";
        }
        for (InfluenzaPercentuali p : percentuali) {
            // The label key is built from the event name, here "tipo_evento_sfortuna_eti", so a -5
            // shift appends "<label> -5%; ".
            descrizioneEffetti += Utility.getValoreDaChiaveRisorsaFile("tipo_evento_" + p.tipo + "_eti", context) + " " + (p.perc > 0 ? "+" : "") + p.perc + "%; ";
        }

        // The effect's type string is the trait constant's name, the same as the image key.
        effetto = new Effetto(String.valueOf(tipo), titolo, descrizione, url_immagine, Parametri.MAX_NUM_TRIMESTRI_EFFETTO_SOVRANO(), modificatori, percentuali, tipoEffetto.aturni);
    }

    /**
     * The base value from the switch is not stored as is; Generatore.getModificatoreTratto turns
     * it into the modifier, and 0 is passed as the second constructor argument.
     */
    private static void aggiungi(ArrayList<InfluenzaCaratteristiche> lista, int base, tipoCaratteristica tipo) {
        lista.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(base), 0, tipo));
    }
}
