/*
 * Robolectric tests of PageAvventura, the adventure screen whose story text comes from a chat
 * endpoint served on the test machine by ServerChatLocale. Before each test, GRem.init() resets
 * the remote settings, NuovaPartita.crea() makes a fresh game, and the urlChat setting is pointed
 * at the started server. After each test, the server is stopped and the game closed. Helpers idle
 * the main looper, because Volley delivers its answers there, and click lstAzioni rows by
 * position. The tests cover the online story and its stored indicator change, an empty answer,
 * offline mode, reading, the tutorial, exits, the request queue's threads and the soundtrack
 * setting.
 */
package com.talbeto.aodancientegypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

import org.robolectric.RuntimeEnvironment;

import com.talbeto.aodancientegypt.model.droid.AvventuraScelta;
import com.talbeto.aodancientegypt.model.droid.AvventuraTipoScelta;
import com.talbeto.aodancientegypt.model.droid.Caratteristica;
import com.talbeto.aodancientegypt.model.droid.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import chatstub.ServerChatLocale;

/** Issue 6: PageAvventura jobs A1-A6, with ChatViewModel pointed at the local chat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AvventuraTest {
    private Context ctx;
    private final ServerChatLocale server = new ServerChatLocale();

    @Before
    public void partita() throws Exception {
        // Every data source is reported as a 250 ms media with no preparation delay, so the
        // screen's MediaPlayer can be prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(250, 0));
        GRem.getInstance().init();
        ctx = RuntimeEnvironment.getApplication();
        NuovaPartita.crea();
        server.start();
        // The true flag makes getset_stringa write its last argument, the server URL, where the
        // calls with false read. The server is started first so getUrl has an address to give.
        appSettings.getset_stringa(ctx, appSettings.urlChat_KeyName, "", true, server.getUrl());
    }

    @After
    public void fermaServer() {
        // Stopping the server and closing the game keeps one test's state from reaching the next.
        server.stop();
        NuovaPartita.chiudi();
    }

    /** Idles the main looper (where Volley delivers) until the condition holds, for at most 10 s. */
    private static void attendi(BooleanSupplier condizione) throws InterruptedException {
        // The loop runs at most 500 rounds of idle plus 20 ms, about 10 s. The sleep gives
        // Volley's background threads time to answer before the looper is idled again.
        for (int i = 0; i < 500 && !condizione.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more sleep-and-idle runs anything posted in the same step as the condition becoming
        // true, or after the wait runs out.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PageAvventura apriConStoria() throws InterruptedException {
        PageAvventura a = Robolectric.buildActivity(PageAvventura.class).setup().get();
        // The choices become visible only once a story has arrived. The assert right after makes a
        // timeout fail here instead of in a later check.
        attendi(() -> a.findViewById(R.id.lstAzioni).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lstAzioni).getVisibility());
        return a;
    }

    private static void scegli(PageAvventura a, int posizione) {
        ListView l = a.findViewById(R.id.lstAzioni);
        // performItemClick needs a row view, so one is built from the adapter. Idling afterwards
        // runs whatever the click handler posts before the caller asserts.
        l.performItemClick(l.getAdapter().getView(posizione, null, l), posizione, l.getAdapter().getItemId(posizione));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int numeroScelte(PageAvventura a) {
        return ((ListView) a.findViewById(R.id.lstAzioni)).getAdapter().getCount();
    }

    private static String testo(PageAvventura a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent prossima(PageAvventura a) {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees a newer start,
        // or null.
        return shadowOf(a).getNextStartedActivity();
    }

    private void offline() {
        // With no active network, Utility.isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    // A1/A2 online: prompt to the endpoint with x-bridge-code; paragraphs become the story; status line; value stored
    @Test
    public void storiaGenerataEValoreSalvato() throws Exception {
        PageAvventura a = apriConStoria();
        // The bridge code sent in the header must be exactly eight digits.
        assertTrue(server.getUltimoCodiceBridge().matches("\\d{8}"));
        // both requests end with the same prompt, so the last answer is the one the story came from
        assertEquals(Arrays.asList(server.getUltimaRisposta().split("\n\n")), a.paragrafiAvventura);
        assertTrue(server.getUltimaRichiesta().contains("antico egitto"));

        String stato = testo(a, R.id.lblStatoEvento);
        // The status line shows the chosen skill's title followed by " - ".
        assertTrue(stato, stato.contains(a.abScelta.titolo + " - "));
        // The expected text depends on esitoAbilita: the success string when it is true, the
        // failure string otherwise.
        assertTrue(stato, stato.contains(ctx.getString(a.esitoAbilita ? R.string.eof_ev_avventura_abilita_riuscita : R.string.eof_ev_avventura_abilita_fallita)));
        // The regex captures the old and new score from "Title (old --> new)". For example, "Army
        // (40 --> 43)" gives 40 and 43; the optional minus allows negative scores.
        Matcher m = Pattern.compile(Pattern.quote(a.carScelta.titolo) + " \\((-?\\d+) --> (-?\\d+)\\)").matcher(stato);
        assertTrue(stato, m.find());
        int nuovo = Integer.parseInt(m.group(2));
        // The old value must match the screen's in-memory score. The new value must match a
        // Caratteristica loaded again, which shows that the change was stored.
        assertEquals(a.carScelta.punteggio, Integer.parseInt(m.group(1)));
        assertEquals(nuovo, new Caratteristica(a.carScelta.tipo, false, ctx).punteggio);
        // Three choices: read at 0, tutorial at 1, exit at 2, as the later tests use them.
        assertEquals(3, numeroScelte(a));
    }

    // A2: an empty answer leaves the choices hidden and stores nothing
    @Test
    public void rispostaVuotaNonCambiaNulla() throws Exception {
        // The server now answers with empty content.
        server.setRispostaVuota(true);
        PageAvventura a = Robolectric.buildActivity(PageAvventura.class).setup().get();
        // Wait until both requests have reached the server, not just until the screen has opened.
        attendi(() -> server.getNumeroRichieste() >= 2);
        for (int i = 0; i < 25; i++) attendi(() -> true);   // let Volley deliver both answers
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lstAzioni).getVisibility());
        // The stored score still equals the screen's, so nothing was saved.
        assertEquals(a.carScelta.punteggio, new Caratteristica(a.carScelta.tipo, false, ctx).punteggio);
        assertTrue(a.paragrafiAvventura.isEmpty());
    }

    // A1 offline: only the exit choice, which goes to PageGame; nothing is asked of the endpoint
    @Test
    public void offlineSoloUscita() {
        // The network is cleared before the activity is built, so onCreate already sees no
        // connection.
        offline();
        PageAvventura a = Robolectric.buildActivity(PageAvventura.class).setup().get();
        // No waiting is needed, because offline the list is filled at once.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lstAzioni).getVisibility());
        assertEquals(1, numeroScelte(a));
        assertEquals(ctx.getString(R.string.eof_ev_avventura_presentazione_0), testo(a, R.id.lblDomanda));
        scegli(a, 0);
        assertEquals(PageGame.class.getName(), prossima(a).getComponent().getClassName());
        // Zero requests shows that offline mode never contacts the endpoint.
        assertEquals(0, server.getNumeroRichieste());
    }

    // A3: paragraph by paragraph with the progress bar, then the closing scene
    @Test
    public void letturaParagrafoPerParagrafo() throws Exception {
        PageAvventura a = apriConStoria();
        int n = a.paragrafiAvventura.size();
        ProgressBar barra = a.findViewById(R.id.progressBarEsitoVittoria);
        scegli(a, 0);   // read
        for (int i = 0; i < n; i++) {
            assertEquals(a.paragrafiAvventura.get(i), testo(a, R.id.lblDomanda));
            // Progress is the share of paragraphs read, truncated by the int cast. With n = 3 it
            // goes 33, 66, 100.
            assertEquals((int) ((i + 1) * 100.0 / n), barra.getProgress());
            // While reading, the first choice is always the one that moves to the next paragraph.
            assertEquals(AvventuraTipoScelta.avanzaStoria, ((AvventuraScelta) ((ListView) a.findViewById(R.id.lstAzioni)).getAdapter().getItem(0)).tipo);
            scegli(a, 0);   // continue
        }
        // After the last paragraph comes the closing scene, with a single choice left.
        assertEquals(ctx.getString(R.string.eof_ev_avventura_leggi), testo(a, R.id.lblDomanda));
        assertEquals(ctx.getString(R.string.eof_ev_avventura_leggi_titolo_chiusura), testo(a, R.id.lblSottoTitoloEvento));
        assertEquals(1, numeroScelte(a));
    }

    // A4: tutorial pages 1..6, then the presentation; "leave the guide" goes back too
    @Test
    public void tutorialSeiPagine() throws Exception {
        PageAvventura a = apriConStoria();
        // The presentation text is saved here so the return from the guide can be compared with
        // it.
        String presentazione = testo(a, R.id.lblDomanda);
        scegli(a, 1);
        for (int n = 1; n <= 6; n++) {
            assertEquals(ctx.getString(R.string.eof_ev_avventura_tutorial_titolo), testo(a, R.id.lblSottoTitoloEvento));
            // Each page replaces _NUM_ with EVENTO_AVVENTURA_ANNI_SOVRANO(). A missing page key
            // would give "" and fail the comparison.
            assertEquals(Utility.getValoreDaChiaveRisorsaFile("eof_ev_avventura_tutorial_" + n, ctx).replace("_NUM_", String.valueOf(Parametri.EVENTO_AVVENTURA_ANNI_SOVRANO())), testo(a, R.id.lblDomanda));
            scegli(a, 0);
        }
        assertEquals(presentazione, testo(a, R.id.lblDomanda));
        scegli(a, 1);
        scegli(a, 1);   // leave the guide
        assertEquals(presentazione, testo(a, R.id.lblDomanda));
        // Back at the presentation, all three starting choices are offered again.
        assertEquals(3, numeroScelte(a));
    }

    // A5: the exit choice goes to PageGame; the back key through the interstitial roll (here always shown)
    @Test
    public void uscitaVersoPageGame() throws Exception {
        PageAvventura a = apriConStoria();
        scegli(a, 2);
        assertEquals(PageGame.class.getName(), prossima(a).getComponent().getClassName());

        // Consent is stored as collected and the app's delayed ad setup runs. With
        // ADS_GESTIONE_ELEMENTO at 100, the back key goes through the ad path and must still reach
        // PageGame.
        appSettings.getset_integer(ctx, "privacyConsensoRaccolto", 0, true, 1);
        ((MyApplication) RuntimeEnvironment.getApplication()).AdmobDelayed();
        GRem.getInstance().ADS_GESTIONE_ELEMENTO = 100;
        a.onBackPressed();
        assertEquals(PageGame.class.getName(), prossima(a).getComponent().getClassName());
    }

    // the chat answer is read from message.content whatever GPT_ON_OFF says; one request queue per screen, stopped when it goes
    @Test
    public void rispostaChatConUnaSolaCoda() throws Exception {
        // GPT_ON_OFF is set to 0 to show that the answer is still read the same way.
        GRem.getInstance().GPT_ON_OFF = 0;
        // Threads left alive by earlier tests are counted first, so only this screen's are
        // measured.
        int prima = dispatcherVivi();
        ActivityController<PageAvventura> c = Robolectric.buildActivity(PageAvventura.class).setup();
        attendi(() -> server.getNumeroRichieste() >= 2);
        for (int i = 0; i < 25; i++) attendi(() -> true);   // let Volley deliver both answers
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.lstAzioni).getVisibility());
        assertEquals(4, dispatcherVivi() - prima);            // Volley's four network threads, once
        // Destroying the screen must stop its queue, so the count falls back to the starting
        // value.
        c.pause().stop().destroy();
        attendi(() -> dispatcherVivi() == prima);
        assertEquals(prima, dispatcherVivi());
    }

    private static int dispatcherVivi() {
        int n = 0;
        // Counts live Volley NetworkDispatcher threads across the whole JVM.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t instanceof NetworkDispatcher && t.isAlive()) n++;
        return n;
    }

    // A6: music plays while CheckBoxDroideMusica is on and stops when the page goes; none when off
    @Test
    public void musicaSecondoImpostazione() {
        // Offline keeps the check free of the server; only the music is tested.
        offline();
        ActivityController<PageAvventura> c = Robolectric.buildActivity(PageAvventura.class).setup();
        MediaPlayer mp = c.get().mpSoundTrack;
        assertTrue(mp.isPlaying());
        c.pause().stop().destroy();
        // After destroy the field is cleared, and the player itself has reached END, the state
        // after release.
        assertNull(c.get().mpSoundTrack);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());

        // Writes false to the music setting, so the next screen starts muted.
        appSettings.getset_boolean(ctx, "CheckBoxDroideMusica", true, true, false);
        PageAvventura muta = Robolectric.buildActivity(PageAvventura.class).setup().get();
        assertNull(muta.mpSoundTrack);
    }
}
