/*
 * Robolectric tests of PageImpresa, the enterprise screen. Each test runs on a fresh game from
 * NuovaPartita, with XP written to app settings before the screen opens. Helpers click lstAzioni
 * rows by position and idle the main looper, read rows as ImpresaScelta, and fetch the next
 * started activity. The tests cover the opening status line, the list of six enterprises, the
 * success chance and the blocking of one under way, concluding with enough or too little XP, the
 * tutorial, exits, the rewarded video, and the store and XP-help buttons.
 */
package com.talbeto.aodancientegypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.talbeto.aodancientegypt.model.droid.DataBaseBOT;
import com.talbeto.aodancientegypt.model.droid.DatiEffetto;
import com.talbeto.aodancientegypt.model.droid.DatiParametri;
import com.talbeto.aodancientegypt.model.droid.ImpresaScelta;
import com.talbeto.aodancientegypt.model.droid.ImpresaTipoScelta;
import com.talbeto.aodancientegypt.model.droid.Utility;
import com.talbeto.aodancientegypt.model.droid.tipoEffetto;
import com.talbeto.aodancientegypt.model.droid.tipoParametro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Issue 5: PageImpresa jobs I1-I8, on a game created through PageNewGame. */
@RunWith(RobolectricTestRunner.class)
public class ImpresaTest {
    private Context ctx;

    @Before
    public void partita() {
        // Gives every media source a 250 ms length, so the screen's player can be prepared under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(250, 0));
        GRem.getInstance().init();
        ctx = RuntimeEnvironment.getApplication();
        NuovaPartita.crea();
    }

    @After
    public void chiudi() {
        NuovaPartita.chiudi();
    }

    private PageImpresa apri(int puntiXP) {
        // XP is written before the activity is built, so onCreate reads the value set by the test.
        appSettings.getset_integer(ctx, "puntiXP", 0, true, puntiXP);
        return Robolectric.buildActivity(PageImpresa.class).setup().get();
    }

