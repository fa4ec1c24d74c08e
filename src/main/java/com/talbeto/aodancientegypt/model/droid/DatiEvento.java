/*
 * Holds one catalogue event of TB_Dati_Evento and fetches it by class. The lookup reads the first
 * matching row into a DatiEvento. It returns null when nothing matches or the read fails. It uses
 * the running MainActivity's database, or a DataBaseBOT opened and closed for the call.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.aodancientegypt.MainActivity;

/**
 * One event of the catalogue TB_Dati_Evento, written by DataBaseBOT.generaEventiGioco.
 */
public class DatiEvento {
    public int Id;
    public String id_classe;
    public int timeline;
    public String titolo;
    public String descrizione;
    public int priorita;
    public String url_immagine;

    public DatiEvento(int Id, String id_classe, int timeline, String titolo, String descrizione, int priorita, String url_immagine) {
        this.Id = Id;
        this.id_classe = id_classe;
        this.timeline = timeline;
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.priorita = priorita;
        this.url_immagine = url_immagine;
    }

    /**
     * The catalogue event of this class, or null when there is none.
     */
    public static DatiEvento getDatiEvento(tipoClasse classe, Context context) {
        DataBaseBOT db = null;
        if (MainActivity.getInstance() != null) {
            db = MainActivity.getInstance().getDb();
        } else {
            db = new DataBaseBOT(context);
        }
        SQLiteDatabase sqdb = db.getReadableDb();
        DatiEvento evento = null;
        try {
            String sql = " SELECT * FROM TB_Dati_Evento WHERE id_classe=?";
            Log.e("DATABASEBOT_LOG", sql);
            // String.valueOf(classe) binds the enum's toString, which has to equal the stored
            // id_classe text.
            Cursor csr = sqdb.rawQuery(sql, new String[]{String.valueOf(classe)});
            // The query has no ORDER BY, so when several rows share a class, SQLite decides which
            // comes first; only that row is read.
            if (csr.moveToFirst()) {
                evento = new DatiEvento(csr.getInt(csr.getColumnIndex("id")), csr.getString(csr.getColumnIndex("id_classe")),
                        csr.getInt(csr.getColumnIndex("timeline")), csr.getString(csr.getColumnIndex("titolo")),
                        csr.getString(csr.getColumnIndex("descrizione")), csr.getInt(csr.getColumnIndex("priorita")),
                        csr.getString(csr.getColumnIndex("url_immagine")));
            }
            csr.close();
        } catch (Exception e) {
            // A failure while the row is being read leaves evento null, so callers get the same
            // result as for no match.
            String error = e.getMessage();
            if (error != null) {
                Log.e("SSS. Error", error);
            }
        } finally {
            if (MainActivity.getInstance() == null) {
                db.closeDB();
            }
        }
        return evento;
    }
}
