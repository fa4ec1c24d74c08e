/*
 * Reads palace elements from TB_Dati_Castello_Elementi into DatiCastelloElementi objects. Both
 * public lookups pass one SQL string and one bound value to the private getElementi, which turns
 * every cursor row into an object. The by-id lookup then keeps the first row, or returns null. The
 * database is the running MainActivity's when there is one; otherwise a DataBaseBOT is opened for
 * the call and closed when it ends.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.aodancientegypt.MainActivity;

import java.util.ArrayList;

/**
 * One element of the palace (TB_Dati_Castello_Elementi): a cimelio, titolo, ospite or reward.
 * id_soggetto_1 is the character or enterprise it is given to (0 = none); durata the turns left.
 */
public class DatiCastelloElementi {
    public int Id;
    public int codice;
    public int id_soggetto_1;
    public int durata;

    public DatiCastelloElementi(tipoElementoCastello tipo, int codice, int id_soggetto_1, int durata) {
        this.codice = codice;
        this.id_soggetto_1 = id_soggetto_1;
        this.durata = durata;
    }

    /**
     * getElementi uses this form for rows it reads back, because the id comes from the table. The
     * four-argument form leaves Id at 0.
     */
    public DatiCastelloElementi(int Id, tipoElementoCastello tipo, int codice, int id_soggetto_1, int durata) {
        this(tipo, codice, id_soggetto_1, durata);
        this.Id = Id;
    }

    /**
     * The elements of one type, oldest first; empty when there are none.
     */
    public static ArrayList<DatiCastelloElementi> getListaElementi(Context context, tipoElementoCastello tipo) {
        // String.valueOf(tipo) binds the enum's toString, which has to equal the stored tipo text
        // for any row to match.
        return getElementi(" SELECT * FROM TB_Dati_Castello_Elementi WHERE tipo=? ORDER BY id ASC", String.valueOf(tipo), context);
    }

    /**
     * The element with this id, or null.
     */
    public static DatiCastelloElementi getElementoCastelloByID(int id, Context context) {
        ArrayList<DatiCastelloElementi> lista = getElementi(" SELECT * FROM TB_Dati_Castello_Elementi WHERE id=?", String.valueOf(id), context);
        return lista.isEmpty() ? null : lista.get(0);
    }

    private static ArrayList<DatiCastelloElementi> getElementi(String sql, String parametro, Context context) {
        DataBaseBOT db = null;
        // Reuse the activity's open database when the app is running; otherwise open one for this
        // read only.
        if (MainActivity.getInstance() != null) {
            db = MainActivity.getInstance().getDb();
        } else {
            db = new DataBaseBOT(context);
        }
        SQLiteDatabase sqdb = db.getReadableDb();
        ArrayList<DatiCastelloElementi> lista = new ArrayList<DatiCastelloElementi>();
        try {
            Log.e("DATABASEBOT_LOG", sql);
            Cursor csr = sqdb.rawQuery(sql, new String[]{parametro});
            if (csr.moveToFirst()) {
                do {
                    // valueOf throws on tipo text that is not a constant name. The catch then ends
                    // the loop, and the rows already added are still returned.
                    lista.add(new DatiCastelloElementi(csr.getInt(csr.getColumnIndex("id")), tipoElementoCastello.valueOf(csr.getString(csr.getColumnIndex("tipo"))),
                            csr.getInt(csr.getColumnIndex("codice")), csr.getInt(csr.getColumnIndex("id_soggetto_1")),
                            csr.getInt(csr.getColumnIndex("durata"))));
                } while (csr.moveToNext());
            }
            csr.close();
        } catch (Exception e) {
            String error = e.getMessage();
            if (error != null) {
                Log.e("SSS. Error", error);
            }
        } finally {
            // Only a DataBaseBOT opened in this call is closed; the activity's shared one stays
            // open for its other users.
            if (MainActivity.getInstance() == null) {
                db.closeDB();
            }
        }
        return lista;
    }
}
