package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;

import java.util.ArrayList;

/**
 * The royal council: every castle title held by a character (id_soggetto_1) gives a member. The
 * council is active from CONSIGLIO_MEMBRI_MIN members; then each member votes once, in favour on
 * a 50% roll, when the council is built.
 */
public class ConsiglioRistretto {
    public int     membriTotali;
    public boolean attivo;
    public int     votiFavorevoli;
    public String  membriFavorevoli = "";   // names of the members in favour, comma separated

    public ConsiglioRistretto(ArrayList<DatiCastelloElementi> listaTitoli, Context context) {
        ArrayList<Integer> membri = new ArrayList<Integer>();
        for (DatiCastelloElementi titolo : listaTitoli) {
            if (titolo.id_soggetto_1 > 0) membri.add(titolo.id_soggetto_1);
        }
        membriTotali = membri.size();
        attivo = membriTotali >= Parametri.CONSIGLIO_MEMBRI_MIN();
        if (!attivo) return;
        for (int idPersonaggio : membri) {
            if (Utility.getNumero(0, 100) < 50) {
                votiFavorevoli++;
                DatiPersonaggio membro = DatiPersonaggio.getDatiPersonaggio(idPersonaggio, context);
                if (membro != null) {
                    membriFavorevoli += (membriFavorevoli.isEmpty() ? "" : ", ") + membro.nomeCompleto;
                }
            }
        }
    }
}
