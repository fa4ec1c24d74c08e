package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.aodancientegypt.MainActivity;
import com.talbeto.aodancientegypt.Parametri;

import java.util.ArrayList;

/**
 * A faction of the game (TB_Dati_Fazione). Faction 0 is the player; num_atto is the last act the
 * faction plays in. The name comes from loc_ui_mng_loc_fazione_descrizione_<id>, the colour from
 * mng_colore_<colore>.
 */
public class DatiFazione {
    public int Id;
    public String nome;
    public int colore;
    public int stato;
    public int politica_estera;
    public int temperamento;
    public int liv_sfida;
    public int num_atto;
    public String cognome_dinastia;

    public static final String[] COGNOMI_DINASTIE = {"Amenemhat", "Senusret", "Ahmose", "Thutmose", "Ramesses", "Seti", "Psamtik", "Nectanebo"};

    // Seeds per act: id, colore, politica_estera, temperamento, liv_sfida (the ids are those of the act's cities)
    private static final int[][][] FAZIONI_ATTO = {
            {},
            {{1, 1, 2, 2, 1}, {2, 2, 1, 1, 1}, {4, 3, 2, 3, 1}, {6, 4, 3, 2, 1}},
            {{5, 5, 2, 2, 2}, {6, 4, 3, 2, 2}, {11, 6, 3, 3, 2}, {24, 7, 1, 2, 2}},
            {{5, 5, 2, 2, 2}, {9, 8, 2, 3, 3}, {11, 6, 3, 3, 3}, {21, 9, 1, 1, 2}},
            {{2, 2, 1, 1, 3}, {3, 10, 2, 2, 3}, {10, 11, 3, 3, 3}, {12, 12, 2, 3, 3}},
            {{12, 12, 2, 3, 3}, {13, 1, 3, 3, 3}, {14, 3, 2, 2, 3}, {15, 5, 1, 2, 3}, {18, 8, 3, 2, 3}}
    };

    public DatiFazione(int Id, String nome, int colore, int stato, int politica_estera, int temperamento, int liv_sfida, int num_atto, String cognome_dinastia) {
        this.Id = Id;
        this.nome = nome;
        this.colore = colore;
        this.stato = stato;
        this.politica_estera = politica_estera;
        this.temperamento = temperamento;
        this.liv_sfida = liv_sfida;
        this.num_atto = num_atto;
        this.cognome_dinastia = cognome_dinastia;
    }

    /**
     * Writes the factions of the act; a faction already in the game keeps its row and state.
     * They start in truce with the player, as their first relation says. An act outside 1 to 5 adds none.
     */
    public static void generaFazioni(int num_atto, Context context) {
        ArrayList<DatiFazione> lista = new ArrayList<DatiFazione>();
        if (num_atto > 0 && num_atto < FAZIONI_ATTO.length) {
            for (int[] f : FAZIONI_ATTO[num_atto]) {
                String nome = Utility.getValoreDaChiaveRisorsaFile("loc_ui_mng_loc_fazione_descrizione_" + f[0], context);
                lista.add(new DatiFazione(f[0], nome, f[1], Parametri.STATO_TREGUA(), f[2], f[3], f[4], num_atto,
                        COGNOMI_DINASTIE[Utility.getNumero(0, COGNOMI_DINASTIE.length)]));
            }
        }
        DataBaseBOT db = MainActivity.getInstance() != null ? MainActivity.getInstance().getDb() : new DataBaseBOT(context);
        db.inserisciDatiFazione(lista);
    }

    public static DatiFazione getFazioneByID(int id, Context context) {
        ArrayList<DatiFazione> lista = getLista("id=?", new String[]{String.valueOf(id)}, context);
        return lista.isEmpty() ? null : lista.get(0);
    }

    // The factions of the acts before num_atto not yet defeated; id_escluso is left out (0: the player)
    public static ArrayList<DatiFazione> getListaFazioniDaSconfiggereByAtto(int num_atto, int id_escluso, Context context) {
        return getLista("num_atto<? AND id<>0 AND id<>? AND stato<>?",
                new String[]{String.valueOf(num_atto), String.valueOf(id_escluso), String.valueOf(Parametri.STATO_SCONFITTA())}, context);
    }

    public static ArrayList<DatiFazione> getListaFazioneSconfitteByAtto(int num_atto, int id_escluso, Context context) {
        return getLista("num_atto=? AND id<>0 AND id<>? AND stato=?",
                new String[]{String.valueOf(num_atto), String.valueOf(id_escluso), String.valueOf(Parametri.STATO_SCONFITTA())}, context);
    }

    public static ArrayList<DatiFazione> getListaFazioneByAtto(int num_atto, int id_escluso, Context context) {
        return getLista("num_atto=? AND id<>0 AND id<>?", new String[]{String.valueOf(num_atto), String.valueOf(id_escluso)}, context);
    }

    // Armies a faction raises: more for a higher challenge and a more expansionist policy
    public static int[] calcolaMinMaxNumEserciti(DatiFazione fazione, Context context) {
        return new int[]{fazione.liv_sfida, fazione.liv_sfida + fazione.politica_estera};
    }

    // Army levels: from the challenge level up, wider for an aggressive temper, at most ESERCITO_MAX_LIVELLO
    public static int[] calcolaLivelloMinMaxEsercito(DatiFazione fazione) {
        return new int[]{fazione.liv_sfida, Math.min(fazione.liv_sfida + fazione.temperamento, Parametri.ESERCITO_MAX_LIVELLO() + 1)};
    }

    private static ArrayList<DatiFazione> getLista(String where, String[] valori, Context context) {
        DataBaseBOT db = MainActivity.getInstance() != null ? MainActivity.getInstance().getDb() : new DataBaseBOT(context);
        SQLiteDatabase sqdb = db.getReadableDb();
        ArrayList<DatiFazione> lista = new ArrayList<DatiFazione>();
        try {
            String sql = " SELECT * FROM TB_Dati_Fazione WHERE " + where + " ORDER BY id ASC";
            Log.e("DATABASEBOT_LOG", sql);
            Cursor csr = sqdb.rawQuery(sql, valori);
            while (csr.moveToNext()) {
                lista.add(new DatiFazione(csr.getInt(csr.getColumnIndex("id")), csr.getString(csr.getColumnIndex("nome")),
                        csr.getInt(csr.getColumnIndex("colore")), csr.getInt(csr.getColumnIndex("stato")),
                        csr.getInt(csr.getColumnIndex("politica_estera")), csr.getInt(csr.getColumnIndex("temperamento")),
                        csr.getInt(csr.getColumnIndex("liv_sfida")), csr.getInt(csr.getColumnIndex("num_atto")),
                        csr.getString(csr.getColumnIndex("cognome_dinastia"))));
            }
            csr.close();
        } catch (Exception e) {
            String error = e.getMessage();
            if (error != null) {
                Log.e("SSS. Error", error);
            }
        } finally {
            if (MainActivity.getInstance() == null) {
                db.closeDB();
            }
        }
        return lista;
    }
}
