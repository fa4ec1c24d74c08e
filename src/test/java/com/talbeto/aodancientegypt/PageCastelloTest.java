/*
 * Tests the castle screen on a game whose rows are written straight into the database before each
 * test: one treasure, one mission, motto 2 and 4 years of monument still to build. Each test
 * builds PageCastello and drives its list cards, buttons and dialogs. It then checks the intent
 * started, the dialog shown, the XP held in app settings and the parameters in the database. Setup
 * also calls AdmobDelayed and idles the looper, so ad flows complete during the tests. The
 * DataBaseBOT opened in setup is closed after every test.
 */
package com.talbeto.aodancientegypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.talbeto.aodancientegypt.model.droid.AzioneGestionale;
import com.talbeto.aodancientegypt.model.droid.DataBaseBOT;
import com.talbeto.aodancientegypt.model.droid.DatiParametri;
import com.talbeto.aodancientegypt.model.droid.ParametriPannelloCastello;
import com.talbeto.aodancientegypt.model.droid.ParametriPannelloCastelloLista;
import com.talbeto.aodancientegypt.model.droid.tipoAzioneGestionale;
import com.talbeto.aodancientegypt.model.droid.tipoElementoCastello;
import com.talbeto.aodancientegypt.model.droid.tipoParametro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

/** Issue 4: PageCastello's jobs (C1-C12), one test each, on a game made by the program. */
@RunWith(RobolectricTestRunner.class)
public class PageCastelloTest {
    Context ctx;
    MyApplication app;
    DataBaseBOT db;

