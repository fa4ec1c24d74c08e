/*
 * Checks what SplashScreen does at start with the billing library classes in
 * com.android.billingclient.api, whose owned purchases are set through AcquistiDiProva. Before
 * each test, prepara resets that purchase state and any leftover MainActivity. Each test then
 * starts the splash through AvvioTest.avviaSplash and checks the result in appSettings flags and
 * integers, rows in DataBaseBOT tables, or the latest Toast text. Where a callback must be driven
 * by hand, the store listener is taken from the splash by reflection and called directly.
 */
package com.talbeto.aodancientegypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;

import com.android.billingclient.api.AcquistiDiProva;
import com.talbeto.aodancientegypt.model.droid.DataBaseBOT;
import com.talbeto.aodancientegypt.model.droid.DatiParametri;
import com.talbeto.aodancientegypt.model.droid.tipoCaratteristica;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** Issue 2, store at start: product list, owned items, purchases, errors (billing stand-in). */
@RunWith(RobolectricTestRunner.class)
public class StoreAvvioTest {

    /**
     * Application context; it is cast to MyApplication where the product list is checked.
     */
    private Context ctx;

    @Before
    public void prepara() {
        ctx = RuntimeEnvironment.getApplication();
        // Purchases marked in one test must not reach the next one, so this reset runs before each
        // test.
        AcquistiDiProva.azzeraAcquisti();
        AvvioTest.senzaMainActivityRimasta();
    }

    private static GPlayStore.GPlaystoreListener listener(SplashScreen s) throws Exception {
        // Reflection on the private field mPlayStore throws NoSuchFieldException if that field is
        // renamed.
        Field f = SplashScreen.class.getDeclaredField("mPlayStore");
        f.setAccessible(true);
        return ((GPlayStore) f.get(s)).listener;
    }

    private boolean flag(String chiave) {
        // The fourth argument false makes this a read; an absent key gives false.
        return appSettings.getset_boolean(ctx, chiave, false, false, false);
    }

    private int numero(String chiave) {
        // Reads without writing; an absent key gives 0.
        return appSettings.getset_integer(ctx, chiave, 0, false, 0);
    }

    @Test
    public void catalogo_azzeraIFlag_riempieLaLista_vuotoDaToast() throws Exception {
        // All five flags start true, so the asserts below show that start-up clears each one when
        // nothing is owned.
        for (String k : new String[]{"elimina_pub", "cimelio1", "cimelio2", "cimelio3", "cimelio4"})
            appSettings.getset_boolean(ctx, k, false, true, true);
        SplashScreen s = AvvioTest.avviaSplash(ctx);
        MyApplication app = (MyApplication) ctx;
        // The billing client answers details for every id asked for, so the list holds all 17
        // products.
        assertEquals(17, app.listaOggettiStore.size());
        for (String k : new String[]{"elimina_pub", "cimelio1", "cimelio2", "cimelio3", "cimelio4"})
            assertFalse(k, flag(k));

        // An empty answer is handled as a failed query: a toast is shown and the product list is
        // emptied.
        listener(s).gotItemsFromStore(new ArrayList<>());
        assertEquals("Failed to query inventory", ShadowToast.getTextOfLatestToast());
        assertTrue(app.listaOggettiStore.isEmpty());
    }

    private long elementiConCodice(DataBaseBOT db, int codice) {
        // Counts the TB_Dati_Castello_Elementi rows whose codice equals the argument.
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "TB_Dati_Castello_Elementi", "codice=?", new String[]{String.valueOf(codice)});
    }

    @Test
    public void posseduti_ripristinati_cimelioNonPossedutoTolto() throws Exception {
        DataBaseBOT db = new DataBaseBOT(ctx);
        // Two cimelio rows, 501 and 502; with only heirloom_1 owned, the test expects row 501 kept
        // and row 502 removed.
        for (int codice : new int[]{501, 502}) {
            ContentValues cv = new ContentValues();
            cv.put("tipo", "cimelio");
            cv.put("codice", codice);
            db.getWritableDatabase().insert("TB_Dati_Castello_Elementi", null, cv);
        }
        AcquistiDiProva.segnaAcquistato("heirloom_1");
        AcquistiDiProva.segnaAcquistato("remove_ads");

        AvvioTest.avviaSplash(ctx);
        assertTrue(flag("cimelio1"));
        assertTrue(flag("elimina_pub"));
        assertFalse(flag("cimelio2"));
        assertEquals(1, elementiConCodice(db, 501));
        assertEquals(0, elementiConCodice(db, 502));
        db.closeDB();
    }

    @Test
    public void acquistiXp1000EChest2_accreditatiUnaVolta() throws Exception {
        // Worked numbers: xp_1000 adds 1000 to both counters, 500 → 1500 and 200 → 1200, and
        // chest_2 adds 200 gold, 100 → 300.
        appSettings.getset_integer(ctx, "puntiXP_Comprati", 0, true, 500);
        appSettings.getset_integer(ctx, "puntiXP", 0, true, 200);
        DataBaseBOT db = new DataBaseBOT(ctx);
        db.aggiornaParametro(tipoCaratteristica.oro, 100); // at the critical threshold
        ContentValues ev = new ContentValues();
        ev.put("id_classe", "evento_oro");
        ev.put("storico", 0);
        ev.put("caratteristica", "oro");
        db.getWritableDatabase().insert("TB_Dati_Evento_Partita", null, ev);
        AcquistiDiProva.segnaAcquistato("xp_1000");
        AcquistiDiProva.segnaAcquistato("chest_2");

        AvvioTest.avviaSplash(ctx);
        assertEquals(1500, numero("puntiXP_Comprati"));
        assertEquals(1200, numero("puntiXP"));
        assertEquals(300, DatiParametri.getValoreCaratteristica(tipoCaratteristica.oro, ctx)); // chest_2: +200

        // The first start consumed both purchases, so a second start must leave all three values
        // unchanged.
        AvvioTest.avviaSplash(ctx); // consumed: not granted again
        assertEquals(1200, numero("puntiXP"));
        assertEquals(300, DatiParametri.getValoreCaratteristica(tipoCaratteristica.oro, ctx));
        db.closeDB();
    }

    @Test
    public void erroriStore_toast() throws Exception {
        SplashScreen s = AvvioTest.avviaSplash(ctx);
        // Code 400 gives the delayed-payment text with the code appended; other codes, such as 3,
        // give only "Error code: " and the number.
        listener(s).errorInFlow(400, "");
        assertEquals("Payment processing by Google is taking longer than usual, please check again your XP balance at next app restart code: 400",
                ShadowToast.getTextOfLatestToast());
        listener(s).errorInFlow(3, "");
        assertEquals("Error code: 3", ShadowToast.getTextOfLatestToast());
    }
}
