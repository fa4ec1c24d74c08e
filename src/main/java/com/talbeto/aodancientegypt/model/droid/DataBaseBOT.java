/*
 * Owns the SQLite file of a game. When the file is new, onCreate makes seventeen tables and seeds
 * the starting parameters, the kingdom characteristics, faction 0 and the event catalogue, all
 * through the database handed to it. Later writes go through inserisci, which turns name/value
 * pairs into a row, or esegui, which runs a statement with bound values on the writable database.
 * Several methods pair an INSERT OR IGNORE with an UPDATE, so a missing row is created and then
 * set. Act changes are a series of bulk updates and deletes on factions, armies, production and
 * cities.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.talbeto.aodancientegypt.Parametri;

import java.util.ArrayList;

/**
 * The game database. It creates the TB_Dati_* tables read by the Dati* classes and their starting
 * data, and holds every write. MainActivity keeps the shared instance; code opens its own only
 * when MainActivity is absent and closes only its own. Every write is committed at once.
 */
public class DataBaseBOT extends SQLiteOpenHelper {

    private static final String NOME_DB = "DataBaseBOT.db";
    /**
     * SQLiteOpenHelper compares this number with the one stored in the file: a new file runs
     * onCreate, and a higher number would run onUpgrade.
     */
    private static final int VERSIONE_DB = 1;

    /**
     * Needed by scriviCatalogoEventi to read the event texts from the resources in the current
     * language.
     */
    private final Context context;

    public DataBaseBOT(Context context) {
        super(context, NOME_DB, null, VERSIONE_DB);
        this.context = context;
    }

