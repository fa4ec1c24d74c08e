/*
 * Models a region (id, name, map slot, act, area, two coordinates) and writes and reads such
 * records in table TB_Dati_Regione. One static call builds the fixed region set of an act and
 * hands it to DataBaseBOT for insertion. The others run a SELECT and turn each cursor row into a
 * DatiRegione. Every static method uses the database of the running MainActivity when there is
 * one, and otherwise opens its own DataBaseBOT from the given Context and closes it. Read errors
 * are caught, logged when they carry a message, and yield null, "Unknown" or an empty list.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.aodancientegypt.MainActivity;

import java.util.ArrayList;

/**
 * DatiRegione classe che permette di gestire i dati delle regioni
 */
public class DatiRegione
{
    //Descrizione dei campi della classe

    public int Id;
    /**
     * Display name read from nome_regione; getNomeRegione returns it, or "Unknown" when the id has
     * no row.
     */
    public String nomeRegione;
    /**
     * Read from slot_mappa and used as the sort key of getDatiRegione and getListaRegioni;
     * generaRegioniGioco always sets it equal to Id.
     */
    public int slotMappa;
    /**
     * Act the region belongs to; getListaRegioni and getListaRegioniAtto filter on this column,
     * and generaRegioniGioco creates regions for acts 1 to 5.
     */
    public int atto;
    /**
     * In the generated data this runs from 1 to 11, and one value can appear in two acts, e.g.
     * area 4 in acts 3 and 4.
     */
    public int area;
    /**
     * Read from coordinate_x; the generated values lie between 2 and 15.
     */
    public int coordinate_X;
    /**
     * Read from coordinate_y; the generated values lie between 1 and 8.
     */
    public int coordinate_Y;

    /**
     * Argument order is id, name, slot, act, area, X, Y. Every call in this class passes literal
     * ints in this order, so swapping two of them still compiles but misplaces the region.
     */
    public DatiRegione ( int id, String nome, int slotMappa, int atto,int area, int coordinate_X, int coordinate_Y) {
        this.Id=id;
        this.nomeRegione=nome;
        this.slotMappa=slotMappa;
        this.atto=atto;
        this.area=area;
        this.coordinate_X=coordinate_X;
        this.coordinate_Y=coordinate_Y;
    }

