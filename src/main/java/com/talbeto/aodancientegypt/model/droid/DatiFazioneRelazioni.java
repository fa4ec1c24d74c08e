/*
 * Holds one row of the faction relations log and answers one question about it: when the player
 * last carried out a diplomatic mission. getUltimoEventoDiplomatico borrows the app-wide
 * DataBaseBOT while MainActivity is running, otherwise it opens its own connection and closes it
 * in the finally block, so the read also works with no activity.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.aodancientegypt.MainActivity;

/**
 * One entry of the relations log between two factions (TB_Dati_Fazione_Relazioni): codice is the
 * diplomatic mission (Parametri.MISDIP_*), 999 for the starting relation of an act.
 */
public class DatiFazioneRelazioni {
    public int id_fazione_1;
    public int id_fazione_2;
    public int anno;
    public int trimestre;
    public int codice;
    public int stato;
    public int punteggio;
    public String titolo_registro;
    public String desc_registro;
    public int parametro_1;
    public int parametro_2;
    public int parametro_3;

    public DatiFazioneRelazioni(int id_fazione_1, int id_fazione_2, int anno, int trimestre, int codice, int stato, int punteggio, String titolo_registro, String desc_registro, int parametro_1, int parametro_2, int parametro_3, Context context) {
        this.id_fazione_1 = id_fazione_1;
        this.id_fazione_2 = id_fazione_2;
        this.anno = anno;
        this.trimestre = trimestre;
        this.codice = codice;
        this.stato = stato;
        this.punteggio = punteggio;
        this.titolo_registro = titolo_registro;
        this.desc_registro = desc_registro;
        this.parametro_1 = parametro_1;
        this.parametro_2 = parametro_2;
        this.parametro_3 = parametro_3;
    }

    /**
     * Year and quarter of the player's last diplomatic mission up to the year anno, {0,0} when
     * there is none.
     */
    public static int[] getUltimoEventoDiplomatico(int anno, int num_atto, Context context) {
        DataBaseBOT db = MainActivity.getInstance() != null ? MainActivity.getInstance().getDb() : new DataBaseBOT(context);
        SQLiteDatabase sqdb = db.getReadableDb();
        int[] risultato = {0, 0};
        try {
            // id_fazione_1=0 keeps the rows where the player's faction is the first side, and
            // codice<>999 drops the starting relations of an act. Sorting by year, then quarter,
            // descending with LIMIT 1 gives the latest one. For example, with rows (3,4) and
            // (4,1), anno=4 gives {4,1} and anno=3 gives {3,4}.
            String sql = " SELECT anno, trimestre FROM TB_Dati_Fazione_Relazioni WHERE id_fazione_1=0 AND codice<>999 AND anno<=?"
                    + " ORDER BY anno DESC, trimestre DESC LIMIT 1";
            Log.e("DATABASEBOT_LOG", sql);
            Cursor csr = sqdb.rawQuery(sql, new String[]{String.valueOf(anno)});
            if (csr.moveToFirst()) {
                risultato[0] = csr.getInt(0);
                risultato[1] = csr.getInt(1);
            }
            csr.close();
        } catch (Exception e) {
            String error = e.getMessage();
            if (error != null) {
                Log.e("SSS. Error", error);
            }
        } finally {
            // Only a connection opened by this method is closed; the shared one must stay open for
            // other readers.
            if (MainActivity.getInstance() == null) {
                db.closeDB();
            }
        }
        return risultato;
    }
}