    /**
     * Called once, when the file does not exist yet, inside the helper's own transaction. All
     * seeding here uses sqdb, because calling getWritableDatabase from inside onCreate would be a
     * recursive open and throw; that is also why scriviCatalogoEventi takes the database as an
     * argument.
     */
    @Override
    public void onCreate(SQLiteDatabase sqdb) {
        String[] tabelle = {
                "TB_Dati_Parametri (id INTEGER PRIMARY KEY AUTOINCREMENT, nome TEXT UNIQUE, valore INTEGER)",
                "TB_Dati_Evento (id INTEGER PRIMARY KEY AUTOINCREMENT, id_classe TEXT UNIQUE, timeline INTEGER, titolo TEXT, descrizione TEXT, priorita INTEGER, url_immagine TEXT)",
                "TB_Dati_Evento_Percentuali (tipo TEXT PRIMARY KEY, percentuale INTEGER)",
                "TB_Dati_Evento_Partita (id INTEGER PRIMARY KEY AUTOINCREMENT, id_evento INTEGER, id_classe TEXT, timeline INTEGER, titolo TEXT, descrizione TEXT, anno INTEGER, trimestre INTEGER, storico INTEGER, priorita INTEGER, caratteristica TEXT, url_immagine TEXT, stagione TEXT, id_indipendente INTEGER)",
                "TB_Dati_Personaggio (id INTEGER PRIMARY KEY AUTOINCREMENT, nome TEXT, cognome TEXT, nome_completo TEXT, soprannome TEXT, morto INTEGER, eta INTEGER, eta_max INTEGER, is_maschio INTEGER, num_img INTEGER, tipo INTEGER, indice_tratti TEXT, titolo TEXT)",
                "TB_Dati_Parente (id INTEGER PRIMARY KEY AUTOINCREMENT, id_personaggio INTEGER, educazione INTEGER, partner INTEGER, eta_max INTEGER, tratto_caratteriale INTEGER, tratto_passione INTEGER, sovrano INTEGER, skill_difesa INTEGER, skill_diplomazia INTEGER, skill_gestione INTEGER, skill_intrigo INTEGER, skill_potere INTEGER, skill_tattica INTEGER, anno INTEGER, trimestre_nascita INTEGER)",
                "TB_Dati_Personaggio_Incarichi (id INTEGER PRIMARY KEY AUTOINCREMENT, id_personaggio INTEGER, tipo INTEGER, codice_missione INTEGER)",
                "TB_Dati_Effetto (id INTEGER PRIMARY KEY AUTOINCREMENT, id_soggetto TEXT, tipo TEXT, titolo TEXT, descrizione TEXT, turni INTEGER, url_immagine TEXT, descrizione_effetti TEXT)",
                "TB_Dati_Effetto_Modifiche (id INTEGER PRIMARY KEY AUTOINCREMENT, id_effetto INTEGER, caratteristica TEXT, modificatore INTEGER)",
                "TB_Dati_Castello_Elementi (id INTEGER PRIMARY KEY AUTOINCREMENT, tipo TEXT, codice INTEGER, id_soggetto_1 INTEGER, durata INTEGER)",
                "TB_Dati_Fazione (id INTEGER PRIMARY KEY, nome TEXT, colore INTEGER, stato INTEGER, politica_estera INTEGER, temperamento INTEGER, liv_sfida INTEGER, num_atto INTEGER, ambasciatore INTEGER DEFAULT 0, cognome_dinastia TEXT)",
                "TB_Dati_Fazione_Relazioni (id INTEGER PRIMARY KEY AUTOINCREMENT, id_fazione_1 INTEGER, id_fazione_2 INTEGER, anno INTEGER, trimestre INTEGER, codice INTEGER, stato INTEGER, punteggio INTEGER, titolo_registro TEXT, desc_registro TEXT, parametro_1 INTEGER, parametro_2 INTEGER, parametro_3 INTEGER)",
                "TB_Dati_Esercito (id INTEGER PRIMARY KEY AUTOINCREMENT, nome TEXT, fazione INTEGER, regione INTEGER, citta INTEGER, stato INTEGER, livello INTEGER, generale INTEGER DEFAULT 0, num_atto INTEGER)",
                "TB_Dati_Esercito_Unita (id INTEGER PRIMARY KEY AUTOINCREMENT, id_esercito INTEGER, tipo INTEGER, numero INTEGER)",
                "TB_Dati_Coda_Produzione (id INTEGER PRIMARY KEY AUTOINCREMENT, tipo_coda TEXT, id_citta INTEGER, id_esercito INTEGER, turni INTEGER, attiva INTEGER)",
                "TB_Dati_Regione (id INTEGER PRIMARY KEY, nome_regione TEXT, slot_mappa INTEGER, area INTEGER, atto INTEGER, coordinate_x INTEGER, coordinate_y INTEGER)",
                "TB_Dati_Citta (id INTEGER PRIMARY KEY AUTOINCREMENT, num_atto INTEGER, nome TEXT, regione INTEGER, fazione INTEGER, livello INTEGER, ordine INTEGER, sindaco INTEGER, tipo_citta TEXT, influenza INTEGER, difese_integrita INTEGER, difese_livello INTEGER, stato INTEGER, piano_accumulo INTEGER, storica INTEGER, obiettivo INTEGER, spia INTEGER DEFAULT 0, danni_assedio_per_turno INTEGER DEFAULT 0, parametro_1 INTEGER DEFAULT 0, parametro_2 INTEGER DEFAULT 0, parametro_3 INTEGER DEFAULT 0)"
        };
        for (String tabella : tabelle) {
            // Each entry holds only the table name and its columns. No foreign keys are declared,
            // so the creation order does not matter.
            String sql = "CREATE TABLE " + tabella;
            Log.e("DATABASEBOT_LOG", sql);
            sqdb.execSQL(sql);
        }

        // Dati iniziali: parametri di partita e caratteristiche del regno
        for (tipoParametro tipo : tipoParametro.values()) {
            // Every parameter starts at 0 unless it is one of the four named below; fase_conquista
            // starts at 1.
            int valore = 0;
            if (tipo == tipoParametro.anno) valore = Parametri.ANNO_INIZIALE();
            else if (tipo == tipoParametro.trimestre) valore = Parametri.TRIMESTRE_INIZIALE();
            else if (tipo == tipoParametro.monumento) valore = Parametri.MONUMENTO_ANNI_STATO_DA_COSTRUIRE();
            else if (tipo == tipoParametro.fase_conquista) valore = 1;
            // inserisci stores the enum as its name, e.g. tipoParametro.anno becomes the text
            // "anno", the same key aggiornaParametro uses later.
            inserisci(sqdb, "TB_Dati_Parametri", "nome", tipo, "valore", valore);
        }
        // dinastia is both a tipoParametro and a tipoCaratteristica: one row, the one made above
        for (tipoCaratteristica tipo : tipoCaratteristica.values()) {
            // The UNIQUE constraint on nome is what makes OR IGNORE skip a name already written.
            // Each other characteristic starts at PUNTEGGIO_INIZIALE_CARATTERISTICA.
            sqdb.execSQL("INSERT OR IGNORE INTO TB_Dati_Parametri (nome, valore) VALUES (?, ?)", new Object[]{String.valueOf(tipo), Parametri.PUNTEGGIO_INIZIALE_CARATTERISTICA()});
        }

        // La fazione 0 e' il giocatore; il nome del regno arriva da FazioneGiocatore
        inserisci(sqdb, "TB_Dati_Fazione", "id", 0, "nome", "", "colore", 0, "stato", Parametri.STATO_PACE(),
                "politica_estera", 0, "temperamento", 0, "liv_sfida", 0, "num_atto", 0, "cognome_dinastia", "");

        // A fresh database gets its catalogue here, written with the same sqdb, before
        // generaEventiGioco is ever called.
        scriviCatalogoEventi(sqdb);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqdb, int oldVersion, int newVersion) {
        // una sola versione dello schema
    }

