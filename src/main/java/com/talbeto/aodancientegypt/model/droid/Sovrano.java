package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The ruler: a character with a nickname, an age, a life span, a title and traits.
 */
public class Sovrano extends Personaggio {
    public String soprannome = "";
    public int numImg;
    public int età;
    public int etàMax;
    public String indiceTratti = ""; // nomi dei tratti separati da ";"
    public String titolo = "";
    public ArrayList<tipoTratto> listaTratti = new ArrayList<>();

    public static final int NUM_SOPRANNOMI = 6; // chiavi sovrano_soprannome_1..6
    public static final int NUM_TRATTI = 2;

    /**
     * A new ruler of the dynasty cognome (sesso 1 male, 0 female): nickname, age 18..35, life span
     * 45..74 years, the title of king or queen and two different traits. The caller sets the name
     * and the portrait.
     */
    public Sovrano(String cognome, int sesso, Context context) {
        super(context);
        this.cognome = cognome;
        this.isMaschio = sesso == 1 ? 1 : 0;
        this.soprannome = Utility.getValoreDaChiaveRisorsaFile("sovrano_soprannome_" + Utility.getNumero(1, NUM_SOPRANNOMI + 1), context);
        this.età = Utility.getNumero(18, 36);
        this.etàMax = Utility.getNumero(45, 75);
        this.titolo = Utility.getValoreDaChiaveRisorsaFile(sesso == 1 ? "personaggio_re" : "personaggio_regina", context);

        ArrayList<tipoTratto> disponibili = new ArrayList<>();
        for (tipoTratto t : tipoTratto.values()) disponibili.add(t);
        while (listaTratti.size() < NUM_TRATTI) {
            tipoTratto t = disponibili.remove(Utility.getNumero(0, disponibili.size()));
            // fortunato and sfortunato cancel each other out: never both
            if ((t == tipoTratto.tratto_fortunato && listaTratti.contains(tipoTratto.tratto_sfortunato))
                    || (t == tipoTratto.tratto_sfortunato && listaTratti.contains(tipoTratto.tratto_fortunato))) continue;
            listaTratti.add(t);
        }
        this.indiceTratti = TextUtils.join(";", listaTratti);
    }

    /**
     * The ruler stored with personaggio id idPersonaggio.
     */
    public Sovrano(int idPersonaggio, Context context) {
        super(idPersonaggio, context);
        DatiPersonaggio dp = DatiPersonaggio.getDatiPersonaggio(idPersonaggio, context);
        if (dp != null) {
            this.soprannome = dp.soprannome;
            this.età = dp.eta;
            this.etàMax = dp.etaMax;
            this.numImg = dp.numImg;
            this.titolo = dp.titolo;
            this.indiceTratti = dp.indiceTratti;
            if (dp.indiceTratti != null) {
                for (String nomeTratto : dp.indiceTratti.split(";")) {
                    if (!nomeTratto.isEmpty()) listaTratti.add(tipoTratto.valueOf(nomeTratto));
                }
            }
        }
    }
}
