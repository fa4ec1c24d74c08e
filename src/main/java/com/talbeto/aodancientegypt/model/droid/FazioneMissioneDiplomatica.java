package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

/**
 * A diplomatic mission (Parametri.MISDIP_*) with a faction: its title and the text of the
 * relations log, from the keys misdip_<tipo>_titolo and misdip_<tipo>_registro (_FAZIONE_ is the
 * faction's name).
 */
public class FazioneMissioneDiplomatica {
    public String titolo;
    public String registro;

    public FazioneMissioneDiplomatica(int tipoMissione, DatiFazione datiFazione, Fazione fazione, Context context) {
        String nome = fazione.nome != null ? fazione.nome : "";
        this.titolo = Utility.getValoreDaChiaveRisorsaFile("misdip_" + tipoMissione + "_titolo", context);
        this.registro = Utility.getValoreDaChiaveRisorsaFile("misdip_" + tipoMissione + "_registro", context).replace("_FAZIONE_", nome);
    }
}