    /**
     * Builds the regions of one act and inserts them with a single inserisciDatiRegione call. For
     * acts 2 to 6 it first calls updateNomeEAttoRegione1 with the act and the player's kingdom
     * name. Act 6 adds no regions, and an act outside 1..6 neither updates nor adds, so an empty
     * list reaches the insert. Ids and slots keep counting across acts (act 1 uses 1-4, act 2
     * 5-10, act 3 11-18, act 4 19-27, act 5 28-38), so new regions must start after 38 to keep ids
     * distinct.
     */
    public static void generaRegioniGioco(int atto, Context contextExternal ) {
        int id;
        String titolo;
        int slot;

        String denominazioneReal;
        // A non-null instance means the app's shared DataBaseBOT is used and left open; otherwise
        // a private one is opened here and closed at the end.
        MainActivity mainActivity= MainActivity.getInstance();

        DataBaseBOT db=null;
        if (mainActivity!=null)
            db=mainActivity.getDb();
        else
            db= new DataBaseBOT(contextExternal);


        FazioneGiocatore fazioneGiocatore = new FazioneGiocatore(contextExternal);
        // Doubling each single quote is how SQL escapes it inside a quoted literal, e.g. Ra's
        // becomes Ra''s.
        denominazioneReal=fazioneGiocatore.nomeRegno.replace("'","''");


        ArrayList<DatiRegione> listaRegioni = new ArrayList<>();

        // Each case only fills listaRegioni; apart from the update call in cases 2 to 6, nothing
        // is written until after the switch.
        switch (atto)
        {
            case 1:
                id=1;
                titolo="WHITE WALLS";
                slot=1;
                // WHITE WALLS: id 1, slot 1, act 1, area 1, placed at X 4, Y 4.
                listaRegioni.add(new DatiRegione(id,titolo,slot,1,1,4,4));
                id=2;
                titolo="FOREMOST OF THE EAST";
                slot=2;
                listaRegioni.add(new DatiRegione(id,titolo,slot,1,1,3,4));
                id=3;
                titolo="MOUNTAIN BULL";
                slot=3;
                listaRegioni.add(new DatiRegione(id,titolo,slot,1,1,2,4));
                id=4;
                titolo="WESTERN HARPOON";
                slot=4;
                listaRegioni.add(new DatiRegione(id,titolo,slot,1,1,2,2));
                break;
            // From act 2 on, the update runs once per act, before that act's regions are inserted.
            case 2:
                //Creazione Capitale
                db.updateNomeEAttoRegione1(atto,denominazioneReal);

                id=5;
                titolo="WEST";
                slot=5;
                listaRegioni.add(new DatiRegione(id,titolo,slot,2,2,2,1));

                id=6;
                titolo="ANDJETY";
                slot=6;
                listaRegioni.add(new DatiRegione(id,titolo,slot,2,3,3,1));
                id=7;
                titolo="HESBU";
                slot=7;
                listaRegioni.add(new DatiRegione(id,titolo,slot,2,2,3,2));

                id=8;
                titolo="FORELEG";
                slot=8;
                listaRegioni.add(new DatiRegione(id,titolo,slot,2,2,4,2));

                id=9;
                titolo="PROSPERING SCEPTER";
                slot=9;
                listaRegioni.add(new DatiRegione(id,titolo,slot,2,3,5,4));

                id=10;
                titolo="EASTER HARPOON";
                slot=10;
                listaRegioni.add(new DatiRegione(id,titolo,slot,2,3,5,3));


                break;
            case 3:
                //Creazione Capitale
                db.updateNomeEAttoRegione1(atto,denominazioneReal);

                id=11;
                titolo="BLACK OX";
                slot=11;
                listaRegioni.add(new DatiRegione(id,titolo,slot,3,5,6,3));


                id=12;
                titolo="NORTHERN SHIELD";
                slot=12;
                listaRegioni.add(new DatiRegione(id,titolo,slot,3,4,5,1));

                id=13;
                titolo="SOUTHERN SHIELD";
                slot=13;
                listaRegioni.add(new DatiRegione(id,titolo,slot,3,4,6,1));

                id=14;
                titolo="THOTH";
                slot=14;
                listaRegioni.add(new DatiRegione(id,titolo,slot,3,4,7,1));

                id=15;
                titolo="FOREMOST OF THE FISH";
                slot=15;
                listaRegioni.add(new DatiRegione(id,titolo,slot,3,6,5,2));

                id=16;
                titolo="THRONE OF HORUS";
                slot=16;
                listaRegioni.add(new DatiRegione(id,titolo,slot,3,6,7,2));

                id=17;
                titolo="PRINCE OF THE NORD";
                slot=17;
                listaRegioni.add(new DatiRegione(id,titolo,slot,3,7,8,4));

                id=18;
                titolo="PRINCE OF THE SOUTH";
                slot=18;
                listaRegioni.add(new DatiRegione(id,titolo,slot,3,7,9,4));

                break;
            case 4:
                //Creazione Capitale
                db.updateNomeEAttoRegione1(atto,denominazioneReal);

                id=19;
                titolo="CALF AND COW";
                slot=19;
                listaRegioni.add(new DatiRegione(id,titolo,slot,4,4,10,4));

                id=20;
                titolo="SOPEDEW";
                slot=20;
                listaRegioni.add(new DatiRegione(id,titolo,slot,4,8,12,5));

                id=21;
                titolo="HARE";
                slot=21;
                listaRegioni.add(new DatiRegione(id,titolo,slot,4,8,9,1));

                id=22;
                titolo="ORYX";
                slot=22;
                listaRegioni.add(new DatiRegione(id,titolo,slot,4,5,9,2));

                id=23;
                titolo="NEMTY";
                slot=23;
                listaRegioni.add(new DatiRegione(id,titolo,slot,4,5,10,3));

                id=24;
                titolo="JACKAL";
                slot=24;
                listaRegioni.add(new DatiRegione(id,titolo,slot,4,7,11,4));

                id=25;
                titolo="SHIRNE";
                slot=25;
                listaRegioni.add(new DatiRegione(id,titolo,slot,4,5,12,4));

                id=26;
                titolo="SCEPTRE";
                slot=26;
                listaRegioni.add(new DatiRegione(id,titolo,slot,4,5,13,4));

                id=27;
                titolo="WADJET";
                slot=27;
                listaRegioni.add(new DatiRegione(id,titolo,slot,4,8,13,3));
                break;
            case 5:
                //Creazione Capitale
                db.updateNomeEAttoRegione1(atto,denominazioneReal);

                id=28;
                titolo="UPPER SYCAMORE";
                slot=28;
                listaRegioni.add(new DatiRegione(id,titolo,slot,5,5,14,4));

                id=29;
                titolo="LOWER SYCAMORE";
                slot=29;
                listaRegioni.add(new DatiRegione(id,titolo,slot,5,6,14,3));

                id=30;
                titolo="MIN";
                slot=30;
                listaRegioni.add(new DatiRegione(id,titolo,slot,5,6,15,4));

                id=31;
                titolo="GREAT LAND";
                slot=31;
                listaRegioni.add(new DatiRegione(id,titolo,slot,5,9,15,3));

                id=32;
                titolo="LOWER HORULAND";
                slot=32;
                listaRegioni.add(new DatiRegione(id,titolo,slot,5,9,3,5));

                id=33;
                titolo="VIPER MOUNTAIN";
                slot=33;
                listaRegioni.add(new DatiRegione(id,titolo,slot,5,6,4,6));

                id=34;
                titolo="UPPER HORULAND";
                slot=34;
                listaRegioni.add(new DatiRegione(id,titolo,slot,5,11,2,6));

                id=35;
                titolo="SET ANIMAL";
                slot=35;
                listaRegioni.add(new DatiRegione(id,titolo,slot,5,9,4,7));

                id=36;
                titolo="THE TWO GODS";
                slot=36;
                listaRegioni.add(new DatiRegione(id,titolo,slot,5,9,2,7));

                id=37;
                titolo="KNIJET";
                slot=37;
                listaRegioni.add(new DatiRegione(id,titolo,slot,5,10,4,8));

                id=38;
                titolo="MENORYX";
                slot=38;
                listaRegioni.add(new DatiRegione(id,titolo,slot,5,10,2,8));

                break;
            // Act 6 only runs the update; listaRegioni stays empty.
            case 6:
                //Creazione Capitale
                db.updateNomeEAttoRegione1(atto,denominazioneReal);

                break;

        }


        // Runs for every act value, including the empty list from act 6 or an unknown act.
        db.inserisciDatiRegione(listaRegioni);
        // Closes only the handle this method opened; the shared one from MainActivity stays open
        // for its other users.
        if (mainActivity==null)
            db.closeDB();

    }

