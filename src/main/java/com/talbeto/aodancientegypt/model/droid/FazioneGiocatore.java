package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.MainActivity;
import com.talbeto.aodancientegypt.appSettings;

/**
 * The player's kingdom (faction 0): its name is kept in the setting Fazione_Nome and on faction 0
 * in TB_Dati_Fazione, where the faction lists and the armies read it.
 */
public class FazioneGiocatore {
    public String nomeRegno;
    private Context context;

    public FazioneGiocatore(Context context) {
        this.context = context;
        this.nomeRegno = appSettings.getset_stringa(context, appSettings.Fazione_NomeKeyName, appSettings.Fazione_NomeDefault, false, "");
    }

    /**
     * Stores the kingdom name. rinomina is true when an existing kingdom is renamed rather than
     * named at the start of a game; the name is stored the same way.
     */
    public void salvaNuovoNome(String nome, boolean rinomina) {
        appSettings.getset_stringa(context, appSettings.Fazione_NomeKeyName, appSettings.Fazione_NomeDefault, true, nome);
        this.nomeRegno = nome;

        DataBaseBOT db = MainActivity.getInstance() != null ? MainActivity.getInstance().getDb() : new DataBaseBOT(context);
        db.aggiornaNomeFazione(0, nome);
        if (MainActivity.getInstance() == null) {
            db.closeDB();
        }
    }
}
