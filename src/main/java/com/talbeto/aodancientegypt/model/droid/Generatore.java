package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;
import com.talbeto.aodancientegypt.appSettings;

/**
 * Generates values and texts at random.
 */
public class Generatore {

    public static final int NUM_TITOLI = 3; // chiavi generatore_titolo_m_1..3 e generatore_titolo_f_1..3

    /**
     * Points of a benefit (livello > 0) or a cost (livello < 0): a random value in band |livello|
     * of the arrow bands (1: 1..50, 2: 51..100, 3: 101..200, 4: 201..400, 5 and more: 401..800),
     * with the sign of livello. getValore(0) is 0, "no value".
     */
    public static int getValore(int livello) {
        if (livello == 0) return 0;
        int[] fasce = {0, Parametri.SIMBOLO_VALORE_FASCIA_1(), Parametri.SIMBOLO_VALORE_FASCIA_2(),
                Parametri.SIMBOLO_VALORE_FASCIA_3(), Parametri.SIMBOLO_VALORE_FASCIA_4(), Parametri.SIMBOLO_VALORE_FASCIA_5()};
        int banda = Math.min(Math.abs(livello), fasce.length - 1);
        int valore = Utility.getNumero(fasce[banda - 1] + 1, fasce[banda] + 1);
        return livello > 0 ? valore : -valore;
    }

    /**
     * The percentage change of a trait or effect (InfluenzaCaratteristiche.modificatore). The
     * callers pick the strength themselves and print the value they pass ("A -3 gives ... -3"),
     * so the base is kept as it is, sign included; 0 stays 0.
     */
    public static int getModificatoreTratto(int base) {
        return base;
    }

    /**
     * The honorific that replaces _TITOLO_: one of the titles for the ruler's sex, read from the
     * ImgSovrano portrait key (par_male_... or par_female_...).
     */
    public static String generaTitolo(Context context) {
        String img = appSettings.getset_stringa(context, "ImgSovrano", "par_male_01_re", false, "");
        String sesso = img.startsWith("par_female_") ? "f" : "m";
        return Utility.getValoreDaChiaveRisorsaFile("generatore_titolo_" + sesso + "_" + Utility.getNumero(1, NUM_TITOLI + 1), context);
    }
}