    /**
     * Returns the region with the given id, or null when no row matches or the query fails. Rows
     * are collected into a list and the first is returned, so if several rows share the id, the
     * one with the lowest slot_mappa wins.
     */
    public static DatiRegione getDatiRegione(int id,Context contextExternal ) {

        String selectQuery;
        DatiRegione dati=null;
        MainActivity mainActivity= MainActivity.getInstance();

        DataBaseBOT db=null;
        if (mainActivity!=null)
            db=mainActivity.getDb();
        else
            db= new DataBaseBOT(contextExternal);


        // Obtained before the try block, so only the query and the cursor reads below fall under
        // the catch and finally.
        SQLiteDatabase dbLettura=db.getReadableDb();


        ArrayList<DatiRegione> listaDatiRegione = new ArrayList<DatiRegione>();

        try {


            // The id is an int, so the concatenated text holds only digits and an optional minus
            // sign; e.g. id 7 gives WHERE id=7.
            selectQuery = " SELECT *  FROM TB_Dati_Regione WHERE id="+String.valueOf(id) +" ORDER BY slot_mappa ASC";

            Log.e("DATABASEBOT_LOG", selectQuery);

            Cursor c = dbLettura.rawQuery(selectQuery, null);



            // moveToFirst is false on an empty result, so the do-while body never runs and the
            // list stays empty.
            if (c.moveToFirst()) {
                do {

                    // Columns are looked up by name. getColumnIndex gives -1 for a column that is
                    // absent, the getter then throws, and the catch below keeps only the rows read
                    // so far.
                    int id_p = c.getInt(c.getColumnIndex("id"));


                    String nomeRegione = c.getString(c.getColumnIndex("nome_regione"));

                    int slotMappa=c.getInt(c.getColumnIndex("slot_mappa"));
                    int area=c.getInt(c.getColumnIndex("area"));


                    int atto=c.getInt(c.getColumnIndex("atto"));
                    int coordinate_X=c.getInt(c.getColumnIndex("coordinate_x"));
                    int coordinate_Y=c.getInt(c.getColumnIndex("coordinate_y"));


                    DatiRegione datiItem = new DatiRegione( id_p,  nomeRegione,  slotMappa, atto,area, coordinate_X, coordinate_Y);




                    listaDatiRegione.add(datiItem);
                } while (c.moveToNext());
            }

            c.close();

        } catch (Exception e) {
            // The exception goes no further; a message is logged only when getMessage is non-null,
            // and the caller sees just the empty or partial result.
            String methodError= e.getMessage();
            if (methodError!=null)
            {
                Log.e("SSS. Error",methodError);
            }
        } finally {
            // Runs on success and on error, closing only a DataBaseBOT opened by this call.
            if (mainActivity==null)
                db.closeDB();
        }

        // An empty list, whether from no match or from a caught error, leaves dati null.
        if (listaDatiRegione.size()>0)
        {
            dati=listaDatiRegione.get(0);
        }

        return dati;
    }