    /**
     * The helper keeps the opened connection, so repeated calls while it is open return the same
     * database rather than a new one.
     */
    public SQLiteDatabase getReadableDb() {
        return getReadableDatabase();
    }

    /**
     * Closes the helper's cached connection, so any SQLiteDatabase it has already handed out stops
     * working; the next get*Database call opens it again.
     */
    public void closeDB() {
        close();
    }

    // Builds a row from name/value pairs; enum values are stored as text
    private long inserisci(SQLiteDatabase sqdb, String tabella, Object... campi) {
        ContentValues cv = new ContentValues();
        // campi alternates column name and value: ("nome", tipoParametro.anno, "valore", 0) gives
        // nome="anno" and valore=0. An odd count makes campi[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < campi.length; i += 2) {
            Object valore = campi[i + 1];
            // Only an Integer keeps its numeric type. Every other non-null value, enums and
            // strings alike, is stored as its String.valueOf text, and null becomes SQL NULL.
            if (valore instanceof Integer) cv.put((String) campi[i], (Integer) valore);
            else cv.put((String) campi[i], valore == null ? null : String.valueOf(valore));
        }
        Log.e("DATABASEBOT_LOG", "INSERT INTO " + tabella + " " + cv);
        // SQLiteDatabase.insert returns the new row id, or -1 without throwing when the insert
        // fails, for example on a duplicate UNIQUE key.
        return sqdb.insert(tabella, null, cv);
    }

    private void esegui(String sql, Object... valori) {
        Log.e("DATABASEBOT_LOG", sql);
        // Values are bound to the ? marks in order. Because this opens the writable database
        // itself, it must not be used from onCreate.
        getWritableDatabase().execSQL(sql, valori);
    }

    // ***** EVENTI

    /**
     * Writes the event catalogue read by DatiEvento: one row per tipoClasse, texts from the
     * resources "<classe>_titolo" and "<classe>_descrizione". Run at every start: rows are
     * replaced by class, so running it again changes nothing but the language of the texts.
     */
    public void generaEventiGioco() {
        scriviCatalogoEventi(getWritableDatabase());
    }

    private void scriviCatalogoEventi(SQLiteDatabase sqdb) {
        for (tipoClasse classe : tipoClasse.values()) {
            String nome = String.valueOf(classe);
            // The subquery reuses the id of the row with this class. REPLACE deletes the row that
            // clashes on the UNIQUE id_classe and inserts anew, so that id is kept. For a class
            // not yet stored the subquery yields NULL and AUTOINCREMENT picks a fresh id. Every
            // class gets timeline 0 and priorita 1.
            String sql = "INSERT OR REPLACE INTO TB_Dati_Evento (id, id_classe, timeline, titolo, descrizione, priorita, url_immagine)"
                    + " VALUES ((SELECT id FROM TB_Dati_Evento WHERE id_classe=?), ?, 0, ?, ?, 1, ?)";
            Log.e("DATABASEBOT_LOG", sql);
            // The values are bound in order: the class name for the subquery and for id_classe,
            // then the title, the description, and the image key "evento_" plus the class name.
            sqdb.execSQL(sql, new Object[]{nome, nome, Utility.getValoreDaChiaveRisorsaFile(nome + "_titolo", context),
                    Utility.getValoreDaChiaveRisorsaFile(nome + "_descrizione", context), "evento_" + nome});
        }
    }

    public void inserisciDatiEventoPartita(DatiEventoPartita e) {
        // Each field goes to its matching column; id is left out, so AUTOINCREMENT assigns it.
        inserisci(getWritableDatabase(), "TB_Dati_Evento_Partita", "id_evento", e.id_evento, "id_classe", e.id_classe,
                "timeline", e.timeline, "titolo", e.titolo, "descrizione", e.descrizione, "anno", e.anno, "trimestre", e.trimestre,
                "storico", e.storico, "priorita", e.priorita, "caratteristica", e.caratteristica, "url_immagine", e.url_immagine,
                "stagione", e.stagione, "id_indipendente", e.id_indipendente);
    }

    // Events of the running game that are not historic; the tutorial is not a management event
    public void deleteAllDatiEventoPartitaApertiGestionali() {
        // storico=0 marks events still open, but rows of class tutorial_semplice survive even when
        // open. The class is compared by its stored enum name.
        esegui("DELETE FROM TB_Dati_Evento_Partita WHERE storico=0 AND id_classe<>?", String.valueOf(tipoClasse.tutorial_semplice));
    }

    // A ruler's trait adds perc to the chance of a kind of event
    public void aggiornaPercentualeTipoEvento(tipoEvento tipo, int perc, Context context) {
        // The first statement makes sure a row exists at 0, and the second adds perc to it.
        // Starting with no row, perc 10 gives 10; a later call with perc 5 gives 15, and a
        // negative perc lowers the value.
        esegui("INSERT OR IGNORE INTO TB_Dati_Evento_Percentuali (tipo, percentuale) VALUES (?, 0)", String.valueOf(tipo));
        esegui("UPDATE TB_Dati_Evento_Percentuali SET percentuale=percentuale+? WHERE tipo=?", perc, String.valueOf(tipo));
    }

    // ***** PARAMETRI (absolute values, keyed by the enum name)

    public void aggiornaParametro(tipoParametro tipo, int valore) {
        aggiornaValore(String.valueOf(tipo), valore);
    }

    public void aggiornaParametro(tipoCaratteristica tipo, int valore) {
        // Characteristics and parameters share TB_Dati_Parametri, keyed by the enum name, so both
        // overloads write to the same table.
        aggiornaValore(String.valueOf(tipo), valore);
    }

    private void aggiornaValore(String nome, int valore) {
        // An upsert in two steps: the insert only adds a missing name, and the update then sets
        // the value whatever was there. aggiornaParametro(tipoParametro.anno, -2149) leaves one
        // row "anno" holding -2149.
        esegui("INSERT OR IGNORE INTO TB_Dati_Parametri (nome, valore) VALUES (?, ?)", nome, valore);
        esegui("UPDATE TB_Dati_Parametri SET valore=? WHERE nome=?", valore, nome);
    }

    // ***** PERSONAGGI

    public long inserisciDatiPersonaggio(DatiPersonaggio p) {
        // Returns the new character's row id, or -1 when the insert fails.
        return inserisci(getWritableDatabase(), "TB_Dati_Personaggio", "nome", p.nome, "cognome", p.cognome,
                "nome_completo", p.nomeCompleto, "soprannome", p.soprannome, "morto", p.morto, "eta", p.eta, "eta_max", p.etaMax,
                "is_maschio", p.isMaschio, "num_img", p.numImg, "tipo", p.tipo, "indice_tratti", p.indiceTratti, "titolo", p.titolo);
    }

    public void inserisciDatiParenti(DatiParente p) {
        inserisci(getWritableDatabase(), "TB_Dati_Parente", "id_personaggio", p.id_personaggio, "educazione", p.educazione,
                "partner", p.partner, "eta_max", p.eta_max, "tratto_caratteriale", p.tratto_caratteriale, "tratto_passione", p.tratto_passione,
                "sovrano", p.sovrano, "skill_difesa", p.skill_difesa, "skill_diplomazia", p.skill_diplomazia, "skill_gestione", p.skill_gestione,
                "skill_intrigo", p.skill_intrigo, "skill_potere", p.skill_potere, "skill_tattica", p.skill_tattica,
                "anno", p.anno, "trimestre_nascita", p.trimestre_nascita);
    }

    public void liberaDaIncaricoTuttiFunzionari() {
        // Deletes every assignment row, for all characters at once.
        esegui("DELETE FROM TB_Dati_Personaggio_Incarichi");
    }

    // ***** EFFETTI

    public long inserisciDatiEffetto(DatiEffetto e, Context context) {
        return inserisci(getWritableDatabase(), "TB_Dati_Effetto", "id_soggetto", e.id_soggetto, "tipo", e.tipo, "titolo", e.titolo,
                "descrizione", e.descrizione, "turni", e.turni, "url_immagine", e.url_immagine, "descrizione_effetti", e.descrizione_effetti);
    }

    public void inserisciDatiEffettoModifica(DatiEffettoModifiche m, Context context) {
        inserisci(getWritableDatabase(), "TB_Dati_Effetto_Modifiche", "id_effetto", m.id_effetto,
                "caratteristica", m.caratteristica, "modificatore", m.modificatore);
    }

    // ***** CASTELLO

    public void deleteDatiCastelloElementiByCodice(int codice) {
        // Removes every castle element with this codice, whatever its tipo or holder.
        esegui("DELETE FROM TB_Dati_Castello_Elementi WHERE codice=?", codice);
    }

    // ***** FAZIONI

    // A faction already in the game keeps its state and moves to the new act
    public void inserisciDatiFazione(ArrayList<DatiFazione> lista) {
        for (DatiFazione f : lista) {
            // ambasciatore is not in the column list, so a new faction gets its DEFAULT 0; an id
            // already present makes this insert do nothing.
            esegui("INSERT OR IGNORE INTO TB_Dati_Fazione (id, nome, colore, stato, politica_estera, temperamento, liv_sfida, num_atto, cognome_dinastia) VALUES (?,?,?,?,?,?,?,?,?)",
                    f.Id, f.nome, f.colore, f.stato, f.politica_estera, f.temperamento, f.liv_sfida, f.num_atto, f.cognome_dinastia);
            // Runs for every faction in the list, new or old, so the act number is set even when
            // the insert was skipped.
            esegui("UPDATE TB_Dati_Fazione SET num_atto=? WHERE id=?", f.num_atto, f.Id);
        }
    }

    public void aggiornaNomeFazione(int id_fazione, String nome) {
        esegui("UPDATE TB_Dati_Fazione SET nome=? WHERE id=?", nome, id_fazione);
    }

    public void aggiornaStatoDiplomatico(int id_fazione, int stato) {
        esegui("UPDATE TB_Dati_Fazione SET stato=? WHERE id=?", stato, id_fazione);
    }

    // A new house rules the faction
    public void aggiornaCognomeDinastia(int id_fazione) {
        // The surname is picked from COGNOMI_DINASTIE at a random index from Utility.getNumero.
        String cognome = DatiFazione.COGNOMI_DINASTIE[Utility.getNumero(0, DatiFazione.COGNOMI_DINASTIE.length)];
        esegui("UPDATE TB_Dati_Fazione SET cognome_dinastia=? WHERE id=?", cognome, id_fazione);
    }

    public void rimuoveAmbasciatoriDaFazioni() {
        // No WHERE clause, so the ambassador of every faction is cleared, the player's row 0
        // included.
        esegui("UPDATE TB_Dati_Fazione SET ambasciatore=0");
    }

    public void inserisciDatiFazioneRelazioni(DatiFazioneRelazioni r) {
        inserisci(getWritableDatabase(), "TB_Dati_Fazione_Relazioni", "id_fazione_1", r.id_fazione_1, "id_fazione_2", r.id_fazione_2,
                "anno", r.anno, "trimestre", r.trimestre, "codice", r.codice, "stato", r.stato, "punteggio", r.punteggio,
                "titolo_registro", r.titolo_registro, "desc_registro", r.desc_registro,
                "parametro_1", r.parametro_1, "parametro_2", r.parametro_2, "parametro_3", r.parametro_3);
    }

    public void inserisciDatiFazioneRelazioni(ArrayList<DatiFazioneRelazioni> lista) {
        // Each relation goes through the single-row overload, one insert per item; an empty list
        // writes nothing.
        for (DatiFazioneRelazioni r : lista) inserisciDatiFazioneRelazioni(r);
    }

    // ***** ESERCITI

    public long inserisciDatiEsercito(DatiEsercito e) {
        return inserisci(getWritableDatabase(), "TB_Dati_Esercito", "nome", e.nome, "fazione", e.fazione, "regione", e.regione,
                "citta", e.citta, "stato", e.stato, "livello", e.livello, "generale", e.generale, "num_atto", e.num_atto);
    }

    public void inserisciDatiEsercitoUnita(int id_esercito, int tipo, int numero) {
        inserisci(getWritableDatabase(), "TB_Dati_Esercito_Unita", "id_esercito", id_esercito, "tipo", tipo, "numero", numero);
    }

    public void deleteAllDatiEsercitiAltreFazioni() {
        // Faction 0 is the player (see onCreate), so only the other factions' armies are deleted.
        esegui("DELETE FROM TB_Dati_Esercito WHERE fazione<>0");
    }

    // Runs after the armies were deleted: the units left without an army go
    public void deleteAllDatiEsercitoUnitaAltreFazioni() {
        esegui("DELETE FROM TB_Dati_Esercito_Unita WHERE id_esercito NOT IN (SELECT id FROM TB_Dati_Esercito)");
    }

    // The player's armies start the new act waiting in the capital region
    public void aggiornaStatoRegioneCaratteristicheEsercitoGiocatore() {
        // Every player army is set to region 1, no city, and the waiting state.
        esegui("UPDATE TB_Dati_Esercito SET regione=1, citta=0, stato=? WHERE fazione=0", Parametri.ES_STATO_INATTESA());
    }

    public void rimuoveGeneraliDaEsercitiGiocatore() {
        esegui("UPDATE TB_Dati_Esercito SET generale=0 WHERE fazione=0");
    }

    // ***** PRODUZIONE

    public void deleteAllDatiCodaProduzioneCambioAtto(ArrayList<DatiCitta> citta) {
        for (DatiCitta c : citta) {
            // One DELETE per city in the list; the production queues of other cities stay.
            esegui("DELETE FROM TB_Dati_Coda_Produzione WHERE id_citta=?", c.Id);
        }
    }

    // Productions whose army is gone are closed
    public void normalizzaProduzioneRimastaAttivaCambioAtto() {
        // Rows with id_esercito 0 are not tied to an army and stay active; only active rows
        // pointing at a deleted army are switched off.
        esegui("UPDATE TB_Dati_Coda_Produzione SET attiva=0 WHERE attiva=1 AND id_esercito<>0 AND id_esercito NOT IN (SELECT id FROM TB_Dati_Esercito)");
    }

    // ***** REGIONI E CITTA

    public void inserisciDatiRegione(ArrayList<DatiRegione> lista) {
        SQLiteDatabase sqdb = getWritableDatabase();
        for (DatiRegione r : lista) {
            // The caller supplies the region id, since id has no AUTOINCREMENT. A repeated id
            // fails only that row, with insert returning -1.
            inserisci(sqdb, "TB_Dati_Regione", "id", r.Id, "nome_regione", r.nomeRegione, "slot_mappa", r.slotMappa,
                    "area", r.area, "atto", r.atto, "coordinate_x", r.coordinate_X, "coordinate_y", r.coordinate_Y);
        }
    }

    // nome arrives with its quotes already doubled (DatiRegione), so it goes into the SQL literal as is
    public void updateNomeEAttoRegione1(int atto, String nome) {
        esegui("UPDATE TB_Dati_Regione SET nome_regione='" + nome + "', atto=? WHERE id=1", atto);
    }

    public void inserisciDatiCitta(ArrayList<DatiCitta> lista) {
        SQLiteDatabase sqdb = getWritableDatabase();
        for (DatiCitta c : lista) {
            // Some field names differ from the column names: tipologia goes to tipo_citta and
            // pianoaccumulo to piano_accumulo.
            inserisci(sqdb, "TB_Dati_Citta", "num_atto", c.num_atto, "nome", c.nome, "regione", c.regione, "fazione", c.fazione,
                    "livello", c.livello, "ordine", c.ordine, "sindaco", c.sindaco, "tipo_citta", c.tipologia, "influenza", c.influenza,
                    "difese_integrita", c.difese_integrita, "difese_livello", c.difese_livello, "stato", c.stato,
                    "piano_accumulo", c.pianoaccumulo, "storica", c.storica, "obiettivo", c.obiettivo, "spia", c.spia,
                    "danni_assedio_per_turno", c.danni_assedio_per_turno, "parametro_1", c.parametro_1,
                    "parametro_2", c.parametro_2, "parametro_3", c.parametro_3);
        }
    }

    public void rimuoveSindaciESpieDaCitta() {
        // Clears the mayor and the spy of every city in one update.
        esegui("UPDATE TB_Dati_Citta SET sindaco=0, spia=0");
    }

    public void cambioCittaObiettivoInStoriche() {
        // A target city becomes historic and stops being a target, so disattivoCittaAttoChiuso,
        // which deletes only storica=0 rows, will keep it.
        esegui("UPDATE TB_Dati_Citta SET storica=1, obiettivo=0 WHERE obiettivo=1");
    }

    public void cambioAttoCittaStoriche(int num_atto) {
        // Moves every historic city, whatever its current act, to num_atto.
        esegui("UPDATE TB_Dati_Citta SET num_atto=? WHERE storica=1", num_atto);
    }

    public void impostaObiettivo(int id_citta) {
        esegui("UPDATE TB_Dati_Citta SET obiettivo=1 WHERE id=?", id_citta);
    }

    // The cities of the closed acts leave the game; the historic ones were moved to num_atto before
    public void disattivoCittaAttoChiuso(int num_atto) {
        esegui("DELETE FROM TB_Dati_Citta WHERE num_atto<>? AND storica=0", num_atto);
    }
}
