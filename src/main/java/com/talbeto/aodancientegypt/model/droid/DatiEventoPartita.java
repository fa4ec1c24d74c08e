/*
 * Holds events of the running game from TB_Dati_Evento_Partita and finds the open ones whose
 * characteristic has fallen to a threshold. The query joins each event to the TB_Dati_Parametri
 * row named by its caratteristica and filters on that row's valore. Matching rows become
 * DatiEventoPartita objects in id order. The database is the running MainActivity's when there is
 * one; otherwise a DataBaseBOT is opened and closed here.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.aodancientegypt.MainActivity;

import java.util.ArrayList;

/**
 * One event of the running game (TB_Dati_Evento_Partita). storico is 1 for a history entry;
 * caratteristica names the tipoCaratteristica the event is about ("" for none).
 */
public class DatiEventoPartita {
    public int id_evento;
    public String id_classe;
    public int timeline;
    public String titolo;
    public String descrizione;
    public int anno;
    public int trimestre;
    public int storico;
    public int priorita;
    public String caratteristica;
    public String url_immagine;
    public String stagione;
    public int id_indipendente;

    public DatiEventoPartita(int id_evento, String id_classe, int timeline, String titolo, String descrizione, int anno, int trimestre, int storico, int priorita, String caratteristica, String url_immagine, String stagione, int id_indipendente, Context context) {
        this.id_evento = id_evento;
        this.id_classe = id_classe;
        this.timeline = timeline;
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.anno = anno;
        this.trimestre = trimestre;
        this.storico = storico;
        this.priorita = priorita;
        this.caratteristica = caratteristica;
        this.url_immagine = url_immagine;
        this.stagione = stagione;
        this.id_indipendente = id_indipendente;
    }

    /**
     * Open (not historic) events whose characteristic is at or below soglia.
     */
    public static ArrayList<DatiEventoPartita> getEventiCaratteristicaCritica(Context context, int soglia) {
        DataBaseBOT db = null;
        if (MainActivity.getInstance() != null) {
            db = MainActivity.getInstance().getDb();
        } else {
            db = new DataBaseBOT(context);
        }
        SQLiteDatabase sqdb = db.getReadableDb();
        ArrayList<DatiEventoPartita> lista = new ArrayList<DatiEventoPartita>();
        try {
            // The INNER JOIN drops events whose caratteristica names no parameter row. Selecting
            // only ev.* keeps parameter columns out of the cursor, so the getColumnIndex calls
            // below read event columns. storico=0 keeps only open events, and <= makes a value
            // equal to soglia count as critical.
            String sql = " SELECT ev.* FROM TB_Dati_Evento_Partita as ev INNER JOIN TB_Dati_Parametri as par ON ev.caratteristica = par.nome"
                    + " WHERE ev.storico=0 AND par.valore<=? ORDER BY ev.id ASC";
            Log.e("DATABASEBOT_LOG", sql);
            Cursor csr = sqdb.rawQuery(sql, new String[]{String.valueOf(soglia)});
            // moveToFirst returns false on an empty result, so the do-while body runs only when
            // there is at least one row.
            if (csr.moveToFirst()) {
                do {
                    // id_evento is taken as stored; the row's own id column only sets the order.
                    DatiEventoPartita ev = new DatiEventoPartita(csr.getInt(csr.getColumnIndex("id_evento")), csr.getString(csr.getColumnIndex("id_classe")),
                            csr.getInt(csr.getColumnIndex("timeline")), csr.getString(csr.getColumnIndex("titolo")), csr.getString(csr.getColumnIndex("descrizione")),
                            csr.getInt(csr.getColumnIndex("anno")), csr.getInt(csr.getColumnIndex("trimestre")), csr.getInt(csr.getColumnIndex("storico")),
                            csr.getInt(csr.getColumnIndex("priorita")), csr.getString(csr.getColumnIndex("caratteristica")), csr.getString(csr.getColumnIndex("url_immagine")),
                            csr.getString(csr.getColumnIndex("stagione")), csr.getInt(csr.getColumnIndex("id_indipendente")), context);
                    lista.add(ev);
                } while (csr.moveToNext());
            }
            csr.close();
        } catch (Exception e) {
            String error = e.getMessage();
            if (error != null) {
                Log.e("SSS. Error", error);
            }
        } finally {
            // Only a DataBaseBOT opened in this call is closed; the activity's shared connection
            // stays open.
            if (MainActivity.getInstance() == null) {
                db.closeDB();
            }
        }
        return lista;
    }
}
