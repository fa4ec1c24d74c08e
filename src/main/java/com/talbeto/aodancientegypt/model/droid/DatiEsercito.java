/*
 * Maps armies from TB_Dati_Esercito and works out how military strength is split among factions.
 * One query lists a faction's armies in id order. The other groups army levels per faction and
 * divides them by the total for the same area, inside SQL. Both use the running MainActivity's
 * database when present; otherwise they open a DataBaseBOT and close it in finally.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.aodancientegypt.MainActivity;

import java.util.ArrayList;

/**
 * An army (TB_Dati_Esercito): stato is one of Parametri.ES_STATO_*, citta 0 for an army in the field.
 */
public class DatiEsercito {
    public int Id;
    public String nome;
    public int fazione;
    public int regione;
    public int citta;
    public int stato;
    public int livello;
    public int generale;
    public int num_atto;

    public DatiEsercito(String nome, int fazione, int regione, int citta, int stato, int livello, int generale, int num_atto) {
        this.nome = nome;
        this.fazione = fazione;
        this.regione = regione;
        this.citta = citta;
        this.stato = stato;
        this.livello = livello;
        this.generale = generale;
        this.num_atto = num_atto;
    }

    public static ArrayList<DatiEsercito> getDatiEsercitoByFazione(int id_fazione, Context context) {
        DataBaseBOT db = MainActivity.getInstance() != null ? MainActivity.getInstance().getDb() : new DataBaseBOT(context);
        SQLiteDatabase sqdb = db.getReadableDb();
        ArrayList<DatiEsercito> lista = new ArrayList<DatiEsercito>();
        try {
            String sql = " SELECT * FROM TB_Dati_Esercito WHERE fazione=? ORDER BY id ASC";
            Log.e("DATABASEBOT_LOG", sql);
            Cursor csr = sqdb.rawQuery(sql, new String[]{String.valueOf(id_fazione)});
            // A fresh cursor sits before the first row, so moveToNext alone visits every row, and
            // an empty result skips the loop.
            while (csr.moveToNext()) {
                DatiEsercito es = new DatiEsercito(csr.getString(csr.getColumnIndex("nome")), csr.getInt(csr.getColumnIndex("fazione")),
                        csr.getInt(csr.getColumnIndex("regione")), csr.getInt(csr.getColumnIndex("citta")), csr.getInt(csr.getColumnIndex("stato")),
                        csr.getInt(csr.getColumnIndex("livello")), csr.getInt(csr.getColumnIndex("generale")), csr.getInt(csr.getColumnIndex("num_atto")));
                // The constructor takes no id, so it is set from the row afterwards.
                es.Id = csr.getInt(csr.getColumnIndex("id"));
                lista.add(es);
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

    /**
     * Each faction's share, in percent, of the army levels in the region (0: every region).
     */
    public static ArrayList<PresenzaMilitare> getPresenzaMilitareFazioniByRegione(int id_regione, Context context) {
        DataBaseBOT db = MainActivity.getInstance() != null ? MainActivity.getInstance().getDb() : new DataBaseBOT(context);
        SQLiteDatabase sqdb = db.getReadableDb();
        ArrayList<PresenzaMilitare> lista = new ArrayList<PresenzaMilitare>();
        try {
            // Both WHERE clauses use the same filter, so numerator and denominator cover the same
            // armies. The bound value is text, so CAST is needed for it to equal the integer 0
            // that selects every region. SUM*100/SUM is integer division and truncates: faction
            // sums 3 and 4 out of a total of 7 give 42 and 57, which add up to 99, not 100.
            String sql = " SELECT fazione, SUM(livello) * 100 / (SELECT SUM(livello) FROM TB_Dati_Esercito WHERE CAST(? AS INTEGER)=0 OR regione=?) AS percentuale"
                    + " FROM TB_Dati_Esercito WHERE CAST(? AS INTEGER)=0 OR regione=? GROUP BY fazione ORDER BY fazione ASC";
            Log.e("DATABASEBOT_LOG", sql);
            String regione = String.valueOf(id_regione);
            // The four placeholders are bound in order, and all take the same region value.
            Cursor csr = sqdb.rawQuery(sql, new String[]{regione, regione, regione, regione});
            while (csr.moveToNext()) {
                // Columns are read by position: 0 is fazione, 1 is percentuale.
                lista.add(new PresenzaMilitare(csr.getInt(0), csr.getInt(1)));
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
