package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.MainActivity;
import com.talbeto.aodancientegypt.Parametri;

import java.util.ArrayList;

/**
 * Raises armies. The player's army waits in region 1 (Memphis); another faction's army defends
 * the region of one of its cities.
 */
public class Esercito {

    /**
     * Writes the army of fazione, of level livello: livello units of the kind tipoUnita; indice numbers the
     * faction's armies of the act. Returns the army with its new id.
     */
    public static DatiEsercito creaEsercito(DatiFazione fazione, int livello, int tipoUnita, int num_atto, int indice, boolean giocatore, Context context) {
        DataBaseBOT db = MainActivity.getInstance() != null ? MainActivity.getInstance().getDb() : new DataBaseBOT(context);
        int regione = 1;
        int stato = Parametri.ES_STATO_INATTESA();
        if (!giocatore) {
            ArrayList<DatiCitta> citta = DatiCitta.getListaCittaByFazione(fazione.Id, context);
            if (!citta.isEmpty()) regione = citta.get(indice % citta.size()).regione;
            stato = Parametri.ES_STATO_DIFESA_REGIONE();
        }
        DatiEsercito esercito = new DatiEsercito(fazione.nome + " " + (indice + 1), fazione.Id, regione, 0, stato, livello, 0, num_atto);
        esercito.Id = (int) db.inserisciDatiEsercito(esercito);
        db.inserisciDatiEsercitoUnita(esercito.Id, tipoUnita, livello);
        return esercito;
    }
}
