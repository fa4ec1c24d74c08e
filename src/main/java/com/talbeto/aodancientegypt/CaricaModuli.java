package com.talbeto.aodancientegypt;

import android.content.Context;

import com.talbeto.aodancientegypt.model.droid.elementoPotenziamento;

import java.util.ArrayList;

/**
 * Upgrades owned by the player and XP packs bought in the store.
 */
public class CaricaModuli {

    // Lista_Potenziamenti holds the codes of the owned upgrades separated by ";".
    public static ArrayList<elementoPotenziamento> getPotenziamentiUtente(Context context) {
        ArrayList<elementoPotenziamento> lista = new ArrayList<>();
        String elenco = appSettings.getset_stringa(context, appSettings.Lista_PotenziamentiKeyName, appSettings.Lista_PotenziamentiDefault, false, "");
        for (String codice : elenco.split(";")) {
            if (!codice.trim().equals("")) {
                lista.add(new elementoPotenziamento(codice.trim()));
            }
        }
        return lista;
    }

    // XP of a pack from its upper-case product code, e.g. "XP_1000" gives 1000; 0 for other products.
    public static int getPuntiEspansioneAcquistata(String codiceProdotto) {
        if (codiceProdotto.startsWith("XP_")) {
            return Integer.parseInt(codiceProdotto.substring(3));
        }
        return 0;
    }

    // Credits the bought XP to the spendable balance puntiXP (SplashScreen keeps the bought total).
    public static void assegnaPuntiXPComprati(int punti, Context context) {
        int puntiXP = appSettings.getset_integer(context, appSettings.puntiXP_KeyName, appSettings.puntiXP_Default, false, 0);
        appSettings.getset_integer(context, appSettings.puntiXP_KeyName, appSettings.puntiXP_Default, true, puntiXP + punti);
    }
}
