/*
 * Carries one family row of a character and loads it by personaggio id. getDatiParente borrows or
 * opens a connection and reads the first row of its query. It copies each column, by name, into
 * the fifteen-argument constructor, and returns null when the character has no row or the query
 * throws.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.aodancientegypt.MainActivity;

/**
 * The family data of a character (TB_Dati_Parente). sovrano is 1 for a ruler; partner is a
 * personaggio id (0 = none); skills run 0..100.
 */
public class DatiParente {
    public int id_personaggio;
    public int educazione;
    public int partner;
    public int eta_max;
    public int tratto_caratteriale;
    public int tratto_passione;
    public int sovrano;
    public int skill_difesa;
    public int skill_diplomazia;
    public int skill_gestione;
    public int skill_intrigo;
    public int skill_potere;
    public int skill_tattica;
    public int anno;
    public int trimestre_nascita;

    /**
     * Arguments are copied by position, so any call must list them in exactly this order. Swapping
     * two int skills still compiles, and the values silently land in the wrong fields.
     */
    public DatiParente(int id_personaggio, int educazione, int partner, int eta_max, int tratto_caratteriale, int tratto_passione, int sovrano, int skill_difesa, int skill_diplomazia, int skill_gestione, int skill_intrigo, int skill_potere, int skill_tattica, int anno, int trimestre_nascita) {
        this.id_personaggio = id_personaggio;
        this.educazione = educazione;
        this.partner = partner;
        this.eta_max = eta_max;
        this.tratto_caratteriale = tratto_caratteriale;
        this.tratto_passione = tratto_passione;
        this.sovrano = sovrano;
        this.skill_difesa = skill_difesa;
        this.skill_diplomazia = skill_diplomazia;
        this.skill_gestione = skill_gestione;
        this.skill_intrigo = skill_intrigo;
        this.skill_potere = skill_potere;
        this.skill_tattica = skill_tattica;
        this.anno = anno;
        this.trimestre_nascita = trimestre_nascita;
    }

    /**
     * The row of this character, or null.
     */
    public static DatiParente getDatiParente(Context context, int id_personaggio) {
        DataBaseBOT db = null;
        if (MainActivity.getInstance() != null) {
            db = MainActivity.getInstance().getDb();
        } else {
            db = new DataBaseBOT(context);
        }
        SQLiteDatabase sqdb = db.getReadableDb();
        DatiParente dati = null;
        try {
            // When a character has several family rows, ORDER BY id DESC makes the row with the
            // highest id the one returned.
            String sql = " SELECT * FROM TB_Dati_Parente WHERE id_personaggio=? ORDER BY id DESC";
            Log.e("DATABASEBOT_LOG", sql);
            Cursor csr = sqdb.rawQuery(sql, new String[]{String.valueOf(id_personaggio)});
            if (csr.moveToFirst()) {
                // Columns are looked up by name, so the table's column order does not matter.
                // getColumnIndex gives -1 for a name the result lacks. Any exception here leaves
                // dati null.
                dati = new DatiParente(csr.getInt(csr.getColumnIndex("id_personaggio")), csr.getInt(csr.getColumnIndex("educazione")),
                        csr.getInt(csr.getColumnIndex("partner")), csr.getInt(csr.getColumnIndex("eta_max")),
                        csr.getInt(csr.getColumnIndex("tratto_caratteriale")), csr.getInt(csr.getColumnIndex("tratto_passione")),
                        csr.getInt(csr.getColumnIndex("sovrano")), csr.getInt(csr.getColumnIndex("skill_difesa")),
                        csr.getInt(csr.getColumnIndex("skill_diplomazia")), csr.getInt(csr.getColumnIndex("skill_gestione")),
                        csr.getInt(csr.getColumnIndex("skill_intrigo")), csr.getInt(csr.getColumnIndex("skill_potere")),
                        csr.getInt(csr.getColumnIndex("skill_tattica")), csr.getInt(csr.getColumnIndex("anno")),
                        csr.getInt(csr.getColumnIndex("trimestre_nascita")));
            }
            csr.close();
        } catch (Exception e) {
            String error = e.getMessage();
            if (error != null) {
                Log.e("SSS. Error", error);
            }
        } finally {
            // Only a connection this method opened itself is closed.
            if (MainActivity.getInstance() == null) {
                db.closeDB();
            }
        }
        return dati;
    }
}
