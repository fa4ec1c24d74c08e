/*
 * Holds a timed effect read from TB_Dati_Effetto and looks up the one currently active for a
 * subject. The single lookup uses the shared database of the running MainActivity, or opens its
 * own DataBaseBOT. It reads at most one row, and closes only a connection it opened itself.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.aodancientegypt.MainActivity;

/**
 * A timed effect (TB_Dati_Effetto) on a subject such as "sovrano" or "impresa_N"; it is active
 * while turni is above 0.
 */
public class DatiEffetto {
    public String id_soggetto;
    public tipoEffetto tipo;
    public String titolo;
    public String descrizione;
    public int turni;
    public String url_immagine;
    public String descrizione_effetti;

    public DatiEffetto(String id_soggetto, tipoEffetto tipo, String titolo, String descrizione, int turni, String url_immagine, String descrizione_effetti) {
        this.id_soggetto = id_soggetto;
        this.tipo = tipo;
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.turni = turni;
        this.url_immagine = url_immagine;
        this.descrizione_effetti = descrizione_effetti;
    }

    /**
     * The latest active effect of this subject, or null.
     */
    public static DatiEffetto getDatiEffetto_PerTipoSoggetto(String soggetto, Context context) {
        DataBaseBOT db = null;
        if (MainActivity.getInstance() != null) {
            db = MainActivity.getInstance().getDb();
        } else {
            db = new DataBaseBOT(context);
        }
        SQLiteDatabase sqdb = db.getReadableDb();
        DatiEffetto effetto = null;
        try {
            // turni>0 drops expired effects and id DESC puts the newest first, so the single row
            // read below is the latest one still active. For example, ids 3 (turni 2) and 7 (turni
            // 0) give id 3.
            String sql = " SELECT * FROM TB_Dati_Effetto WHERE id_soggetto=? AND turni>0 ORDER BY id DESC";
            Log.e("DATABASEBOT_LOG", sql);
            Cursor csr = sqdb.rawQuery(sql, new String[]{soggetto});
            if (csr.moveToFirst()) {
                // Tipo text that is no tipoEffetto name makes valueOf throw. The catch logs it and
                // null is returned, as when nothing matches.
                effetto = new DatiEffetto(csr.getString(csr.getColumnIndex("id_soggetto")), tipoEffetto.valueOf(csr.getString(csr.getColumnIndex("tipo"))),
                        csr.getString(csr.getColumnIndex("titolo")), csr.getString(csr.getColumnIndex("descrizione")),
                        csr.getInt(csr.getColumnIndex("turni")), csr.getString(csr.getColumnIndex("url_immagine")),
                        csr.getString(csr.getColumnIndex("descrizione_effetti")));
            }
            csr.close();
        } catch (Exception e) {
            String error = e.getMessage();
            if (error != null) {
                Log.e("SSS. Error", error);
            }
        } finally {
            if (MainActivity.getInstance() == null) {
                // The activity's connection is left open for its other users.
                db.closeDB();
            }
        }
        return effetto;
    }
}