    @Before
    public void partita() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(250, 0));
        // The application context doubles as MyApplication, whose store and upgrade lists
        // storeEAiuti replaces.
        ctx = RuntimeEnvironment.getApplication();
        app = (MyApplication) ctx;
        // This DataBaseBOT writes the rows below and is closed in chiudi.
        db = new DataBaseBOT(ctx);
        // one treasure in the palace, a mission to complete, motto 2 with 4 years of building left
        elemento(tipoElementoCastello.cimelio, 101, 0, 0);
        elemento(tipoElementoCastello.reward, 1, 0, 3);
        db.aggiornaParametro(tipoParametro.motto, 2);
        db.aggiornaParametro(tipoParametro.monumento, 4);
        app.AdmobDelayed();          // ads as after consent: the stand-in's ads load
        idle();
    }

    @After
    public void chiudi() {
        db.closeDB();
    }

    /**
     * Inserts a castle element row, storing the enum name as its tipo, and returns the new row id
     * (-1 on failure, as SQLiteDatabase.insert gives).
     */
    private long elemento(tipoElementoCastello tipo, int codice, int soggetto, int durata) {
        ContentValues v = new ContentValues();
        v.put("tipo", String.valueOf(tipo));
        v.put("codice", codice);
        v.put("id_soggetto_1", soggetto);
        v.put("durata", durata);
        return db.getWritableDatabase().insert("TB_Dati_Castello_Elementi", null, v);
    }

    /**
     * Runs the main-looper tasks already due, without moving the clock forward.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private static PageCastello apri() { return Robolectric.buildActivity(PageCastello.class).setup().get(); }

    private static String testo(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * A null view and id 0 are enough for performItemClick to call the list's item listener for
     * that position, as a tap would.
     */
    private static void clicca(PageCastello p, int posizione) {
        ListView l = p.findViewById(R.id.lstAzioni);
        l.performItemClick(null, posizione, 0);
        idle();
    }

    /**
     * Removes and returns the next started intent; null means nothing was started, which several
     * tests assert.
     */
    private static Intent avviata(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    /** Title of the latest dialog (android or androidx AlertDialog). */
    private static String titolo(Dialog d) {
        // Android AlertDialog titles are read through the shadow; other dialogs expose the title
        // in the view alertTitle.
        if (d instanceof AlertDialog) return String.valueOf(shadowOf((AlertDialog) d).getTitle());
        return ((TextView) d.findViewById(R.id.alertTitle)).getText().toString();
    }

    private static String messaggio(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Reads XP without writing; the overload below stores n under the same key.
     */
    private int xp() { return appSettings.getset_integer(ctx, "puntiXP", 0, false, 0); }

    private void xp(int n) { appSettings.getset_integer(ctx, "puntiXP", 0, true, n); }

    @Test
    public void aperturaMostraXPContatoriECarte() {
        xp(120);
        PageCastello p = apri();
        assertEquals("120", testo(p, R.id.txtXP));
        assertEquals("0/1", testo(p, R.id.txtParametro1));   // treasures given / owned
        assertEquals("0/0", testo(p, R.id.txtParametro2));
        assertEquals("0/0", testo(p, R.id.txtParametro3));
        // The palace level is shown out of 10.
        assertTrue(testo(p, R.id.txtParametro4).endsWith("/10"));
        assertEquals("1", testo(p, R.id.txtParametro5));     // missions to complete
        assertEquals("0", testo(p, R.id.txtParametro6));
        ListView l = p.findViewById(R.id.lstAzioni);
        // The card order fixes the positions other tests click: 1 missions, 2 council, 3 castle
        // management, 4 monument, and 5 to 7 the treasure, title and guest lists.
        tipoAzioneGestionale[] attese = {tipoAzioneGestionale.chiudiPannello, tipoAzioneGestionale.listaRewards,
                tipoAzioneGestionale.consiglioRistretto, tipoAzioneGestionale.gestioneCastello, tipoAzioneGestionale.monumento,
                tipoAzioneGestionale.listaCimeli, tipoAzioneGestionale.listaTitoli, tipoAzioneGestionale.listaOspiti};
        assertEquals(attese.length, l.getAdapter().getCount());
        for (int i = 0; i < attese.length; i++) assertEquals(attese[i], ((AzioneGestionale) l.getAdapter().getItem(i)).tipo);
        assertEquals(ctx.getString(R.string.rr_consiglio_eti), ((AzioneGestionale) l.getAdapter().getItem(2)).titolo);
        // each row shows its card's status line, and a progress bar where the card carries one
        View indietro = l.getAdapter().getView(0, null, l);
        assertEquals(ctx.getString(R.string.mng_tornaindietro_spiegazione), testo(indietro, R.id.lblSelezioneSpiegazione));
        assertEquals(View.GONE, indietro.findViewById(R.id.barSelezioneAvanzamento).getVisibility());
        View missioni = l.getAdapter().getView(1, null, l);
        // The missions row reads 1 of the available rewards, and its bar shows the same pair.
        assertTrue(testo(missioni, R.id.lblSelezioneSpiegazione).contains(": 1/" + Parametri.PALAZZO_REWARDS_DISPONIBILI() + "; "));
        barra(missioni, 1, Parametri.PALAZZO_REWARDS_DISPONIBILI());
        View consiglio = l.getAdapter().getView(2, null, l);
        // With no members the council row shows the inactive text, with _NUM_ replaced by the
        // minimum members and a bar at 0 of that minimum.
        assertEquals(ctx.getString(R.string.rr_consiglio_disattivo).replace("_NUM_", String.valueOf(Parametri.CONSIGLIO_MEMBRI_MIN())), testo(consiglio, R.id.lblSelezioneSpiegazione));
        barra(consiglio, 0, Parametri.CONSIGLIO_MEMBRI_MIN());
        // The castle-management bar equals the level's numerator, so "3/10" would give a progress
        // of 3 out of 10.
        barra(l.getAdapter().getView(3, null, l), Integer.parseInt(testo(p, R.id.txtParametro4).split("/")[0]), 10);
    }

    private static String testo(View riga, int id) { return ((TextView) riga.findViewById(id)).getText().toString(); }

    /**
     * Checks that a row's progress bar is visible with the expected progress and maximum.
     */
    private static void barra(View riga, int valore, int massimo) {
        ProgressBar b = riga.findViewById(R.id.barSelezioneAvanzamento);
        assertEquals(View.VISIBLE, b.getVisibility());
        assertEquals(valore, b.getProgress());
        assertEquals(massimo, b.getMax());
    }

    @Test
    public void indietroPassaPerInterstitialEVaAPageGame() {
        GRem.getInstance().ADS_GESTIONE_ELEMENTO = 100;       // the roll always asks for the interstitial
        GRem.getInstance().ADS_INTERSTITIAL_ANNO = 3;         // three exits in one year stay under the yearly cap
        // Three ways out: the back card, the back key and the home menu item. Each waits for the
        // interstitial, and only after the looper runs does PageGame start.
        for (int modo = 0; modo < 3; modo++) {
            PageCastello p = apri();
            ListView l = p.findViewById(R.id.lstAzioni);
            if (modo == 0) l.performItemClick(null, 0, 0);
            else if (modo == 1) p.onBackPressed();
            else shadowOf(p).clickMenuItem(android.R.id.home);
            assertNull(avviata(p));                          // waiting for the ad
            idle();                                          // the stand-in shows and closes it
            assertEquals(PageGame.class.getName(), avviata(p).getComponent().getClassName());
        }
    }

    @Test
    public void carteListeEdElementoApronoLeLoroPagine() {
        PageCastello p = apri();
        tipoElementoCastello[] tipi = {tipoElementoCastello.reward, tipoElementoCastello.cimelio, tipoElementoCastello.titolo, tipoElementoCastello.ospite};
        // List positions of the mission, treasure, title and guest cards, matching the card order
        // checked above.
        int[] posizioni = {1, 5, 6, 7};
        for (int i = 0; i < 4; i++) {
            clicca(p, posizioni[i]);
            Intent in = avviata(p);
            assertEquals(PageCastelloListaElementi.class.getName(), in.getComponent().getClassName());
            // Each list page receives its element type in the serializable extra parametri.
            assertEquals(tipi[i], ((ParametriPannelloCastelloLista) in.getSerializableExtra("parametri")).tipoPannello);
        }
        // the list page shows the treasure of this game
        Intent in = new Intent(ctx, PageCastelloListaElementi.class).putExtra("parametri", new ParametriPannelloCastelloLista(tipoElementoCastello.cimelio, 0, 0));
        PageCastelloListaElementi lista = Robolectric.buildActivity(PageCastelloListaElementi.class, in).setup().get();
        assertEquals(1, ((ListView) lista.findViewById(R.id.lstElementi)).getAdapter().getCount());
        // an element card (gestioneTitolo) opens PageCastelloElemento with the element's ppc
        int id = (int) elemento(tipoElementoCastello.titolo, 23, 0, 0);
        AzioneGestionale carta = new AzioneGestionale("t", "d", "s", "titolo_23", tipoAzioneGestionale.gestioneTitolo, false, 0, 0);
        carta.idElemento = id;
        p.listaCarte.add(carta);
        // Clicks the last position, which is the card just added to listaCarte.
        clicca(p, p.listaCarte.size() - 1);
        in = avviata(p);
        assertEquals(PageCastelloElemento.class.getName(), in.getComponent().getClassName());
        ParametriPannelloCastello ppc = (ParametriPannelloCastello) in.getSerializableExtra("ppc");
        // ppc carries the row id and code 23, and tornaAlista is false for an element opened from
        // the castle page.
        assertEquals(id, ppc.ID_riferimento);
        assertEquals(23, ppc.codice);
        assertFalse(ppc.tornaAlista);
        PageCastelloElemento scheda = Robolectric.buildActivity(PageCastelloElemento.class, in).setup().get();
        assertTrue(testo(scheda, R.id.lblTitolo).contains("FOREMOST"));
    }

    @Test
    public void cartaPalazzoApreIlLivello() {
        PageCastello p = apri();
        clicca(p, 3);
        Intent in = avviata(p);
        assertEquals(PageCastelloLivello.class.getName(), in.getComponent().getClassName());
        PageCastelloLivello livello = Robolectric.buildActivity(PageCastelloLivello.class, in).setup().get();
        // The level page's label, after its ": ", equals the level shown on the castle page.
        assertEquals(testo(p, R.id.txtParametro4), testo(livello, R.id.lblLivello).replaceAll(".*: ", ""));
    }

    @Test
    public void consiglioIncompletoMostraIMembriMancantiPoiApreConcilio() {
        elemento(tipoElementoCastello.titolo, 11, 1, 0);       // 1 member
        PageCastello p = apri();
        clicca(p, 2);
        assertNull(avviata(p));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(ctx.getString(R.string.rr_consiglio_eti), titolo(d));
        // With one member the click starts nothing and shows the council dialog, whose message
        // mentions 3.
        assertTrue(messaggio(d).contains("3"));
        // Codes 21, 31 and 41 add three more members, four in all, and with four the council page
        // opens and lists each of them.
        for (int i = 0; i < 3; i++) elemento(tipoElementoCastello.titolo, 21 + 10 * i, 1, 0);   // 4 members
        p = apri();
        clicca(p, 2);
        Intent in = avviata(p);
        assertEquals(PageConcilio.class.getName(), in.getComponent().getClassName());
        PageConcilio c = Robolectric.buildActivity(PageConcilio.class, in).setup().get();
        assertEquals(4, ((ListView) c.findViewById(R.id.lstMembri)).getAdapter().getCount());
    }

    private static String testo(View v) { return ((TextView) v).getText().toString(); }

    /** Opens the monument dialog (4 of 10 years left), presses complete and confirms. */
    private static void completaMonumento(PageCastello p) {
        // Position 4 is the monument. With 4 of 10 years left its dialog reads 6/10, and
        // completing it takes the potenzia button and then a positive confirmation.
        clicca(p, 4);
        assertTrue(testo(ShadowDialog.getLatestDialog().findViewById(R.id.lblAnni)).startsWith("6/10"));   // years done / total
        ShadowDialog.getLatestDialog().findViewById(R.id.bttnPotenzia).performClick();
        idle();
        AlertDialog conferma = (AlertDialog) ShadowDialog.getLatestDialog();
        conferma.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pagareConXPSufficientiCompletaIlMonumento() {
        xp(100);                                               // price 4 years x 10 = 40
        PageCastello p = apri();
        completaMonumento(p);
        // 100 XP minus the price of 40 leaves 60.
        assertEquals(60, xp());
        // No monument years are left once it is paid.
        assertEquals(0, DatiParametri.getValoreParametro(tipoParametro.monumento, ctx));
        assertEquals("60", testo(p, R.id.txtXP));
        ListView l = p.findViewById(R.id.lstAzioni);
        // After reloading the list still holds 8 cards, and the monument card shows the completed
        // text.
        assertEquals(8, l.getAdapter().getCount());            // reloaded, not repeated
        assertEquals(ctx.getString(R.string.eof_castello_monumento_spiegazione_completato), ((AzioneGestionale) l.getAdapter().getItem(4)).spiegazione);
        clicca(p, 4);                                          // reopened: built
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(testo(d.findViewById(R.id.lblAnni)).startsWith("10/10"));
        // A finished monument hides the potenzia button.
        assertEquals(View.GONE, d.findViewById(R.id.bttnPotenzia).getVisibility());
    }

    @Test
    public void xpInsufficientiApronoLOffertaENonTolgonoNulla() {
        // 30 XP is below the price of 40, so the XP offer dialog opens instead.
        xp(30);
        PageCastello p = apri();
        completaMonumento(p);
        AlertDialog offerta = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ctx.getString(R.string.BottomBar_VoceEsperienza), titolo(offerta));
        assertEquals(ctx.getString(R.string.BottomBar_VocePotenziamenti), offerta.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNotNull(offerta.getButton(DialogInterface.BUTTON_NEGATIVE));   // video
        assertEquals(ctx.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), offerta.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // The refused payment leaves the XP and the monument's 4 years unchanged.
        assertEquals(30, xp());
        assertEquals(4, DatiParametri.getValoreParametro(tipoParametro.monumento, ctx));
    }

    @Test
    public void videoPremiatoDaXPFinoAlLimite() {
        xp(10);
        PageCastello p = apri();
        p.findViewById(R.id.bttnVideo).performClick();
        idle();                                                // the stand-in shows the ad and rewards
        // The reward adds VIDEO_XP_REWARD to the 10 held, and the yearly video counter goes from 0
        // to 1.
        assertEquals(10 + Parametri.VIDEO_XP_REWARD(), xp());
        assertEquals(String.valueOf(10 + Parametri.VIDEO_XP_REWARD()), testo(p, R.id.txtXP));
        assertEquals(1, DatiParametri.getValoreParametro(tipoParametro.video, ctx));
        assertEquals(ctx.getString(R.string.strumento_aiuto_videoxp_titolo), titolo(ShadowDialog.getLatestDialog()));
        // at the yearly limit: the limit dialog and no ad
        Dialog successo = ShadowDialog.getLatestDialog();
        // Setting the counter to the yearly maximum makes the next click show a new limit dialog,
        // with no change to XP or the counter.
        db.aggiornaParametro(tipoParametro.video, Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI());
        p.findViewById(R.id.bttnVideo).performClick();
        idle();
        Dialog limite = ShadowDialog.getLatestDialog();
        assertTrue(limite != successo && messaggio(limite).contains(String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI())));
        assertEquals(10 + Parametri.VIDEO_XP_REWARD(), xp());
        assertEquals(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI(), DatiParametri.getValoreParametro(tipoParametro.video, ctx));
    }

    @Test
    public void videoInterstitialNonCaricatoAvvisaIlChiamante() {
        AMob mob = new AMob(ctx, "t", false, "", "", "", "", "", "");   // no unit ids: every load fails
        boolean[] fallito = {false};
        mob.rewardedInterstitialGoogleAd_Create(true, apri(), new AMob.AdMobRewardedListener() {
            @Override public void earnedReward() { }
            @Override public void failedToShow() { fallito[0] = true; }
        });
        // Idling lets the load failure arrive, and the listener's failedToShow sets the flag.
        idle();
        assertTrue(fallito[0]);
    }

    @Test
    public void storeEAiuti() {
        PageCastello p = apri();
        p.findViewById(R.id.bttnStore).performClick();
        Intent in = avviata(p);
        assertEquals(PagePotenziamenti.class.getName(), in.getComponent().getClassName());
        // With an empty store list and heirloom_1 saved as the owned upgrade, the upgrades page
        // lists that key first.
        app.listaOggettiStore = new ArrayList<>();
        appSettings.getset_stringa(ctx, appSettings.Lista_PotenziamentiKeyName, "", true, "heirloom_1");
        app.listaPotenziamenti = CaricaModuli.getPotenziamentiUtente(ctx);
        PagePotenziamenti store = Robolectric.buildActivity(PagePotenziamenti.class, in).setup().get();
        assertEquals("heirloom_1", ((ListView) store.findViewById(R.id.lstPotenziamenti)).getAdapter().getItem(0));
        // clickXP and the six help buttons
        p.findViewById(R.id.txtXP).performClick();
        assertEquals("XP", titolo(ShadowDialog.getLatestDialog()));
        int[] bottoni = {R.id.bttnHelpParametro1, R.id.bttnHelpParametro2, R.id.bttnHelpParametro3, R.id.bttnHelpParametro4, R.id.bttnHelpParametro5, R.id.bttnHelpParametro6};
        // These titles go with the help buttons in the same order, one dialog per click.
        int[] titoli = {R.string.cst_cimeli_eti, R.string.cst_titoli_eti, R.string.cst_ospiti_eti, R.string.cst_livello_palazzo_eti, R.string.cst_reward_missioni_eti, R.string.cst_reward_ricompense_eti};
        for (int i = 0; i < 6; i++) {
            p.findViewById(bottoni[i]).performClick();
            assertEquals(ctx.getString(titoli[i]), titolo(ShadowDialog.getLatestDialog()));
        }
    }

    @Test
    public void musicaConLOpzioneEFermaAllUscita() {
        ActivityController<PageCastello> c = Robolectric.buildActivity(PageCastello.class).setup();
        // Music plays on open, and pause releases the player to null. After false is stored under
        // CheckBoxDroideMusica, a new page creates no player.
        assertTrue(c.get().mpSoundTrack.isPlaying());
        c.pause();
        assertNull(c.get().mpSoundTrack);
        appSettings.getset_boolean(ctx, "CheckBoxDroideMusica", true, true, false);
        assertNull(apri().mpSoundTrack);
    }
}
