/*
 * Robolectric tests of app start. SplashScreen shows the version and a tip, counts starts, then
 * opens PagePrivacy or, once consent is stored, MainActivity after a starter ad or a timeout. The
 * language stored at start and applied to screens is checked too. Before each test, the purchases
 * of the billing test helper are cleared and any MainActivity left by other tests is destroyed.
 * Helpers wait on the start counter for the splash's database work, accept privacy through its
 * button, and move the main looper's clock forward for timed steps.
 */
package com.talbeto.aodancientegypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.AcquistiDiProva;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Issue 2, start jobs: SplashScreen → PagePrivacy / MainActivity, privacy version, language. */
@RunWith(RobolectricTestRunner.class)
public class AvvioTest {

    private Context ctx;

    @Before
    public void prepara() {
        ctx = RuntimeEnvironment.getApplication();
        AcquistiDiProva.azzeraAcquisti();
        senzaMainActivityRimasta();
    }

    /** A MainActivity that another test class left alive in this sandbox would lend its statics (context, database). */
    static void senzaMainActivityRimasta() {
        MainActivity rimasta = MainActivity.getInstance();
        // onDestroy is called directly, so its cleanup runs without an activity controller.
        if (rimasta != null) rimasta.onDestroy();
    }

    /** Starts SplashScreen and waits (main looper clock still) until DataBaseTask has finished. */
    static SplashScreen avviaSplash(Context ctx) throws InterruptedException {
        // The counter is read before the start; the loop ends when it changes, or after about 500
        // × 10 ms.
        int prima = appSettings.getset_integer(ctx, "numeroAvviiDataBot", 0, false, 0);
        SplashScreen s = Robolectric.buildActivity(SplashScreen.class).setup().get();
        for (int i = 0; i < 500 && appSettings.getset_integer(ctx, "numeroAvviiDataBot", 0, false, 0) == prima; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle(); // the store answers still queued
        return s;
    }

    static Intent accettaPrivacy() {
        PagePrivacy p = Robolectric.buildActivity(PagePrivacy.class).setup().get();
        // Accepting must finish PagePrivacy and start the next screen, which is returned.
        p.findViewById(R.id.bttnAccetta).performClick();
        assertTrue(p.isFinishing());
        return shadowOf(p).getNextStartedActivity();
    }

    private static String prossima(SplashScreen s) {
        Intent i = shadowOf(s).getNextStartedActivity();
        // Returns null when the splash has started nothing yet.
        return i == null ? null : i.getComponent().getClassName();
    }

    private static void attendi(long ms) {
        // idleFor moves the paused looper's clock forward and runs the delayed posts that fall
        // due, which a plain idle() would not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void primoAvvio_splashPoiPagePrivacy_eContaGliAvvii() throws Exception {
        SplashScreen s = avviaSplash(ctx);
        // The version label is compared as exact text.
        assertEquals("Version: 4.2.0", ((TextView) s.findViewById(R.id.txtVersione)).getText().toString());
        assertFalse(((TextView) s.findViewById(R.id.txtTip)).getText().toString().isEmpty());
        assertEquals(PagePrivacy.class.getName(), prossima(s));
        assertTrue(s.isFinishing());
        // The counter goes up by one per splash start: 1 here, 2 after the second start.
        assertEquals(1, appSettings.getset_integer(ctx, "numeroAvviiDataBot", 0, false, 0));

        avviaSplash(ctx);
        assertEquals(2, appSettings.getset_integer(ctx, "numeroAvviiDataBot", 0, false, 0));
    }

    @Test
    public void accettazione_poiSenzaAnnuncio_MainActivityAl24esimoTentativo() throws Exception {
        appSettings.getset_integer(ctx, "privacyConsensoAds", 0, true, 1); // no ads: no starter ad
        assertEquals(MainActivity.class.getName(), accettaPrivacy().getComponent().getClassName());
        // Accepting stores the current privacy version and sets the consent-collected flag to 1.
        assertEquals(Parametri.versione_privacy(), appSettings.getset_integer(ctx, "VersionePrivacy", 0, false, 0));
        assertEquals(1, appSettings.getset_integer(ctx, "privacyConsensoRaccolto", 0, false, 0));
        SplashScreen s = avviaSplash(ctx);
        // With no ad, nothing has started after 5800 ms, but MainActivity has after 5850. So the
        // fallback delay lies in that 50 ms window.
        attendi(5800);
        assertNull(prossima(s));
        attendi(50);
        assertEquals(MainActivity.class.getName(), prossima(s));
        assertTrue(s.isFinishing());
    }

    @Test
    public void dopoAccettazione_annuncioIniziale_MainActivityQuandoSiChiude() throws Exception {
        accettaPrivacy(); // builds AMob; the stand-in starter ad loads
        // The ad counter is preset to the limit, so this start is past it and asks for the ad.
        appSettings.getset_integer(ctx, "numeroAvviiStarterAd", 0, true, GRem.getInstance().getStarterAdAvvii());
        SplashScreen s = avviaSplash(ctx);
        attendi(150);
        assertEquals(MainActivity.class.getName(), prossima(s));
        // the ad was asked for (counter past the limit) and its dismissal went on
        assertEquals(GRem.getInstance().getStarterAdAvvii() + 1, appSettings.getset_integer(ctx, "numeroAvviiStarterAd", 0, false, 0));
    }

    @Test
    public void dopoAccettazione_eliminaPub_MainActivitySubitoSenzaAnnuncio() throws Exception {
        accettaPrivacy();
        appSettings.getset_integer(ctx, "numeroAvviiStarterAd", 0, true, GRem.getInstance().getStarterAdAvvii());
        AcquistiDiProva.segnaAcquistato("remove_ads"); // the store restores elimina_pub at start
        SplashScreen s = avviaSplash(ctx);
        // Restoring the purchase during start sets elimina_pub.
        assertTrue(appSettings.getset_boolean(ctx, "elimina_pub", false, false, false));
        attendi(150);
        assertEquals(MainActivity.class.getName(), prossima(s));
        // The counter was not incremented, so no starter ad was asked for.
        assertEquals(GRem.getInstance().getStarterAdAvvii(), appSettings.getset_integer(ctx, "numeroAvviiStarterAd", 0, false, 0));
    }

    private static String linguaDiMainActivity() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The language of the first locale in the activity's configuration, which is what the
        // screen actually uses.
        String lingua = c.get().getResources().getConfiguration().getLocales().get(0).getLanguage();
        // Destroyed so it does not remain as MainActivity.getInstance() for later tests.
        c.pause().stop().destroy();
        return lingua;
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void lingua_ptBR_daPt_applicataAlleSchermate() throws Exception {
        avviaSplash(ctx);
        // IDCultura holds the language alone, while BT_Paese keeps language and country.
        assertEquals("pt", appSettings.getset_stringa(ctx, "IDCultura", "", false, ""));
        assertEquals("pt_BR", appSettings.getset_stringa(ctx, "BT_Paese", "", false, ""));
        assertEquals("pt", linguaDiMainActivity());
    }

    @Test
    @Config(qualifiers = "nl-rNL")
    public void lingua_nlNL_nonSupportata_daEn() throws Exception {
        avviaSplash(ctx);
        // An unsupported language falls back to "en", while the device country is still stored
        // unchanged.
        assertEquals("en", appSettings.getset_stringa(ctx, "IDCultura", "", false, ""));
        assertEquals("nl_NL", appSettings.getset_stringa(ctx, "BT_Paese", "", false, ""));
        assertEquals("en", linguaDiMainActivity());
    }
}
