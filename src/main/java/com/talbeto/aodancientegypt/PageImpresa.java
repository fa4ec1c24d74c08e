/*
 * Runs the "impresa" screen, where the living ruler (or, if none is alive, the last dead one)
 * spends XP on a chosen undertaking whose success is rolled against a computed percentage.
 * Everything moves through caricaScena: a list click picks the next scene type, inizializzaScena
 * builds scenaCorrente with its text, sound and choices, and caricaScena then updates the music,
 * labels, image and list. State is held in instance fields: the launch scene stores the bonus
 * breakdown and percTotaleSuccesso, and the outcome click reads them, so a launch scene must be
 * built before an outcome can be rolled. XP lives in appSettings under "puntiXP", is spent on each
 * roll and can be earned through a capped rewarded-video flow.
 */
package com.talbeto.aodancientegypt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.aodancientegypt.adapter.adapterSelezioneImpresa;
import com.talbeto.aodancientegypt.model.droid.ConsiglioRistretto;
import com.talbeto.aodancientegypt.model.droid.DataBaseBOT;
import com.talbeto.aodancientegypt.model.droid.DatiCastelloElementi;
import com.talbeto.aodancientegypt.model.droid.DatiEffetto;
import com.talbeto.aodancientegypt.model.droid.DatiParametri;
import com.talbeto.aodancientegypt.model.droid.DatiParente;
import com.talbeto.aodancientegypt.model.droid.DatiPersonaggio;
import com.talbeto.aodancientegypt.model.droid.Generatore;
import com.talbeto.aodancientegypt.model.droid.ImpresaScelta;
import com.talbeto.aodancientegypt.model.droid.ImpresaScena;
import com.talbeto.aodancientegypt.model.droid.ImpresaTipoScelta;
import com.talbeto.aodancientegypt.model.droid.ImpresaTipoScena;
import com.talbeto.aodancientegypt.model.droid.Motto;
import com.talbeto.aodancientegypt.model.droid.Parente;
import com.talbeto.aodancientegypt.model.droid.Personaggio;
import com.talbeto.aodancientegypt.model.droid.Sovrano;
import com.talbeto.aodancientegypt.model.droid.Suono;
import com.talbeto.aodancientegypt.model.droid.Utility;
import com.talbeto.aodancientegypt.model.droid.tipoEffetto;
import com.talbeto.aodancientegypt.model.droid.tipoElementoCastello;
import com.talbeto.aodancientegypt.model.droid.tipoParametro;
import com.talbeto.aodancientegypt.model.droid.tipoSuono;
import com.talbeto.aodancientegypt.msg.OkDialog;

import java.util.ArrayList;

/**
 * Holds the whole flow's state in fields: the current scene type and scene, the tutorial page, the
 * selected undertaking, the playing track and the numbers from the last launch scene.
 */
public class PageImpresa extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {
    /**
     * Written in onCreate from the default display size and read by the layout-sizing methods;
     * being static, the value from the last created instance is shared by all of them.
     */
    public static int widthDisplay;
    public static int heightDisplay;
    public Context context;
    public static Dialog dialog;
    /**
     * Set to the clicked list entry in caricaScelte before its type is switched on.
     */
    ImpresaScelta sceltaEffettuata;
    /**
     * Rebuilt by inizializzaScena on each scene change; caricaScena reads its title, text, sound
     * and choice list.
     */
    ImpresaScena scenaCorrente;
    /**
     * Starts as null, so the first scene loaded always starts its track; after that caricaScena
     * only swaps players when the next scene's sound differs from this one.
     */
    tipoSuono suonoInCorso;
    LinearLayout gridTestoStato;
    LinearLayout gridCrediti;
    LinearLayout gridScelteEvento;
    LinearLayout gridImmagineEvento;
    LinearLayout gridTestoEvento;
    LinearLayout gridTitoloEvento;

    Sovrano datiSovrano;
    Personaggio datiPersonaggioSovrano;
    Parente parSovrano;
    Motto motto;
    ConsiglioRistretto cr;

    TextView txtXP;

    ImageView imgEvento;
    TextView lblSottoTitoloEvento;
    TextView lblDomanda;
    TextView lblStatoEvento;
    ProgressBar progressBarEsitoVittoria;
    Button bttnVideo;
    Button bttnStore;

    ListView lstAzioni;
    adapterSelezioneImpresa adbSCAzioni;
    ImpresaTipoScena tipoScena;

    /**
     * The only player this screen uses; fermaMusica stops and releases it and sets the field back
     * to null.
     */
    MediaPlayer mpSoundTrack;
    /**
     * Tutorial page index, raised by avanzaTutorial; once it reaches 9, inizializzaScena resets it
     * to 0 and returns to the presentation.
     */
    int scenaTutorial;
    /**
     * Undertaking number taken from the clicked choice's Id (1 to 6). It is used to build resource
     * keys such as "eof_ev_impresa_scelta_N_titolo" and the effect subject "impresa_N".
     */
    int impresaSelezionata;
    ActionBar actionBar;

    boolean usaEffSonori, usaMusica;

