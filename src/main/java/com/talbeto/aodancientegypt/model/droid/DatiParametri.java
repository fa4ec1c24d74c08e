/*
 * Both public getters pass the String.valueOf text of their enum constant as the row name and
 * share one lookup. getValore borrows the shared DataBaseBOT when MainActivity exists, otherwise
 * it opens and later closes its own.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.aodancientegypt.MainActivity;

/**
 * Reads the game parameters of TB_Dati_Parametri, one row per enum name (tipoParametro,
 * tipoCaratteristica). Writes go through DataBaseBOT.aggiornaParametro. A missing
 * row or a failed query gives 0.
 */
public class DatiParametri {

    public static int getValoreParametro(tipoParametro tipo, Context context) {
        return getValore(String.valueOf(tipo), context);
    }

    public static int getValoreCaratteristica(tipoCaratteristica tipo, Context context) {
        return getValore(String.valueOf(tipo), context);
    }

    /**
     * valore starts at 0 and is overwritten only when a row is found. If several rows carry the
     * same name, the first one the cursor returns wins.
     */
    private static int getValore(String nome, Context context) {
        DataBaseBOT db = null;
        if (MainActivity.getInstance() != null) {
            db = MainActivity.getInstance().getDb();
        } else {
            db = new DataBaseBOT(context);
        }
        int valore = 0;
        try {
            SQLiteDatabase sqdb = db.getReadableDb();
            String sql = " SELECT valore FROM TB_Dati_Parametri WHERE nome=?";
            Log.e("DATABASEBOT_LOG", sql);
            Cursor csr = sqdb.rawQuery(sql, new String[]{nome});
            if (csr.moveToFirst()) {
                valore = csr.getInt(csr.getColumnIndex("valore"));
            }
            csr.close();
        } catch (Exception e) {
            String error = e.getMessage();
            if (error != null) {
                Log.e("SSS. Error", error);
            }
        } finally {
            // Closing is limited to the instance created above, so the shared connection is never
            // closed here.
            if (MainActivity.getInstance() == null) {
                db.closeDB();
            }
        }
        return valore;
    }
}
