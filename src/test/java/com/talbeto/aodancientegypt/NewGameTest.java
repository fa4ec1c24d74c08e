/*
 * Drives the new-game wizard with Robolectric the way a player would: typing names, pressing
 * continue, cycling portraits and setting spinners. Each test checks the step label, images and
 * toasts that every step shows. After the last step the tests read the settings, parameters and
 * database rows the wizard wrote, then build PageGame from the intent the wizard started. The
 * helpers share the controllers and activities held in fields, so apriWizard must run first in
 * each test, because testo, scrivi, continua and conta read pg or main. Further tests cover
 * starting at a later act and reaching the same game again through the home screen after a
 * restart.
 */
package com.talbeto.aodancientegypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.talbeto.aodancientegypt.model.droid.Anno;
import com.talbeto.aodancientegypt.model.droid.Atto;
import com.talbeto.aodancientegypt.model.droid.DatiEsercito;
import com.talbeto.aodancientegypt.model.droid.DatiFazione;
import com.talbeto.aodancientegypt.model.droid.DatiParametri;
import com.talbeto.aodancientegypt.model.droid.DatiParente;
import com.talbeto.aodancientegypt.model.droid.DatiPersonaggio;
import com.talbeto.aodancientegypt.model.droid.DatiRegione;
import com.talbeto.aodancientegypt.model.droid.Stagione;
import com.talbeto.aodancientegypt.model.droid.Tratto;
import com.talbeto.aodancientegypt.model.droid.tipoTratto;
import com.talbeto.aodancientegypt.model.droid.Utility;
import com.talbeto.aodancientegypt.model.droid.tipoParametro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue 3, jobs N1-N8: PageNewGame's five steps, the game they create, and PageGame. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

    /**
     * Controllers are kept, not only the activities, so tests can run the home screen and the
     * wizard through pause, stop and destroy.
     */
    ActivityController<MainActivity> mainC;
    ActivityController<PageNewGame> pgC;
    MainActivity main;
    PageNewGame pg;

    @Before
    public void avvia() {
        // Every media source reports a 250 ms duration, so sound players created by the screens
        // can be prepared without real media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(250, 0));
        // Runs the androidx startup provider under this authority before any activity is built, so
        // its registered initializers have run.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.talbeto.aodancientegypt.androidx-startup");
    }

    @After
    public void chiudi() {
        // Runs after every test, including failed ones, and delegates the end-of-test check to
        // AvvioTest.
        AvvioTest.senzaMainActivityRimasta();
    }

    // ---- helpers: drive the screens as a user would ----
    static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }

    /** Home screen, then its new-game button opens the wizard. */
    PageNewGame apriWizard() {
        // setup() takes the home screen through create, start and resume.
        mainC = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainC.get();
        idle();
        main.findViewById(R.id.bttnNuovaPartita).performClick();
        // The click only records the intent, because Robolectric does not launch activities. The
        // wizard is therefore built from that same intent, and the class name is checked first.
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(PageNewGame.class.getName(), i.getComponent().getClassName());
        pgC = Robolectric.buildActivity(PageNewGame.class, i).setup();
        pg = pgC.get();
        idle();
        return pg;
    }

    <T extends View> T v(Activity a, int id) { return a.findViewById(id); }
    String testo(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
    void scrivi(String s) { ((EditText) v(pg, R.id.txtNome)).setText(s); }
    void continua() { v(pg, R.id.bttnContinua).performClick(); idle(); }
    void seleziona(int id, int i) { ((Spinner) v(pg, id)).setSelection(i); idle(); }
    /**
     * Compares the resource id the background drawable was created from, not its pixels.
     */
    int img(Activity a, int id) { return shadowOf(((ImageView) v(a, id)).getBackground()).getCreatedFromResId(); }
    /**
     * Resolves a key to a drawable id through the same utility the app uses, so expected and shown
     * ids are comparable.
     */
    int drawable(String chiave) { return Utility.getDrawableDaChiaveRisorsaFile(chiave, pg); }

    /** Steps 1-2: dynasty and ruler. */
    void dinastiaESovrano(String cognome, String nome) {
        scrivi(cognome); continua();
        scrivi(nome); continua();
    }

    /** All five steps, default portrait and kingdom name. */
    void partita(String cognome, String nome, int atto, int difficolta) {
        dinastiaESovrano(cognome, nome);
        // This third continue accepts the kingdom name prefilled in step 3.
        continua();
        // Spinner positions, not years: act 0 is the first start act, and difficulty 2 is the hard
        // level, as the step-5 test shows.
        seleziona(R.id.comboAtto, atto); continua();
        seleziona(R.id.comboDifficolta, difficolta); continua();
    }

    /**
     * Returns the first column of the first row, so only COUNT-style queries fit. It uses the home
     * screen's database, so main must exist.
     */
    int conta(String sql, String... args) {
        try (Cursor c = main.getDb().getReadableDatabase().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    PageGame apriPageGame(Activity da) {
        Intent i = shadowOf(da).getNextStartedActivity();
        assertEquals(PageGame.class.getName(), i.getComponent().getClassName());
        PageGame g = Robolectric.buildActivity(PageGame.class, i).setup().get();
        idle();
        return g;
    }

    // ---- N1/N2: step 1 ----
    @Test
    public void passo1_nomeDinastiaEAraldica() {
        apriWizard();
        // The heraldry counter starts at 1 of 10.
        assertEquals("1/10", testo(pg, R.id.lblDescrizioneImgAraldica));
        // An empty name, a short padded name and a name with an inner space are each rejected.
        // Each one shows the dynasty-name toast and leaves the wizard on step 1.
        for (String errato : new String[] {"", "  ra ", "KHU FU"}) {
            scrivi(errato); continua();
            assertEquals(pg.getString(R.string.eti_dinastia_nome_msg), ShadowToast.getTextOfLatestToast());
            assertTrue(testo(pg, R.id.lblNome).startsWith("1/5 "));
        }
        // Nine clicks move the counter from 1 to 10; the one at 136 wraps it back to 1 and to the
        // first image.
        for (int n = 2; n <= 10; n++) v(pg, R.id.bttnCambiaAraldica).performClick();
        assertEquals("10/10", testo(pg, R.id.lblDescrizioneImgAraldica));
        assertEquals(drawable("araldica_10"), img(pg, R.id.imgAraldica));
        v(pg, R.id.bttnCambiaAraldica).performClick();
        assertEquals("1/10", testo(pg, R.id.lblDescrizioneImgAraldica));
        assertEquals(drawable("araldica_1"), img(pg, R.id.imgAraldica));
        // A padded lowercase name is accepted and moves the wizard to step 2.
        scrivi(" khufu "); continua();
        assertTrue(testo(pg, R.id.lblNome).startsWith("2/5 "));
    }

    // ---- N3/N4: step 2 ----
    @Test
    public void passo2_sessoRitrattoENome() {
        apriWizard();
        scrivi("KHUFU"); continua();
        v(pg, R.id.bttnCambiaAraldica).performClick();        // default gender: the male portraits
        // The counter's total follows the portrait count of the selected gender.
        assertEquals("2/" + Parametri.NUM_IMG_PARENTI_MASCHI(), testo(pg, R.id.lblDescrizioneImgAraldica));
        assertEquals(drawable("par_male_02_re"), img(pg, R.id.imgAraldica));
        // Position 0 is female and 1 is male; changing gender resets the portrait to number 01 of
        // that gender.
        seleziona(R.id.comboSesso, 0);
        assertEquals(drawable("par_female_01_re"), img(pg, R.id.imgAraldica));
        v(pg, R.id.bttnCambiaAraldica).performClick();
        assertEquals("2/" + Parametri.NUM_IMG_PARENTI_FEMMINE(), testo(pg, R.id.lblDescrizioneImgAraldica));
        assertEquals(drawable("par_female_02_re"), img(pg, R.id.imgAraldica));
        seleziona(R.id.comboSesso, 1);
        assertEquals(drawable("par_male_01_re"), img(pg, R.id.imgAraldica));
        // Starting from portrait 1, as many clicks as there are male portraits come back to 1.
        for (int n = 0; n < Parametri.NUM_IMG_PARENTI_MASCHI(); n++) v(pg, R.id.bttnCambiaAraldica).performClick();
        assertEquals("1/" + Parametri.NUM_IMG_PARENTI_MASCHI(), testo(pg, R.id.lblDescrizioneImgAraldica));
        // An empty ruler name shows a toast and stays on step 2, but it fills the field with a
        // name longer than one character, so the next continue passes to step 3.
        scrivi(""); continua();
        assertEquals(pg.getString(R.string.eti_dinastia_descrizione_2), ShadowToast.getTextOfLatestToast());
        assertTrue(testo(pg, R.id.lblNome).startsWith("2/5 "));
        assertTrue(testo(pg, R.id.txtNome).length() > 1);
        continua();
        assertTrue(testo(pg, R.id.lblNome).startsWith("3/5 "));
    }

    // ---- N5-N7: steps 3-5 ----
    @Test
    public void passi3a5_regnoAttoDifficolta() {
        apriWizard();
        dinastiaESovrano("KHUFU", "SNEFRU");
        // Step 3 prefills the kingdom as the uppercased empire label, a space and the dynasty
        // name.
        assertEquals(pg.getString(R.string.mng_evs_impero_etichetta).toUpperCase() + " KHUFU", testo(pg, R.id.txtNome));
        continua();
        assertTrue(testo(pg, R.id.lblNome).startsWith("4/5 "));
        // The default act shows year -2300 in the description.
        assertTrue(testo(pg, R.id.lblDescrizione).contains(": -2300 "));
        // Slot 0 only aligns the array with spinner positions 1 to 5. For position i the
        // description shows the year before that act's start, for example start S shows S-1.
        int[] inizio = {0, Atto.ATTO_1_INIZIO(), Atto.ATTO_2_INIZIO(), Atto.ATTO_3_INIZIO(), Atto.ATTO_4_INIZIO(), Atto.ATTO_5_INIZIO()};
        for (int i = 1; i <= 5; i++) {
            seleziona(R.id.comboAtto, i);
            assertTrue(testo(pg, R.id.lblDescrizione).contains(": " + (inizio[i] - 1) + " "));
        }
        seleziona(R.id.comboAtto, 0);
        continua();
        assertTrue(testo(pg, R.id.lblNome).startsWith("5/5 "));
        // Difficulty opens on the normal description.
        assertEquals(pg.getString(R.string.config_difficolta_normale_desc), testo(pg, R.id.lblDescrizioneImgAraldica));
        seleziona(R.id.comboDifficolta, 2);
        assertEquals(pg.getString(R.string.config_difficolta_difficile_desc), testo(pg, R.id.lblDescrizioneImgAraldica));
        assertEquals(drawable("difficolta_2"), img(pg, R.id.imgAraldica));
    }

    // ---- N8: the last press creates the game and opens PageGame ----
    @Test
    public void ultimoPasso_creaPartitaEApreGioco() {
        apriWizard();
        // Two clicks set heraldry 3, which is later saved as Dinastia_Araldica 3 and shown on
        // PageGame.
        for (int n = 1; n < 3; n++) v(pg, R.id.bttnCambiaAraldica).performClick();
        scrivi("KHUFU"); continua();
        // Female and one click select par_female_02_re, the ruler image saved below.
        seleziona(R.id.comboSesso, 0);
        v(pg, R.id.bttnCambiaAraldica).performClick();
        scrivi("HETEPHERES"); continua();
        scrivi("DUE TERRE"); continua();
        // Accepts the default start act.
        continua();
        seleziona(R.id.comboDifficolta, 2); continua();

        Context c = pg;
        // Once the game is created the continue button is disabled, so a second game cannot be
        // started from this screen.
        assertFalse(v(pg, R.id.bttnContinua).isEnabled());
        // The last argument false reads each setting without writing it.
        assertEquals("KHUFU", appSettings.getset_stringa(c, "Dinastia_Cognome", "", false, ""));
        assertEquals("KHUFU", appSettings.getset_stringa(c, "BT_nomeGiocatore", "", false, ""));
        assertEquals(3, appSettings.getset_integer(c, "Dinastia_Araldica", 0, false, 0));
        assertTrue(appSettings.getset_boolean(c, "Partita_inCorso", false, false, false));
        assertEquals(2, appSettings.getset_integer(c, "LivelloDifficolta", 1, false, 0));
        assertEquals("par_female_02_re", appSettings.getset_stringa(c, "ImgSovrano", "", false, ""));
        // Faction 0 holds the kingdom name typed in step 3.
        assertEquals("DUE TERRE", DatiFazione.getFazioneByID(0, c).nome);

        DatiPersonaggio sovrano = DatiPersonaggio.getDatiPersonaggioSovranoVivo(c);
        // The full name is the ruler name, a space and the dynasty name.
        assertEquals("HETEPHERES KHUFU", sovrano.nomeCompleto);
        assertNotNull(DatiParente.getDatiParente(c, sovrano.Id));
        // Exactly one tutorial event and one historical event naming the ruler are written.
        assertEquals(1, conta("SELECT COUNT(*) FROM TB_Dati_Evento_Partita WHERE id_classe=?", "tutorial_semplice"));
        assertEquals(1, conta("SELECT COUNT(*) FROM TB_Dati_Evento_Partita WHERE storico=1 AND descrizione LIKE ?", "%HETEPHERES KHUFU%"));
        // Traits are stored as semicolon-separated tipoTratto names. Each trait must produce one
        // described effect row for subject sovrano, and the modification rows must equal the sum
        // of each trait's characteristic influences.
        String[] tratti = sovrano.indiceTratti.split(";");
        int modifiche = 0;
        for (String t : tratti) modifiche += new Tratto(tipoTratto.valueOf(t), c).effetto.listaInfluenzaCaratteristiche.size();
        assertEquals(tratti.length, conta("SELECT COUNT(*) FROM TB_Dati_Effetto WHERE id_soggetto=? AND descrizione<>''", "sovrano"));
        // This counts every row in the modification table, so only the ruler's traits may have
        // written any.
        assertEquals(modifiche, conta("SELECT COUNT(*) FROM TB_Dati_Effetto_Modifiche"));

        PageGame g = apriPageGame(pg);
        assertTrue(testo(g, R.id.lblDinastia).contains("KHUFU"));
        assertEquals(drawable("araldica_3"), img(g, R.id.imgAraldica));
        // Season 1 ends the year label, after the description of year -2300.
        String anno = testo(g, R.id.lblAnno), stagione = Stagione.getNomeStagione(1, c);
        assertTrue(anno.contains(new Anno(-2300, c).descAnno) && anno.contains("2300"));
        assertTrue(!stagione.isEmpty() && anno.endsWith(stagione));
        int[] bottoni = {R.id.bttnCastello, R.id.bttnImpresa, R.id.bttnAvventura};
        Class<?>[] pagine = {PageCastello.class, PageImpresa.class, PageAvventura.class};
        // getNextStartedActivity removes the intent it returns, so each check sees only the page
        // opened by the latest click.
        for (int i = 0; i < 3; i++) {
            v(g, bottoni[i]).performClick();
            assertEquals(pagine[i].getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ---- N8, later start act: earlier acts set up, the game opens the year before the chosen act ----
    void partitaDaAtto(int atto, int dinastia, int inizio, boolean senzaHome) {
        apriWizard();
        // Destroying home before the wizard runs means no MainActivity holds the database while
        // the game is created.
        if (senzaHome) mainC.pause().stop().destroy();   // each Atto then opens its own database
        partita("KHUFU", "SNEFRU", atto, 1);
        Context c = pg;
        // The year is set to the one before the chosen act starts, the act parameter reads 0, and
        // the dynasty parameter holds the value each test passes.
        assertEquals(inizio - 1, DatiParametri.getValoreParametro(tipoParametro.anno, c));
        assertEquals(0, DatiParametri.getValoreParametro(tipoParametro.atto, c));
        assertEquals(dinastia, DatiParametri.getValoreParametro(tipoParametro.dinastia, c));
        assertEquals(1, DatiParametri.getValoreParametro(tipoParametro.castello, c));
        // Every act before the chosen one has regions, and the chosen act has none yet.
        for (int k = 1; k < atto; k++) assertFalse(DatiRegione.getListaRegioniAtto(k, c).isEmpty());
        assertTrue(DatiRegione.getListaRegioniAtto(atto, c).isEmpty());
        // act 1 creates the player's army, each later initialized act adds one
        assertEquals(atto - 1, DatiEsercito.getDatiEsercitoByFazione(0, c).size());
        // Creating a game from a later act still opens PageGame.
        assertEquals(PageGame.class.getName(), shadowOf(pg).getNextStartedActivity().getComponent().getClassName());
    }

    // act 5 sets up acts 1 to 4, each through its own Atto
    @Test public void inizioAtto5() { partitaDaAtto(5, 1000, Atto.ATTO_5_INIZIO(), false); }

    /**
     * Act 2 is created with the home screen destroyed beforehand.
     */
    @Test public void inizioAtto2SenzaHome() { partitaDaAtto(2, 400, Atto.ATTO_2_INIZIO(), true); }

    // ---- after a restart, MainActivity's continue reaches PageGame with the same dynasty ----
    @Test
    public void riavvio_continuaApreGioco() {
        apriWizard();
        partita("KHUFU", "SNEFRU", 0, 1);
        PageGame g = apriPageGame(pg);
        // With both screens destroyed, MainActivity.getInstance reads null, so the new home screen
        // has to rebuild its state from what was saved.
        pgC.pause().stop().destroy();
        mainC.pause().stop().destroy();
        assertEquals(null, MainActivity.getInstance());

        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View continua = v(m, R.id.bttnContinuaPartita);
        // The continue button shows because a game in progress was saved.
        assertEquals(View.VISIBLE, continua.getVisibility());
        continua.performClick();
        PageGame g2 = apriPageGame(m);
        // PageGame shows the same dynasty label after the restart as before it.
        assertEquals(testo(g, R.id.lblDinastia), testo(g2, R.id.lblDinastia));
        assertTrue(testo(g2, R.id.lblDinastia).contains("KHUFU"));
    }
}