    /**
     * Count of rewarded videos already watched, read again from the "video" parameter each time it
     * is needed rather than kept in memory.
     */
    public int numVideoReward = 0;
    DataBaseBOT db = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before collegaElementi looks up the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_impresa);

        context = this;

        actionBar = getSupportActionBar();
        // Both bar backgrounds come from colour resources, and the title is wrapped in an HTML
        // font tag so it is drawn white.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actionBar.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + context.getString(R.string.eof_ev_impresa_titolo) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The display size is taken once here and is the base for every height and width fraction
        // in adattaLinerLayouts.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        String nomeImmagine = "eof_ev_impresa_0_small";
        // The drawable is looked up by its name at runtime; getIdentifier returns 0 when no
        // drawable has that name.
        int imageResId = getResources().getIdentifier(nomeImmagine, "drawable", getPackageName());
        actionBar.setIcon(imageResId);

        // Reuses the database held by the running MainActivity and opens a new DataBaseBOT only
        // when no such instance exists.
        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity != null) {
            db = mainActivity.getDb();
        } else {
            db = new DataBaseBOT(context);
        }

        // context must already be set and the layout inflated: collegaElementi reads string
        // resources through context, and adattaLinerLayouts uses the fields it fills.
        collegaElementi();
        adattaLinerLayouts();

        // The music flag controls every MediaPlayer this class creates; the sound-effect flag is
        // read but this class does not branch on it.
        usaEffSonori = appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori",true, false, false);
        usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica",true, false, false);

        // This overwrites the label that collegaElementi set on the video button.
        if (!Utility.isNetworkAvailable(context))
            bttnVideo.setText("not available offline");

        caricaValori();

        if (usaMusica) {
            // This track does not loop and frees its own player when it ends. inizializzaScena
            // runs later in onCreate, and the presentation scene uses a different sound, so
            // caricaScena calls fermaMusica and puts the looping scene track in its place.
            Suono suono = new Suono(tipoSuono.famigliareale_lunga);
            mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suono.url_suono, context));
            mpSoundTrack.setVolume(0.4f,0.4f);
            mpSoundTrack.setLooping(false);

            mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

            mpSoundTrack.start();
        }

        // Prefers the living ruler and falls back to the most recent dead one; the lookup for the
        // living ruler runs twice, once for the test and once for the Id.
        if ( DatiPersonaggio.getDatiPersonaggioSovranoVivo(context) != null )
            datiPersonaggioSovrano = new Personaggio(DatiPersonaggio.getDatiPersonaggioSovranoVivo(context).Id, context);
        else
            datiPersonaggioSovrano = new Personaggio(DatiPersonaggio.getUltimoSovranoMorto(context).Id, context);

        // The Sovrano and its Parente record are loaded from the character id.
        // parSovrano.caratteristiche supplies the skill scores used on the launch scene.
        datiSovrano = new Sovrano(datiPersonaggioSovrano.id, context);

        DatiParente datiParente = DatiParente.getDatiParente(context,datiSovrano.id);
        parSovrano = new Parente(datiParente, context);

        // The council is built from the castle elements of type titolo. Its attivo, votiFavorevoli
        // and membriFavorevoli values feed the status line and the council bonus.
        ArrayList<DatiCastelloElementi> listaElementi = DatiCastelloElementi.getListaElementi(context,tipoElementoCastello.titolo);
        cr = new ConsiglioRistretto(listaElementi, context);

        // The motto has to be loaded before aggiornaDatiMottoXP, which prints its title and skill,
        // and before any launch scene compares its id_motto.
        int idMotto = DatiParametri.getValoreParametro(tipoParametro.motto, context);
        motto = new Motto(idMotto, context);
        aggiornaDatiMottoXP();

        // Runs last, because scene building reads parSovrano, motto and cr, which are set above.
        inizializzaImpresa();
    }

    /**
     * Returns to the presentation scene. It is also reached from inizializzaScena when the
     * tutorial runs past its last page, which nests a full caricaScena call inside another.
     */
    private void inizializzaImpresa() {
        tipoScena = ImpresaTipoScena.presentazione;
        caricaScena(tipoScena);
    }

    /**
     * Rebuilds the status line from the motto, the council's favourable votes and the stored XP.
     * For example, a motto titled A with skill S, 2 votes and 40 XP gives a line ending in "'A'
     * (S); ... : 2; XP: 40". The same XP value also goes into txtXP.
     */
    private void aggiornaDatiMottoXP() {
        int puntiXP = appSettings.getset_integer(context,"puntiXP", 0,false,0);

        lblStatoEvento.setText(context.getString(R.string.eof_ev_motto_titolo).toUpperCase() + ": '" + motto.titolo + "' (" + motto.desc_skill + "); " +
                context.getString(R.string.rr_consiglio_eti).toUpperCase() + " - " +
                context.getString(R.string.rr_consiglio_voti_favore) + ": " + String.valueOf(cr.votiFavorevoli) + "; " +
                "XP: " + String.valueOf(puntiXP));

        txtXP.setText(String.valueOf(puntiXP));
    }

    /**
     * Starts the rewarded-video flow; mostraXPNonDisponibili reaches the same method with false.
     */
    public void bttnVideo_Click(View v) {
        assegnaXPVideoReward_fase1(true);
    }

    /**
     * The dialog appears once the stored count has reached the maximum. The chiediConferma flag is
     * not read.
     */
    public void assegnaXPVideoReward_fase1(boolean chiediConferma) {
        // The placeholders _TITOLO_ and _XXX_ in the limit message are replaced with a generated
        // title and with the cap itself.
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);

        if (numVideoReward >= Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()) {
            String messaggio = context.getString(R.string.strumento_aiuto_video_limite).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_XXX_", String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()));
            Dialog dialogOK = OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), messaggio);
            dialogOK.show();
            return;
        }

        MyApplication myApp = (MyApplication)getApplication();

        // XP is granted only through earnedReward; if the ad cannot be shown, a toast appears and
        // neither the counter nor the XP changes.
        myApp.rewardedGoogleAd_Show(PageImpresa.this, new AMob.AdMobRewardedListener() {
            @Override
            public void earnedReward() {
                assegnaXPVideoReward_fase2();
            }
            @Override
            public void failedToShow() {
                Toast.makeText(context, context.getString(R.string.aiuti_video_non_disponibili),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Bumps the stored video count first and then adds the reward to the stored XP. For example,
     * with 40 XP stored and VIDEO_XP_REWARD() returning 10, the value 50 is written and shown.
     */
    public void assegnaXPVideoReward_fase2() {
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        db.aggiornaParametro(tipoParametro.video,numVideoReward + 1);

        int puntiXP_old = appSettings.getset_integer(context,"puntiXP", 0,false,0);
        int puntiXP = puntiXP_old + Parametri.VIDEO_XP_REWARD();
        appSettings.getset_integer(context,"puntiXP", 0,true, puntiXP);
        // The label is filled by reading the setting back from storage, so it shows the value that
        // was actually saved.
        txtXP.setText(String.valueOf(appSettings.getset_integer(context, "puntiXP", 0, false, 0)));

        String messaggio = context.getString(R.string.strumento_aiuto_video_successo).replace("_XXX_", String.valueOf(Parametri.VIDEO_XP_REWARD())).replace("_TITOLO_", Generatore.generaTitolo(context));
        Dialog dialogOK = OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), messaggio);
        dialogOK.show();
    }

    /**
     * Shows a plain OK dialog explaining XP, with _TITOLO_ replaced by a generated title.
     */
    public void clickXP(View v) {
        String messaggio = context.getString(R.string.Messaggio_Store_SpiegazioneXP).replace("_TITOLO_",Generatore.generaTitolo(context));
        Dialog dialogOK = OkDialog.getMessaggioPulsanteOK(context, "XP",messaggio);
        dialogOK.show();
    }

    /**
     * Shows the stored XP when the screen opens, before any scene is loaded.
     */
    private void caricaValori() {
        int puntiXP = appSettings.getset_integer(context,"puntiXP", 0,false,0);

        txtXP.setText(String.valueOf(puntiXP));
    }

    /**
     * Binds the view fields; every method that touches a view depends on this having run first.
     */
    private void collegaElementi() {
        gridTestoStato = findViewById(R.id.gridTestoStato);
        gridCrediti = findViewById(R.id.gridCrediti);
        gridScelteEvento = findViewById(R.id.gridScelteEvento);
        gridTitoloEvento = findViewById(R.id.gridTitoloEvento);
        gridImmagineEvento = findViewById(R.id.gridImmagineEvento);
        gridTestoEvento = findViewById(R.id.gridTestoEvento);
        lblSottoTitoloEvento = findViewById(R.id.lblSottoTitoloEvento);
        imgEvento = findViewById(R.id.imgEvento);
        lblStatoEvento = findViewById(R.id.lblStatoEvento);
        progressBarEsitoVittoria = findViewById(R.id.progressBarEsitoVittoria);
        lblDomanda = findViewById(R.id.lblDomanda);
        txtXP = findViewById(R.id.txtXP);
        bttnVideo = findViewById(R.id.bttnVideo);
        bttnStore = findViewById(R.id.bttnStore);
        // The string is upper-cased before _XXX_ is replaced, and the placeholder still matches
        // because it has no lowercase letters.
        bttnVideo.setText(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())));

        lstAzioni = findViewById(R.id.lstAzioni);
    }

    /**
     * Sizes the main blocks as fractions of the display height: 25% for the image area, 8% for the
     * status line, 16% for the event text and 30% for the choice list.
     */
    public void adattaLinerLayouts() {
        getResources().getDimension(R.dimen.dp70);

        gridImmagineEvento.getLayoutParams().height = (int)(heightDisplay * 0.25);

        gridTestoStato.getLayoutParams().height = (int)(heightDisplay * 0.08);
        gridTestoEvento.getLayoutParams().height = (int)(heightDisplay * 0.16);
        gridScelteEvento.getLayoutParams().height = (int)(heightDisplay * 0.3);

        // The image keeps a width of about 2.08 times its height base, up to 90% of the screen
        // width. At 1080x2000, 2000*0.22*2.08 gives 915, which is under the 972 limit. At
        // 1080x2400 it gives 1098, which is capped to 972. The image height is 20% of the display
        // height.
        int imgWidth = (int) ((heightDisplay * 0.22) * 2.08);
        if (imgWidth > widthDisplay*0.90)
            imgWidth = (int)(widthDisplay*0.90);

        ViewGroup.LayoutParams params = imgEvento.getLayoutParams();
        params.width = imgWidth;
        params.height = (int)(heightDisplay * 0.20);

        // The layout params were changed in place, so the views are asked to lay out again for the
        // new sizes to apply.
        gridImmagineEvento.requestLayout();
        gridTitoloEvento.requestLayout();
        gridScelteEvento.requestLayout();
        gridTestoStato.requestLayout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home icon takes the same route as the back button: a possible interstitial, then
        // PageGame.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Music stops whenever the screen is paused, stopped or destroyed. onResume does not
        // restart it, and caricaScena starts a new track only when a scene's sound differs from
        // suonoInCorso.
        fermaMusica();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fermaMusica();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Points context back at this activity; every dialog and resource call in the class goes
        // through this field.
        context = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fermaMusica();
    }

    /**
     * Can be called several times: after the first call the field is null and nothing happens. Any
     * exception from the player calls is swallowed, so the lifecycle methods that call this never
     * fail because of it.
     */
    public void fermaMusica() {
        try {
            if (mpSoundTrack != null) {
                if (mpSoundTrack.isPlaying())
                    mpSoundTrack.stop();
                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        } catch (Exception ignored){}
    }

    @Override
    public void onBackPressed() {
        // Back never simply pops this activity; it goes through the ad check and then opens
        // PageGame.
        tornaIndietro();
    }

    /**
     * PageGame is started and this activity finishes.
     */
    public void tornaIndietroUscita() {
        // Music is stopped before PageGame starts, so the two screens' audio does not overlap.
        fermaMusica();
        Intent intent = new Intent(context, PageGame.class);
        startActivity(intent);
        finish();
    }

    int azioneIndietro = 0;

    /**
     * Draws a number with Utility.getNumero(0, 100) and shows an interstitial when it is no higher
     * than ADS_GESTIONE_ELEMENTO(). Both the closed path and the failed path, as well as the no-ad
     * path, end in tornaIndietroUscita, so leaving never depends on the ad.
     */
    private void gestisciAds() {
        boolean emettiAdv = false;
        int numAdv = Utility.getNumero(0, 100);
        if (numAdv <= Parametri.ADS_GESTIONE_ELEMENTO()) emettiAdv = true;
        if (emettiAdv) {
            MyApplication myApp = (MyApplication)getApplication();
            myApp.interstitialGoogleAd_Show(PageImpresa.this, new AMob.AdMobInterstitialListener() {
                @Override
                public void closedInterstitial() {
                    tornaIndietroUscita();
                }

                @Override
                public void failedToShow() {
                    tornaIndietroUscita();
                }
            });
        }
        else
            tornaIndietroUscita();
    }

    public void tornaIndietro() {
        azioneIndietro = 0;
        gestisciAds();
    }

    /**
     * Divides both screen dimensions by the given factor; with a factor of 2 on a 1080x2000
     * display the layout becomes 540x1000.
     */
    public void adattaLinerLayoutContent(LinearLayout layout, double fattoreDiv) {
        layout.getLayoutParams().height = (int)(heightDisplay / fattoreDiv);
        layout.getLayoutParams().width = (int)(widthDisplay / fattoreDiv);
        layout.requestLayout();
    }

    /**
     * Shown when the XP is below the cost of an attempt. It cannot be dismissed by back or by
     * tapping outside. The positive button opens the store, the negative button starts the
     * rewarded video with false, and the neutral button closes the dialog.
     */
    private void mostraXPNonDisponibili() {
        String messaggio;
        messaggio = context.getString(R.string.xp_non_sufficiente_descrizione).replace("_TITOLO_",Generatore.generaTitolo(context)) +
                " " + context.getString(R.string.xp_non_sufficiente_compra_domanda) ;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.BottomBar_VoceEsperienza));
        builder.setMessage(messaggio)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        vaiAlloStore();
                    }
                })
                .setNegativeButton(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        assegnaXPVideoReward_fase1(false);
                    }
                })
                .setNeutralButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    public void bttnStore_Click(View v) {
        vaiAlloStore();
    }
    /**
     * Opens PagePotenziamenti without finishing this activity, so returning brings the user back
     * to the same scene.
     */
    public void vaiAlloStore() {
        Intent intent = new Intent(context, PagePotenziamenti.class);
        startActivity(intent);
    }

    /**
     * Changes scenes: it stores the requested type, builds the scene, switches the music if
     * needed, fills the labels and image, and finally replaces the choice list.
     */
    private void caricaScena(ImpresaTipoScena tipoScena) {
        this.tipoScena = tipoScena;

        // When the tutorial has run past its last page, this call loads the presentation scene
        // internally, and this.tipoScena and scenaCorrente already hold the presentation when it
        // returns.
        inizializzaScena();

        if (usaMusica) {
            tipoSuono suonoscena = scenaCorrente.suono;
            // Leaving a scene for one with the same sound keeps the current player running.
            if (suonoInCorso != suonoscena) {
                suonoInCorso = suonoscena;
                Suono suono = new Suono(suonoscena);
                fermaMusica();
                mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suono.url_suono, context));
                mpSoundTrack.setVolume(0.4f,0.4f);
                // Scene tracks loop, unlike the one-shot intro track started in onCreate.
                mpSoundTrack.setLooping(true);

                mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

                mpSoundTrack.start();
            }
        }

        lblSottoTitoloEvento.setText(scenaCorrente.titolo);
        normalizzaTestoRiquadroDomanda(scenaCorrente.testo);
        progressBarEsitoVittoria.setVisibility(View.INVISIBLE);

        String nomeImmagine = "eof_ev_impresa_0";
        // This tests the requested type rather than scenaCorrente.tipo. The launch scene is built
        // with type presentazione, yet it still shows the progress bar, the undertaking's own
        // image and its title.
        if ((this.tipoScena == ImpresaTipoScena.avvio) || (this.tipoScena == ImpresaTipoScena.esito)) {
            progressBarEsitoVittoria.setVisibility(View.VISIBLE);
            nomeImmagine = "eof_ev_impresa_" + String.valueOf(impresaSelezionata);
            lblSottoTitoloEvento.setText(Utility.getValoreDaChiaveRisorsaFile("eof_ev_impresa_scelta_" + String.valueOf(impresaSelezionata) + "_titolo",context));
        }

        int imageResId = Utility.getDrawableDaChiaveRisorsaFile(nomeImmagine,context);
        imgEvento.setBackgroundResource(imageResId);

        // The choices are bound last, so the click handler reads the list of the scene that was
        // just built.
        caricaScelte(scenaCorrente.listaScelte);
    }

    // Pushes long texts down by prepending extra line breaks
    private void normalizzaTestoRiquadroDomanda(String testo) {
        // With N = NUM_CARATTERI_FORZA_A_CAPO(), text of N characters or fewer is unchanged, N+1
        // to N+60 gets one leading newline, N+61 to N+180 gets two, and anything longer gets
        // "\n\n" plus "\n\n\n", which is five.
        String newLine = "\n";

        if (testo.length() > Parametri.NUM_CARATTERI_FORZA_A_CAPO()) {
            if (testo.length() > Parametri.NUM_CARATTERI_FORZA_A_CAPO() + 60) newLine = "\n\n";
            if (testo.length() > Parametri.NUM_CARATTERI_FORZA_A_CAPO() + 180) newLine += "\n\n\n";
            testo = newLine + testo;
        }

        lblDomanda.setText(testo);
    }

    /**
     * Creates a new adapter and click listener on each scene change; the listener captures this
     * call's list, so positions always index the choices on screen.
     */
    private void caricaScelte(ArrayList<ImpresaScelta> lista) {
        adbSCAzioni = new adapterSelezioneImpresa(this,0, lista);
        lstAzioni.setAdapter(adbSCAzioni);

        lstAzioni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sceltaEffettuata = lista.get(position);
                switch (sceltaEffettuata.tipo) {
                    case avanzaTutorial:
                        // The page index goes up before the scene is built, so pages 1 to 8 are
                        // shown when entering from the presentation with the counter at 0.
                        avanzaTutorial();
                        caricaScena(ImpresaTipoScena.tutorial);
                        break;
                    case esciDaTutorial:
                        // Resetting the page index means the next tutorial visit starts again from
                        // the beginning.
                        scenaTutorial = 0;
                        caricaScena(ImpresaTipoScena.presentazione);
                        break;
                    case esci:
                        // Leaves the screen through the same ad-gated path as the back button.
                        gestisciAds();
                        break;
                    case sceltaImpresa:
                        caricaScena(ImpresaTipoScena.sceltaImpresa);
                        break;
                    case listaImprese:
                        caricaScena(ImpresaTipoScena.listaImprese);
                        break;
                    case avvio:
                        // impresaSelezionata is updated even when the launch is refused below. An
                        // existing effect with subject "impresa_N", which applicaEffettoImpresa
                        // writes on success, blocks a new launch and shows its remaining turns in
                        // place of XXX.
                        impresaSelezionata = sceltaEffettuata.Id;
                        DatiEffetto impresaAttiva = DatiEffetto.getDatiEffetto_PerTipoSoggetto("impresa_" + String.valueOf(impresaSelezionata),context);

                        if (impresaAttiva == null)
                            caricaScena(ImpresaTipoScena.avvio);
                        else {
                            String messaggio = context.getString(R.string.eof_ev_impresa_effetti_attivi).replace("XXX",String.valueOf(impresaAttiva.turni));
                            Dialog dialogOK = OkDialog.getMessaggioPulsanteOK(context, context.getString(R.string.eof_ev_impresa_titolo), messaggio);
                            dialogOK.show();
                        }

                        break;
                    case esito:
                        // When XP is below IMPRESA_COSTO_XP(), only the purchase dialog appears;
                        // nothing is spent or rolled and the launch scene stays on screen.
                        int puntiXP = appSettings.getset_integer(context,"puntiXP", 0,false,0);
                        if (puntiXP < Parametri.IMPRESA_COSTO_XP()) {
                            mostraXPNonDisponibili();
                            break;
                        }
                        // The cost is taken before the roll, so XP is spent whether or not the
                        // attempt succeeds, and the status line is refreshed right away.
                        puntiXP = puntiXP - Parametri.IMPRESA_COSTO_XP();
                        appSettings.getset_integer(context,"puntiXP", 0,true, puntiXP);
                        aggiornaDatiMottoXP();

                        // Rolls 1 to 100 against the value set by the last launch scene: with
                        // percTotaleSuccesso at 45, a roll of 45 succeeds and a roll of 46 fails.
                        int risultato = Utility.getNumero(1,100);
                        // Reset before the roll so the outcome scene never shows an earlier
                        // success.
                        impresaSuccesso = false;
                        if (risultato <= percTotaleSuccesso) {
                            impresaSuccesso = true;
                            applicaEffettoImpresa();
                        }

                        caricaScena(ImpresaTipoScena.esito);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Stores a turn-based effect under the subject "impresa_N", with title, name, small icon and
     * explanation taken from that undertaking's resources. The subject matches the key checked in
     * the avvio branch, so this undertaking cannot be launched again while the effect exists.
     */
    private void applicaEffettoImpresa() {
        int tipo = 40;

        String soggetto = "impresa_" + String.valueOf(impresaSelezionata);
        String titolo = context.getString(R.string.eof_ev_impresa_titolo);
        String nome = Utility.getValoreDaChiaveRisorsaFile("eof_ev_impresa_scelta_" + String.valueOf(impresaSelezionata) + "_titolo",context);
        String icona = "eof_ev_impresa_" + String.valueOf(impresaSelezionata) + "_small";
        String spiegazione = Utility.getValoreDaChiaveRisorsaFile("eof_ev_impresa_scelta_" + String.valueOf(impresaSelezionata) + "_spiegazione",context);

        DatiEffetto effettoVigente = new DatiEffetto(soggetto, tipoEffetto.aturni,titolo,nome,tipo,icona,spiegazione);
        db.inserisciDatiEffetto(effettoVigente, context);
    }

    private void avanzaTutorial() {
        // Called only from the avanzaTutorial click, right before the tutorial scene is loaded.
        scenaTutorial = scenaTutorial + 1;
    }

    /**
     * Set while the launch scene is built and shown in its cost button; percTotaleSuccesso is what
     * the outcome click rolls against.
     */
    int punteggio_sovrano = 0;
    int bonus_sovrano = 0;
    int bonus_motto = 0;
    int bonus_parenti = 0;
    int percTotaleSuccesso = 0;

    /**
     * Written by the outcome click right before caricaScena(esito), where inizializzaScena reads
     * it to choose the outcome text and choice.
     */
    boolean impresaSuccesso = false;

    /**
     * Builds scenaCorrente for tipoScena. Each branch makes its own choice list, and the type on
     * each choice decides what the click handler in caricaScelte does next.
     */
    private void inizializzaScena() {
        switch (tipoScena) {
            case tutorial:
                // Tutorial pages are resources keyed by page number, "eof_ev_impresa_tutorial_N"
                // and "..._N_scelta_1". XXX is replaced with the XP cost of an attempt, and each
                // page offers "next" and "leave".
                if (scenaTutorial < 9) {
                    ArrayList<ImpresaScelta> listaTutorial = new ArrayList<ImpresaScelta>();
                    listaTutorial.add(new ImpresaScelta(1, Utility.getValoreDaChiaveRisorsaFile("eof_ev_impresa_tutorial_" + String.valueOf(scenaTutorial) +"_scelta_1", context).replace("XXX", String.valueOf(Parametri.IMPRESA_COSTO_XP())), "", 100, "", "", ImpresaTipoScelta.avanzaTutorial, context.getString(R.string.tutorial_semplice_scena_1_scelta_1_desc), "", context));
                    listaTutorial.add(new ImpresaScelta(2, context.getString(R.string.eof_ev_impresa_tutorial_scelta_esci), "", 100, "", "", ImpresaTipoScelta.esciDaTutorial, context.getString(R.string.tutorial_semplice_scena_1_scelta_2_desc), "", context));

                    scenaCorrente = new ImpresaScena(context.getString(R.string.eof_ev_impresa_tutorial_titolo), Utility.getValoreDaChiaveRisorsaFile("eof_ev_impresa_tutorial_" + String.valueOf(scenaTutorial), context).replace("XXX",String.valueOf(Parametri.IMPRESA_COSTO_XP())),"", tipoSuono.epica_lunga, listaTutorial, ImpresaTipoScena.tutorial,context);
                }
                else {
                    // Past page 8 the tutorial wraps around, and the presentation is loaded
                    // through a nested caricaScena.
                    scenaTutorial = 0;
                    inizializzaImpresa();
                }
                break;
            case presentazione:
                // The presentation offers three choices: the undertaking list, the tutorial and
                // leaving the screen.
                ArrayList<ImpresaScelta> listaPresentazione = new ArrayList<ImpresaScelta>();

                ImpresaScelta scelta1 = new ImpresaScelta(1,context.getString(R.string.eof_ev_impresa_presentazione_scelta_1),"",100,"","", ImpresaTipoScelta.listaImprese,context.getString(R.string.eof_ev_impresa_presentazione_scelta_1_spiegazione),"",context);
                ImpresaScelta scelta2 = new ImpresaScelta(2,context.getString(R.string.eof_ev_impresa_presentazione_scelta_2),"",100,"","", ImpresaTipoScelta.avanzaTutorial,context.getString(R.string.eof_ev_impresa_presentazione_scelta_2_spiegazione),"",context);
                ImpresaScelta scelta3 = new ImpresaScelta(3,context.getString(R.string.eof_ev_impresa_presentazione_scelta_3),"",100,"","", ImpresaTipoScelta.esci,context.getString(R.string.eof_ev_impresa_presentazione_scelta_3_spiegazione),"",context);

                listaPresentazione.add(scelta1);
                listaPresentazione.add(scelta2);
                listaPresentazione.add(scelta3);

                scenaCorrente = new ImpresaScena(context.getString(R.string.eof_chiusura_impresa_titolo_presentazione), context.getString(R.string.eof_ev_impresa_presentazione),"",tipoSuono.decisioni_lunga,listaPresentazione,ImpresaTipoScena.presentazione,context);
                break;
            case listaImprese:
                ArrayList<ImpresaScelta> listaListaImprese = new ArrayList<ImpresaScelta>();

                // The Id of each choice is the undertaking number used later as
                // impresaSelezionata, and each label names the skill the launch scene will use.
                // The exit entry has Id 0.
                ImpresaScelta sceltaImpresa1 = new ImpresaScelta(1,context.getString(R.string.eof_ev_impresa_scelta_1_titolo) + " [" + context.getString(R.string.cst_skill_potere_eti) + "]","eof_ev_impresa_1_small",100,"","", ImpresaTipoScelta.avvio,context.getString(R.string.eof_ev_impresa_scelta_1_spiegazione),"",context);
                ImpresaScelta sceltaImpresa2 = new ImpresaScelta(2,context.getString(R.string.eof_ev_impresa_scelta_2_titolo) + " [" + context.getString(R.string.cst_skill_gestione_eti) + "]","eof_ev_impresa_2_small",100,"","", ImpresaTipoScelta.avvio,context.getString(R.string.eof_ev_impresa_scelta_2_spiegazione),"",context);
                ImpresaScelta sceltaImpresa3 = new ImpresaScelta(3,context.getString(R.string.eof_ev_impresa_scelta_3_titolo) + " [" + context.getString(R.string.cst_skill_intrigo_eti) + "]","eof_ev_impresa_3_small",100,"","", ImpresaTipoScelta.avvio,context.getString(R.string.eof_ev_impresa_scelta_3_spiegazione),"",context);
                ImpresaScelta sceltaImpresa4 = new ImpresaScelta(4,context.getString(R.string.eof_ev_impresa_scelta_4_titolo) + " [" + context.getString(R.string.cst_skill_diplomazia_eti) + "]","eof_ev_impresa_4_small",100,"","", ImpresaTipoScelta.avvio,context.getString(R.string.eof_ev_impresa_scelta_4_spiegazione),"",context);
                ImpresaScelta sceltaImpresa5 = new ImpresaScelta(5,context.getString(R.string.eof_ev_impresa_scelta_5_titolo) + " [" + context.getString(R.string.cst_skill_difesa_eti) + "]","eof_ev_impresa_5_small",100,"","", ImpresaTipoScelta.avvio,context.getString(R.string.eof_ev_impresa_scelta_5_spiegazione),"",context);
                ImpresaScelta sceltaImpresa6 = new ImpresaScelta(6,context.getString(R.string.eof_ev_impresa_scelta_6_titolo) + " [" + context.getString(R.string.cst_skill_tattica_eti) + "]","eof_ev_impresa_6_small",100,"","", ImpresaTipoScelta.avvio,context.getString(R.string.eof_ev_impresa_scelta_6_spiegazione),"",context);
                ImpresaScelta sceltaEsci = new ImpresaScelta(0,context.getString(R.string.eti_risposta_no),"",100,"","", ImpresaTipoScelta.esci,context.getString(R.string.mng_tornaindietro_descrizione),"",context);

                listaListaImprese.add(sceltaImpresa1);
                listaListaImprese.add(sceltaImpresa2);
                listaListaImprese.add(sceltaImpresa3);
                listaListaImprese.add(sceltaImpresa4);
                listaListaImprese.add(sceltaImpresa5);
                listaListaImprese.add(sceltaImpresa6);
                listaListaImprese.add(sceltaEsci);

                // The list scene's text shows the current XP in place of XXX.
                int puntiXP = appSettings.getset_integer(context,"puntiXP", 0,false,0);

                scenaCorrente = new ImpresaScena(context.getString(R.string.eof_chiusura_impresa_titolo_scelta), context.getString(R.string.eof_ev_impresa_scelta).replace("XXX", String.valueOf(puntiXP)),"",tipoSuono.famigliareale_lunga,listaListaImprese, ImpresaTipoScena.presentazione,context);
                break;
            case avvio:
                // Maps the undertaking to a skill score from parSovrano and grants a 15-point
                // motto bonus when the motto matches: undertaking 1 with motto 2, 2 with 3, 3 with
                // 5, 4 with 6, 5 with 1 and 6 with 4.
                String titoloImpresa = Utility.getValoreDaChiaveRisorsaFile("eof_ev_impresa_scelta_" + String.valueOf(impresaSelezionata) + "_titolo",context);

                String nomeAbilita = "";
                bonus_motto = 0;
                if (impresaSelezionata == 1) {
                    nomeAbilita = context.getString(R.string.cst_skill_potere_eti);
                    punteggio_sovrano = parSovrano.caratteristiche.skill_potere;
                    if (motto.id_motto == 2)
                        bonus_motto = 15;
                }
                else if (impresaSelezionata == 2) {
                    nomeAbilita = context.getString(R.string.cst_skill_gestione_eti);
                    punteggio_sovrano = parSovrano.caratteristiche.skill_gestione;
                    if (motto.id_motto == 3)
                        bonus_motto = 15;
                }
                else if (impresaSelezionata == 3) {
                    nomeAbilita = context.getString(R.string.cst_skill_intrigo_eti);
                    punteggio_sovrano = parSovrano.caratteristiche.skill_intrigo;
                    if (motto.id_motto == 5)
                        bonus_motto = 15;
                }
                else if (impresaSelezionata == 4) {
                    nomeAbilita = context.getString(R.string.cst_skill_diplomazia_eti);
                    punteggio_sovrano = parSovrano.caratteristiche.skill_diplomazia;
                    if (motto.id_motto == 6)
                        bonus_motto = 15;
                }
                else if (impresaSelezionata == 5) {
                    nomeAbilita = context.getString(R.string.cst_skill_difesa_eti);
                    punteggio_sovrano = parSovrano.caratteristiche.skill_difesa;
                    if (motto.id_motto == 1)
                        bonus_motto = 15;
                }
                else if (impresaSelezionata == 6) {
                    nomeAbilita = context.getString(R.string.cst_skill_tattica_eti);
                    punteggio_sovrano = parSovrano.caratteristiche.skill_tattica;
                    if (motto.id_motto == 4)
                        bonus_motto = 15;
                }

                // Converts the raw skill score into a percentage band through calcolaPercBonus.
                bonus_sovrano = calcolaPercBonus(punteggio_sovrano);

                String messaggioConsiglioRistretto = context.getString(R.string.eof_ev_impresa_avvio_parenti_0);
                // The council adds 5 points per favourable vote, but only when it is active and at
                // least one vote is in favour; 3 votes give 15. The names of the members in favour
                // are appended to the message.
                if (cr.attivo) {
                    messaggioConsiglioRistretto = context.getString(R.string.eof_ev_impresa_avvio_parenti_1);
                    if (cr.votiFavorevoli > 0) {
                        messaggioConsiglioRistretto += context.getString(R.string.eof_ev_impresa_avvio_parenti_2);
                        messaggioConsiglioRistretto += cr.membriFavorevoli;

                        bonus_parenti = cr.votiFavorevoli * 5;
                    }
                }

                // Fills XXX with the undertaking title, YYY with the upper-cased skill name and
                // the two numbers padded to two digits, so 7 is printed as "07".
                String messaggioParente = context.getString(R.string.eof_ev_impresa_avvio_1).replace("XXX", titoloImpresa).replace("YYY", nomeAbilita.toUpperCase()).replace("_NUM1_", String.format("%02d", punteggio_sovrano)).replace("_NUM2_", String.format("%02d", bonus_sovrano));

                String messaggioMotto = context.getString(R.string.eof_ev_impresa_avvio_motto_2);
                if (bonus_motto > 0)
                    messaggioMotto = context.getString(R.string.eof_ev_impresa_avvio_motto_1);

                // Example: skill 60 gives 20, a matching motto gives 15, and 2 votes give 10, for
                // a total of 45%.
                percTotaleSuccesso = bonus_sovrano + bonus_motto + bonus_parenti;

                // The description under the launch choice spells out the cost and the breakdown,
                // for example "... (20%) + ... (15%) + ... (10%) = 45%".
                String titoloButtonScelta1 = context.getString(R.string.eti_costo).toUpperCase() + " " + String.valueOf(Parametri.IMPRESA_COSTO_XP()) + "XP - " + context.getString(R.string.eti_successo).toUpperCase() + ": " + context.getString(R.string.eti_sovrano).toUpperCase() + " (" + String.format("%02d",bonus_sovrano) + "%) + " + context.getString(R.string.eof_ev_motto_titolo).toUpperCase() + " (" + String.format("%02d", bonus_motto) + "%) + " + context.getString(R.string.rr_consiglio_eti).toUpperCase() + " (" + String.format("%02d", bonus_parenti) + "%) = " + String.format("%02d",percTotaleSuccesso) + "% ";
                double percentuale = ((double) percTotaleSuccesso / 100) * 100;
                // The progress bar is filled to the chance of success just computed.
                progressBarEsitoVittoria.setProgress((int) percentuale);

                ArrayList<ImpresaScelta> listaImpresaAvvio = new ArrayList<ImpresaScelta>();

                // Choosing "conclude" triggers the XP check and the roll; the second choice goes
                // back to the undertaking list without spending anything.
                ImpresaScelta sceltaConcludi = new ImpresaScelta(1,context.getString(R.string.eof_ev_impresa_avvio_concludi),"",percTotaleSuccesso,"","", ImpresaTipoScelta.esito,titoloButtonScelta1,"",context);
                ImpresaScelta sceltaAltraImpresa = new ImpresaScelta(2,context.getString(R.string.eof_ev_impresa_scelta_0_titolo),"",100,"","", ImpresaTipoScelta.listaImprese,"","",context);

                listaImpresaAvvio.add(sceltaConcludi);
                listaImpresaAvvio.add(sceltaAltraImpresa);

                // The body text joins the ruler's skill line, the motto line and the council line,
                // in that order.
                scenaCorrente = new ImpresaScena(context.getString(R.string.eof_chiusura_impresa_titolo_presentazione), messaggioParente + messaggioMotto + messaggioConsiglioRistretto,"",tipoSuono.decisioni_lunga,listaImpresaAvvio,ImpresaTipoScena.presentazione,context);
                break;
            case esito:
                ArrayList<ImpresaScelta> listaImpresaEsito = new ArrayList<ImpresaScelta>();

                // The negative text is the default and is replaced only when impresaSuccesso is
                // true. Both outcomes lead out of the screen, and "retry" goes back to the
                // undertaking list.
                String testoEsito = context.getString(R.string.eof_ev_impresa_esito_negativo);

                if (impresaSuccesso) {
                    ImpresaScelta sceltaSuccesso = new ImpresaScelta(1,context.getString(R.string.eof_ev_impresa_esito_successo),"",100,"","", ImpresaTipoScelta.esci,context.getString(R.string.eof_ev_impresa_esito_successo_spiegazione),"",context);

                    listaImpresaEsito.add(sceltaSuccesso);
                    testoEsito = context.getString(R.string.eof_ev_impresa_esito_positivo);
                }
                else {
                    ImpresaScelta sceltaFallimento = new ImpresaScelta(2,context.getString(R.string.eof_ev_impresa_esito_fallimento),"",100,"","", ImpresaTipoScelta.esci,context.getString(R.string.eof_ev_impresa_esito_fallimento_spiegazione),"",context);
                    listaImpresaEsito.add(sceltaFallimento);
                }

                ImpresaScelta sceltaRiprova = new ImpresaScelta(3,context.getString(R.string.eof_ev_impresa_esito_riprova),"",100,"","", ImpresaTipoScelta.listaImprese,context.getString(R.string.eof_ev_impresa_esito_riprova_spiegazione),"",context);
                listaImpresaEsito.add(sceltaRiprova);

                scenaCorrente = new ImpresaScena(context.getString(R.string.eof_chiusura_impresa_titolo_presentazione), testoEsito,"",tipoSuono.epica_lunga,listaImpresaEsito,ImpresaTipoScena.esito,context);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a skill score to a bonus: up to 24 gives 10, 25 to 49 gives 15, 50 to 74 gives 20, 75
     * to 99 gives 25 and exactly 100 gives 35. Scores above 100 match no branch and give 0, and
     * negative scores fall in the first band.
     */
    private int calcolaPercBonus(int punteggio) {
        int bonus = 0;
        if (punteggio <= 24)
            bonus = 10;
        else if (punteggio >24 && punteggio <= 49)
            bonus = 15;
        else if (punteggio >49 && punteggio <= 74)
            bonus = 20;
        else if (punteggio >74 && punteggio <= 99)
            bonus = 25;
        else if (punteggio == 100)
            bonus = 35;

        return bonus;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu stays empty.
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

}