    /**
     * Same query and cursor handling as getDatiRegione but without sorting; returns the first
     * row's name.
     */
    public static String getNomeRegione(int id,Context contextExternal) {

        String selectQuery;
        String nome;
        MainActivity mainActivity= MainActivity.getInstance();

        DataBaseBOT db=null;
        if (mainActivity!=null)
            db=mainActivity.getDb();
        else
            db= new DataBaseBOT(contextExternal);


        SQLiteDatabase dbLettura=db.getReadableDb();


        ArrayList<DatiRegione> listaDatiRegione = new ArrayList<DatiRegione>();


        try {


            selectQuery = " SELECT *  FROM TB_Dati_Regione WHERE id="+String.valueOf(id);

            Log.e("DATABASEBOT_LOG", selectQuery);

            Cursor c = dbLettura.rawQuery(selectQuery, null);



            if (c.moveToFirst()) {
                do {

                    int id_p = c.getInt(c.getColumnIndex("id"));


                    String nomeRegione = c.getString(c.getColumnIndex("nome_regione"));

                    int slotMappa=c.getInt(c.getColumnIndex("slot_mappa"));
                    int area=c.getInt(c.getColumnIndex("area"));


                    int atto=c.getInt(c.getColumnIndex("atto"));
                    int coordinate_X=c.getInt(c.getColumnIndex("coordinate_x"));
                    int coordinate_Y=c.getInt(c.getColumnIndex("coordinate_y"));


                    DatiRegione datiItem = new DatiRegione( id_p,  nomeRegione,  slotMappa, atto,area, coordinate_X, coordinate_Y);




                    listaDatiRegione.add(datiItem);
                } while (c.moveToNext());
            }

            c.close();

        } catch (Exception e) {
            String methodError= e.getMessage();
            if (methodError!=null)
            {
                Log.e("SSS. Error",methodError);
            }
        } finally {
            if (mainActivity==null)
                db.closeDB();
        }

        // The same default covers an id with no row and a failed query, so callers cannot tell the
        // two apart.
        nome="Unknown";
        if (listaDatiRegione.size()>0)
        {
            nome=listaDatiRegione.get(0).nomeRegione;

        }

        return nome;
    }

