/*
 * Holds one character row and loads single characters by id, or as the latest living or dead
 * ruler. Every query goes through getPersonaggio with exactly one bound parameter. getPersonaggio
 * maps the first result row into the database constructor and returns null when nothing matches or
 * the query fails. The ruler lookups join TB_Dati_Parente and keep the rows with sovrano=1.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.aodancientegypt.MainActivity;

/**
 * One character of TB_Dati_Personaggio. morto is 0 while alive; tipo is a Parametri.TIPO_PERS_*
 * value. The reigning ruler is the character whose TB_Dati_Parente row has sovrano=1.
 */
public class DatiPersonaggio {
    public int Id;
    public String nome;
    public String cognome;
    public String nomeCompleto;
    public String soprannome;
    public int morto;
    public int eta;
    public int etaMax;
    public int isMaschio;
    public int numImg;
    public int tipo;
    public String indiceTratti;
    public String titolo;

    // Nuovo personaggio: Id stays 0 until the insert
    public DatiPersonaggio(String nome, String cognome, String nomeCompleto, String soprannome, int morto, int eta, int etaMax, int isMaschio, int numImg, int tipo, String indiceTratti, String titolo) {
        this.nome = nome;
        this.cognome = cognome;
        this.nomeCompleto = nomeCompleto;
        this.soprannome = soprannome;
        this.morto = morto;
        this.eta = eta;
        this.etaMax = etaMax;
        this.isMaschio = isMaschio;
        this.numImg = numImg;
        this.tipo = tipo;
        this.indiceTratti = indiceTratti;
        this.titolo = titolo;
    }

    // Dal DB
    public DatiPersonaggio(int Id, String nome, String cognome, String nomeCompleto, String soprannome, int morto, int eta, int etaMax, int isMaschio, int numImg, int tipo, String indiceTratti, String titolo) {
        // The chained call keeps all field copying in the first constructor; only Id is added, as
        // read from the database.
        this(nome, cognome, nomeCompleto, soprannome, morto, eta, etaMax, isMaschio, numImg, tipo, indiceTratti, titolo);
        this.Id = Id;
    }

    /**
     * Returns null when no character has this id.
     */
    public static DatiPersonaggio getDatiPersonaggio(int id, Context context) {
        return getPersonaggio(" SELECT * FROM TB_Dati_Personaggio WHERE id=?", String.valueOf(id), context);
    }

    // The living ruler; the latest one if a new game left an older one
    public static DatiPersonaggio getDatiPersonaggioSovranoVivo(Context context) {
        // The morto value is bound as the text "0". ORDER BY per.id DESC LIMIT 1 picks the highest
        // id when more than one living ruler exists; for example, rulers 5 and 12 both alive give
        // 12.
        return getPersonaggio(" SELECT per.* FROM TB_Dati_Personaggio as per INNER JOIN TB_Dati_Parente as par ON par.id_personaggio = per.id"
                + " WHERE par.sovrano=1 AND per.morto=? ORDER BY per.id DESC LIMIT 1", "0", context);
    }

    /**
     * Same join with morto bound as "1": of all dead rulers, the one with the highest id.
     */
    public static DatiPersonaggio getUltimoSovranoMorto(Context context) {
        return getPersonaggio(" SELECT per.* FROM TB_Dati_Personaggio as per INNER JOIN TB_Dati_Parente as par ON par.id_personaggio = per.id"
                + " WHERE par.sovrano=1 AND per.morto=? ORDER BY per.id DESC LIMIT 1", "1", context);
    }

    // First row of the query, or null
    private static DatiPersonaggio getPersonaggio(String sql, String parametro, Context context) {
        DataBaseBOT db = null;
        if (MainActivity.getInstance() != null) {
            db = MainActivity.getInstance().getDb();
        } else {
            db = new DataBaseBOT(context);
        }
        SQLiteDatabase sqdb = db.getReadableDb();
        DatiPersonaggio pers = null;
        try {
            Log.e("DATABASEBOT_LOG", sql);
            // The caller's SQL must contain exactly one ? placeholder, because exactly one
            // argument is bound.
            Cursor csr = sqdb.rawQuery(sql, new String[]{parametro});
            if (csr.moveToFirst()) {
                // The joined queries select per.* so that the "id" read here is the character's id
                // and not the family row's. Snake_case columns map to camelCase fields, such as
                // nome_completo to nomeCompleto.
                pers = new DatiPersonaggio(csr.getInt(csr.getColumnIndex("id")), csr.getString(csr.getColumnIndex("nome")),
                        csr.getString(csr.getColumnIndex("cognome")), csr.getString(csr.getColumnIndex("nome_completo")),
                        csr.getString(csr.getColumnIndex("soprannome")), csr.getInt(csr.getColumnIndex("morto")),
                        csr.getInt(csr.getColumnIndex("eta")), csr.getInt(csr.getColumnIndex("eta_max")),
                        csr.getInt(csr.getColumnIndex("is_maschio")), csr.getInt(csr.getColumnIndex("num_img")),
                        csr.getInt(csr.getColumnIndex("tipo")), csr.getString(csr.getColumnIndex("indice_tratti")),
                        csr.getString(csr.getColumnIndex("titolo")));
            }
            csr.close();
        } catch (Exception e) {
            String error = e.getMessage();
            if (error != null) {
                Log.e("SSS. Error", error);
            }
        } finally {
            // Only a connection opened by this method is closed; the shared one stays open.
            if (MainActivity.getInstance() == null) {
                db.closeDB();
            }
        }
        return pers;
    }
}
