/*
 * Turns a friendship score and a faction state into an attitude. The fields start with neutral
 * values. They are then overwritten as hostile when the score is 30 or lower or the faction is at
 * war, or as friendly when the score is 70 or higher. Each attitude sets an image name, label,
 * emoji, greeting key and diplomacy modifier.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;
import com.talbeto.aodancientegypt.R;

import java.util.Locale;

public class LeaderAmicizia {
    public int punteggio;
    public int modIntesaDiplomatica;
    public String modificatore;
    public String simboloFelicita;
    public String url_immagine;
    public String etichetta;
    public String chiaveSaluto;

    public LeaderAmicizia(int _punteggio, int _stato_fazione, Context context) {
        punteggio = _punteggio;
        url_immagine = "fazione_neutra";
        etichetta = context.getString(R.string.mng_fazione_eti_atteggiamento_neutrale);
        modIntesaDiplomatica = 0;
        modificatore = " ---";
        simboloFelicita = "\uD83D\uDE10";
        chiaveSaluto="neutrale";

        //se si è in guerra l'atteggiamento diventa sempre ostile a prescindere dal valore di amicizia
        if (punteggio <= 30 || _stato_fazione == Parametri.STATO_GUERRA()) {

            // The hostile modifier is the negated half of the diplomacy modifier, with integer
            // division. For example, 15 gives -7.
            modIntesaDiplomatica = -Parametri.RELAZIONI_MODIFICATORE_DIPLOMAZIA() / 2;
            // No sign is added here because the value is already negative. With %02d, -7 prints as
            // "-7", giving "-7 %".
            modificatore =String.format(Locale.US,"%02d",modIntesaDiplomatica)+" %";

            url_immagine = "fazione_ostile";
            etichetta = context.getString(R.string.mng_fazione_eti_atteggiamento_ostile);
            simboloFelicita = "\uD83D\uDE14";
            chiaveSaluto="ostile";

        } else if (punteggio >= 70) {
            //amichevole
            url_immagine = "fazione_felice";
            etichetta = context.getString(R.string.mng_fazione_eti_atteggiamento_amichevole);
            modIntesaDiplomatica = Parametri.RELAZIONI_MODIFICATORE_DIPLOMAZIA();
            // The value is zero-padded and prefixed with a plus. For example, 8 becomes " +08 %".
            modificatore = " +" + String.format(Locale.US,"%02d",modIntesaDiplomatica)+" %";
            simboloFelicita = "\uD83D\uDE0A";
            chiaveSaluto="amichevole";
        }
    }
}