    /**
     * Returns all regions of one act ordered by slot_mappa, e.g. rows with slots 9, 5, 7 come back
     * as 5, 7, 9. The list is never null and is empty when the act has no rows or the query fails.
     */
    public static  ArrayList<DatiRegione> getListaRegioni(int attoCorrente,Context contextExternal) {

        String selectQuery;
        MainActivity mainActivity= MainActivity.getInstance();

        DataBaseBOT db=null;
        if (mainActivity!=null)
            db=mainActivity.getDb();
        else
            db= new DataBaseBOT(contextExternal);


        SQLiteDatabase dbLettura=db.getReadableDb();

        ArrayList<DatiRegione> listaDatiRegione = new ArrayList<DatiRegione>();

        try {

            selectQuery = " SELECT *  FROM TB_Dati_Regione WHERE atto="+String.valueOf(attoCorrente) +" ORDER BY slot_mappa ASC";

            Log.e("DATABASEBOT_LOG", selectQuery);

            Cursor c = dbLettura.rawQuery(selectQuery, null);



            if (c.moveToFirst()) {
                do {

                    int id_p = c.getInt(c.getColumnIndex("id"));


                    String nomeRegione = c.getString(c.getColumnIndex("nome_regione"));

                    int slotMappa=c.getInt(c.getColumnIndex("slot_mappa"));
                    int area=c.getInt(c.getColumnIndex("area"));


                    int atto=c.getInt(c.getColumnIndex("atto"));
                    int coordinate_X=c.getInt(c.getColumnIndex("coordinate_x"));
                    int coordinate_Y=c.getInt(c.getColumnIndex("coordinate_y"));


                    DatiRegione datiItem = new DatiRegione( id_p,  nomeRegione,  slotMappa, atto,area, coordinate_X, coordinate_Y);




                    listaDatiRegione.add(datiItem);
                } while (c.moveToNext());
            }

            c.close();

        } catch (Exception e) {
            String methodError= e.getMessage();
            if (methodError!=null)
            {
                Log.e("SSS. Error",methodError);
            }
        } finally {
            // As in the other readers, the shared handle from MainActivity stays open.
            if (mainActivity==null)
                db.closeDB();
        }



        return listaDatiRegione;
    }

    /**
     * Same as getListaRegioni except that rows are ordered by id; for rows created by
     * generaRegioniGioco id equals slot_mappa, so the two orders agree unless rows are changed
     * elsewhere.
     */
    public static  ArrayList<DatiRegione> getListaRegioniAtto(int attoCorrente,Context contextExternal) {

        String selectQuery;
        MainActivity mainActivity= MainActivity.getInstance();

        DataBaseBOT db=null;
        if (mainActivity!=null)
            db=mainActivity.getDb();
        else
            db= new DataBaseBOT(contextExternal);


        SQLiteDatabase dbLettura=db.getReadableDb();

        ArrayList<DatiRegione> listaDatiRegione = new ArrayList<DatiRegione>();

        try {

            selectQuery = " SELECT *  FROM TB_Dati_Regione WHERE atto="+String.valueOf(attoCorrente) +" ORDER BY id ASC";

            Log.e("DATABASEBOT_LOG", selectQuery);

            Cursor c = dbLettura.rawQuery(selectQuery, null);



            if (c.moveToFirst()) {
                do {

                    int id_p = c.getInt(c.getColumnIndex("id"));


                    String nomeRegione = c.getString(c.getColumnIndex("nome_regione"));

                    int slotMappa=c.getInt(c.getColumnIndex("slot_mappa"));
                    int area=c.getInt(c.getColumnIndex("area"));


                    int atto=c.getInt(c.getColumnIndex("atto"));
                    int coordinate_X=c.getInt(c.getColumnIndex("coordinate_x"));
                    int coordinate_Y=c.getInt(c.getColumnIndex("coordinate_y"));


                    DatiRegione datiItem = new DatiRegione( id_p,  nomeRegione,  slotMappa, atto,area, coordinate_X, coordinate_Y);




                    listaDatiRegione.add(datiItem);
                } while (c.moveToNext());
            }

            c.close();

        } catch (Exception e) {
            String methodError= e.getMessage();
            if (methodError!=null)
            {
                Log.e("SSS. Error",methodError);
            }
        } finally {
            if (mainActivity==null)
                db.closeDB();
        }



        // Never null; empty when the act has no rows or the read failed.
        return listaDatiRegione;
    }


}