    private static void scegli(PageImpresa a, int posizione) {
        ListView l = a.findViewById(R.id.lstAzioni);
        l.performItemClick(l.getAdapter().getView(posizione, null, l), posizione, l.getAdapter().getItemId(posizione));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ImpresaScelta voce(PageImpresa a, int posizione) {
        return (ImpresaScelta) ((ListView) a.findViewById(R.id.lstAzioni)).getAdapter().getItem(posizione);
    }

    private static String testo(PageImpresa a, int id) {
        // The text is trimmed, so expected resource strings are trimmed too where they are
        // compared.
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    private static Intent prossima(PageImpresa a) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private void pubblicitaAttiva() {
        // Turns on the ad path the video and exit tests need: consent is stored as collected, then
        // the app's delayed ad setup runs.
        appSettings.getset_integer(ctx, "privacyConsensoRaccolto", 0, true, 1);
        ((MyApplication) RuntimeEnvironment.getApplication()).AdmobDelayed();
    }

    // I1: XP and the status line (motto, favourable council votes, XP); presentation offers list, tutorial, exit
    @Test
    public void aperturaMostraXPeStato() {
        PageImpresa a = apri(300);
        assertEquals("300", testo(a, R.id.txtXP));
        String stato = testo(a, R.id.lblStatoEvento);
        // The status line starts with the upper-cased motto label, then the motto title in single
        // quotes.
        assertTrue(stato, stato.startsWith(ctx.getString(R.string.eof_ev_motto_titolo).toUpperCase() + ": '" + a.motto.titolo + "'"));
        assertTrue(stato, stato.contains(ctx.getString(R.string.rr_consiglio_voti_favore) + ": " + a.cr.votiFavorevoli + ";"));
        assertTrue(stato, stato.endsWith("XP: 300"));
        // Order checked: enterprise list, tutorial, exit.
        assertEquals(3, ((ListView) a.findViewById(R.id.lstAzioni)).getAdapter().getCount());
        assertEquals(ImpresaTipoScelta.listaImprese, voce(a, 0).tipo);
        assertEquals(ImpresaTipoScelta.avanzaTutorial, voce(a, 1).tipo);
        assertEquals(ImpresaTipoScelta.esci, voce(a, 2).tipo);
    }

    // I2: six enterprises with their skill, plus "no"
    @Test
    public void listaSeiImpreseConAbilita() {
        PageImpresa a = apri(70);
        scegli(a, 0);
        // Six enterprises plus the exit make seven rows.
        assertEquals(7, ((ListView) a.findViewById(R.id.lstAzioni)).getAdapter().getCount());
        // The skill each enterprise uses, for enterprises 1 to 6 in order.
        String[] abilita = {"potere", "gestione", "intrigo", "diplomazia", "difesa", "tattica"};
        for (int i = 0; i < 6; i++) {
            String skill = Utility.getValoreDaChiaveRisorsaFile("cst_skill_" + abilita[i] + "_eti", ctx);
            // Row title format: "<enterprise title> [<skill label>]".
            assertEquals(ctx.getResources().getString(ctx.getResources().getIdentifier("eof_ev_impresa_scelta_" + (i + 1) + "_titolo", "string", ctx.getPackageName())) + " [" + skill + "]", voce(a, i).titolo);
            assertEquals(ImpresaTipoScelta.avvio, voce(a, i).tipo);
        }
        assertEquals(ImpresaTipoScelta.esci, voce(a, 6).tipo);
        // The question text shows the 70 XP set above.
        assertTrue(testo(a, R.id.lblDomanda).contains("70"));
    }

    // I3: the chance = skill band + motto match (potere <-> motto 2) + council votes x 5; an enterprise under way is blocked
    @Test
    public void sceltaMostraProbabilitaOppureTurniRimasti() {
        DataBaseBOT db = MainActivity.getInstance().getDb();
        // Motto 2 matches skill potere, which adds 15 to the chance.
        db.aggiornaParametro(tipoParametro.motto, 2);
        // Marks enterprise 2 as under way with 12 turns left.
        db.inserisciDatiEffetto(new DatiEffetto("impresa_2", tipoEffetto.aturni, "t", "n", 12, "eof_ev_impresa_2_small", "s"), ctx);
        PageImpresa a = apri(0);
        scegli(a, 0);
        scegli(a, 0);   // enterprise 1, skill potere
        int skill = a.parSovrano.caratteristiche.skill_potere;
        // Skill bands: 0-24 give 10, 25-49 give 15, 50-74 give 20, 75-99 give 25, exactly 100
        // gives 35, anything else 0. For example, skill 60 with 2 favourable votes gives 20 + 15 +
        // 2 × 5 = 45.
        int fascia = skill <= 24 ? 10 : skill <= 49 ? 15 : skill <= 74 ? 20 : skill <= 99 ? 25 : skill == 100 ? 35 : 0;
        ProgressBar barra = a.findViewById(R.id.progressBarEsitoVittoria);
        int perc = fascia + 15 + a.cr.votiFavorevoli * 5;
        assertEquals(perc, barra.getProgress());
        // The description ends "= 45% ". %02d pads single digits, so a chance of 5 would read
        // "05".
        assertTrue(voce(a, 0).descrizione, voce(a, 0).descrizione.endsWith("= " + String.format("%02d", perc) + "% "));
        assertEquals(View.VISIBLE, barra.getVisibility());
        assertEquals(ImpresaTipoScelta.esito, voce(a, 0).tipo);

        scegli(a, 1);   // back to the list
        scegli(a, 1);   // enterprise 2 is under way
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The blocking dialog names the 12 turns left.
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().contains("12"));
        // The list stays on the seven enterprises, with nothing started.
        assertEquals(7, ((ListView) a.findViewById(R.id.lstAzioni)).getAdapter().getCount());
    }

    // I4: concluding takes IMPRESA_COSTO_XP; the effect impresa_1 (40 turns) exists exactly when the result is positive
    @Test
    public void concludiConXPSufficienti() {
        PageImpresa a = apri(500);
        scegli(a, 0);
        scegli(a, 0);
        scegli(a, 0);   // conclude
        int costo = Parametri.IMPRESA_COSTO_XP();
        // Concluding takes exactly the cost off the stored XP, and the status line shows the new
        // total.
        assertEquals(500 - costo, appSettings.getset_integer(ctx, "puntiXP", 0, false, 0));
        assertTrue(testo(a, R.id.lblStatoEvento).endsWith("XP: " + (500 - costo)));
        DatiEffetto effetto = DatiEffetto.getDatiEffetto_PerTipoSoggetto("impresa_1", ctx);
        // The outcome is random, so the test reads which result text appeared and checks the
        // stored effect against it.
        boolean positivo = testo(a, R.id.lblDomanda).equals(ctx.getString(R.string.eof_ev_impresa_esito_positivo).trim());
        assertTrue(positivo || testo(a, R.id.lblDomanda).equals(ctx.getString(R.string.eof_ev_impresa_esito_negativo).trim()));
        assertEquals(positivo, effetto != null);
        if (positivo) assertEquals(40, effetto.turni);
    }

    // I4, too few XP: the offer dialog opens and nothing changes
    @Test
    public void concludiSenzaXPApreOfferta() {
        int costo = Parametri.IMPRESA_COSTO_XP();
        // One XP short of the cost.
        PageImpresa a = apri(costo - 1);
        scegli(a, 0);
        scegli(a, 0);
        String prima = testo(a, R.id.lblDomanda);
        scegli(a, 0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // XP, the effect and the question text are all unchanged.
        assertEquals(costo - 1, appSettings.getset_integer(ctx, "puntiXP", 0, false, 0));
        assertNull(DatiEffetto.getDatiEffetto_PerTipoSoggetto("impresa_1", ctx));
        assertEquals(prima, testo(a, R.id.lblDomanda));
    }

    // I5: tutorial pages 1..8, then the presentation again; "leave the guide" goes back too
    @Test
    public void tutorialOttoPagine() {
        PageImpresa a = apri(0);
        String presentazione = testo(a, R.id.lblDomanda);
        scegli(a, 1);
        for (int n = 1; n <= 8; n++) {
            assertEquals(ctx.getString(R.string.eof_ev_impresa_tutorial_titolo), testo(a, R.id.lblSottoTitoloEvento));
            // Tutorial pages replace XXX with the XP cost.
            String pagina = Utility.getValoreDaChiaveRisorsaFile("eof_ev_impresa_tutorial_" + n, ctx).replace("XXX", String.valueOf(Parametri.IMPRESA_COSTO_XP()));
            assertEquals(pagina.trim(), testo(a, R.id.lblDomanda));
            scegli(a, 0);
        }
        assertEquals(presentazione, testo(a, R.id.lblDomanda));
        scegli(a, 1);
        scegli(a, 1);   // leave the guide
        assertEquals(presentazione, testo(a, R.id.lblDomanda));
        // After leaving the guide, the first row is again the enterprise list.
        assertEquals(ImpresaTipoScelta.listaImprese, voce(a, 0).tipo);
    }

    // I6: the exit choice and the back key go to PageGame through the interstitial roll (here always shown)
    @Test
    public void uscitaVersoPageGame() {
        pubblicitaAttiva();
        // The roll value is set to 100 before the screen opens, so both exits take the
        // interstitial path.
        GRem.getInstance().ADS_GESTIONE_ELEMENTO = 100;
        PageImpresa a = apri(0);
        scegli(a, 2);
        assertEquals(PageGame.class.getName(), prossima(a).getComponent().getClassName());
        // The back key must also lead to PageGame.
        a.onBackPressed();
        assertEquals(PageGame.class.getName(), prossima(a).getComponent().getClassName());
    }

    // I7: the rewarded video adds VIDEO_XP_REWARD and counts one video
    @Test
    public void videoAggiungeXP() {
        pubblicitaAttiva();
        PageImpresa a = apri(10);
        // The video count is read first, so the increase can be checked.
        int video = DatiParametri.getValoreParametro(tipoParametro.video, ctx);
        a.findViewById(R.id.bttnVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Expected XP is 10 plus the reward; both the setting and the label must show it.
        int atteso = 10 + Parametri.VIDEO_XP_REWARD();
        assertEquals(atteso, appSettings.getset_integer(ctx, "puntiXP", 0, false, 0));
        assertEquals(String.valueOf(atteso), testo(a, R.id.txtXP));
        assertEquals(video + 1, DatiParametri.getValoreParametro(tipoParametro.video, ctx));
        // A dialog confirms the reward.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // I8: the store button opens PagePotenziamenti; clickXP shows its dialog
    @Test
    public void storeEAiutoXP() {
        PageImpresa a = apri(0);
        a.findViewById(R.id.bttnStore).performClick();
        // The store button starts PagePotenziamenti.
        assertEquals(PagePotenziamenti.class.getName(), prossima(a).getComponent().getClassName());
        // Tapping the XP counter opens a dialog with a non-empty message.
        a.findViewById(R.id.txtXP).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        assertFalse(((TextView) d.findViewById(android.R.id.message)).getText().toString().isEmpty());
    }
}
