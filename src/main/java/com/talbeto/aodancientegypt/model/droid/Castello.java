package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.R;

import java.util.ArrayList;

/**
 * Summary of the palace for PageCastello, read from TB_Dati_Castello_Elementi and the game
 * parameters. For cimeli, titoli and ospiti the first count is the elements given to someone
 * (id_soggetto_1), the second all the elements owned. A reward with turns left is a mission to
 * complete; one at 0 turns is a reward to collect.
 */
public class Castello {
    public int cimeliAttivi, cimeli;
    public int titoliAttivi, titoli;
    public int ospitiAttivi, ospiti;
    public int rewardsDaCompletare, rewardsDaRiscuotere;
    public int livello;
    public int livelloMax = 10;     // livello massimo del palazzo
    public int motto;
    public String url_immagine_piccola = "castello_small";
    public ArrayList<DatiCastelloElementi> listaTitoli;
    public ArrayList<AzioneGestionale> listaAzioni = new ArrayList<AzioneGestionale>();

    public Castello(Context context) {
        ArrayList<DatiCastelloElementi> lista = DatiCastelloElementi.getListaElementi(context, tipoElementoCastello.cimelio);
        cimeli = lista.size();
        cimeliAttivi = contaAssegnati(lista);
        listaTitoli = DatiCastelloElementi.getListaElementi(context, tipoElementoCastello.titolo);
        titoli = listaTitoli.size();
        titoliAttivi = contaAssegnati(listaTitoli);
        lista = DatiCastelloElementi.getListaElementi(context, tipoElementoCastello.ospite);
        ospiti = lista.size();
        ospitiAttivi = contaAssegnati(lista);
        for (DatiCastelloElementi reward : DatiCastelloElementi.getListaElementi(context, tipoElementoCastello.reward)) {
            if (reward.durata > 0) rewardsDaCompletare++;
            else rewardsDaRiscuotere++;
        }
        livello = DatiParametri.getValoreParametro(tipoParametro.castello, context);
        motto = DatiParametri.getValoreParametro(tipoParametro.motto, context);

        //carte delle liste del castello
        listaAzioni.add(new AzioneGestionale(context.getString(R.string.cst_cimeli_eti), context.getString(R.string.cst_lista_cimeli_descrizione),
                "", "cst_lista_cimeli_small", tipoAzioneGestionale.listaCimeli, true, cimeliAttivi, cimeli));
        listaAzioni.add(new AzioneGestionale(context.getString(R.string.cst_titoli_eti), context.getString(R.string.cst_lista_titoli_descrizione),
                "", "cst_lista_titoli_small", tipoAzioneGestionale.listaTitoli, true, titoliAttivi, titoli));
        listaAzioni.add(new AzioneGestionale(context.getString(R.string.cst_ospiti_eti), context.getString(R.string.cst_lista_ospiti_descrizione),
                "", "cst_lista_ospiti_small", tipoAzioneGestionale.listaOspiti, true, ospitiAttivi, ospiti));
    }

    private static int contaAssegnati(ArrayList<DatiCastelloElementi> lista) {
        int n = 0;
        for (DatiCastelloElementi e : lista) {
            if (e.id_soggetto_1 > 0) n++;
        }
        return n;
    }
}
