/*
 * Shows the palace overview page: six counters with help buttons, an XP total, a description line
 * and a scrolling list of action cards. onCreate wires the views, sizes the panels from the screen
 * height, optionally starts a one-shot music track and then calls caricaParametri. caricaParametri
 * fills the counters from the Castello built in onCreate and calls generaAzioni, which rebuilds
 * the card list and its click routing. Dialogs opened here use this activity as dismiss listener,
 * and a non-empty static listaModifiche makes onDismiss repeat caricaParametri. Leaving always
 * goes through gestisciAds, which may show an interstitial before starting PageGame and finishing.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.aodancientegypt.adapter.adapterSelezioneAzioneGestionale;
import com.talbeto.aodancientegypt.model.droid.AzioneGestionale;
import com.talbeto.aodancientegypt.model.droid.Castello;
import com.talbeto.aodancientegypt.model.droid.CastelloCimelio;
import com.talbeto.aodancientegypt.model.droid.CastelloElemento;
import com.talbeto.aodancientegypt.model.droid.ConsiglioRistretto;
import com.talbeto.aodancientegypt.model.droid.DataBaseBOT;
import com.talbeto.aodancientegypt.model.droid.DatiCastelloElementi;
import com.talbeto.aodancientegypt.model.droid.DatiParametri;
import com.talbeto.aodancientegypt.model.droid.Generatore;
import com.talbeto.aodancientegypt.model.droid.Motto;
import com.talbeto.aodancientegypt.model.droid.ParametriPannelloCastello;
import com.talbeto.aodancientegypt.model.droid.ParametriPannelloCastelloLista;
import com.talbeto.aodancientegypt.model.droid.Suono;
import com.talbeto.aodancientegypt.model.droid.Utility;
import com.talbeto.aodancientegypt.model.droid.tipoAzioneGestionale;
import com.talbeto.aodancientegypt.model.droid.tipoElementoCastello;
import com.talbeto.aodancientegypt.model.droid.tipoParametro;
import com.talbeto.aodancientegypt.model.droid.tipoSuono;
import com.talbeto.aodancientegypt.msg.OkDialog;

import java.util.ArrayList;

public class PageCastello extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {
    /**
     * Screen size in pixels, filled in onCreate before any layout sizing. They are static, so the
     * last created instance sets the values every instance reads.
     */
    public static int widthDisplay, heightDisplay;
    /**
     * Reset to 0 by tornaIndietro and set to 1 by the close-panel card, just before gestisciAds
     * runs in both cases.
     */
    int azioneIndietro = 0;
    ActionBar actionBar;
    /**
     * The activity itself, stored so listeners and helpers can build strings, dialogs and intents
     * from it. It must be set before Castello is constructed.
     */
    public Context context;
    MediaPlayer mpSoundTrack;
    /**
     * Read once in onCreate from appSettings; usaMusica decides whether mpSoundTrack is created at
     * all.
     */
    boolean usaEffSonori, usaMusica;
    /**
     * Holds the yearly rewarded-video count last read from DatiParametri; both reward phases
     * reload it before using it.
     */
    public int numVideoReward = 0;
    /**
     * Static and shared across instances: onDismiss only refreshes the page when this list holds
     * something, then empties it. The monument upgrade adds a placeholder entry just to trigger
     * that refresh.
     */
    public static ArrayList<CastelloElemento> listaModifiche  = new ArrayList<CastelloElemento>(); // elementi di INFO aggiunte/modificate
    adapterSelezioneAzioneGestionale adbSCAzioni;
    /**
     * Backing list of the cards in lstAzioni; the click listener maps a row position straight to
     * an index here, so list order and adapter order must match.
     */
    ArrayList<AzioneGestionale> listaCarte = new ArrayList<AzioneGestionale>();
    /**
     * Shared with MainActivity when that instance exists, otherwise a private DataBaseBOT for this
     * page.
     */
    DataBaseBOT db = null;
    public static Dialog dialog;
    Castello castello;
    /**
     * Written by generaAzioni from the monument parameter and by the upgrade confirmation, which
     * sets it to the built-state value.
     */
    int anniMonumento; //calcolati dinamicamente
    LinearLayout gridDatiElemento, gridCrediti, gridDescrizione,  gridAzioni;
    TextView lblEtiParametro1, txtParametro1, lblEtiParametro2, txtParametro2, lblEtiParametro3, txtParametro3, lblEtiParametro4, txtParametro4, lblEtiParametro5, txtParametro5, lblEtiParametro6, txtParametro6 ;
    Button bttnHelpParametro1, bttnHelpParametro2, bttnHelpParametro3, bttnHelpParametro4, bttnHelpParametro5, bttnHelpParametro6;
    TextView lblDescrizione;
    TextView txtXP;
    Button bttnVideo, bttnStore;
    ListView lstAzioni;
    ScrollView scrollViewlblDescrizione;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_castello);
        context = this;
        // Castello is built after context is assigned because it takes the context; its counters
        // feed collegaElementi and caricaParametri.
        castello=new Castello(context);
        actionBar = getSupportActionBar();
        // Both action bar backgrounds use plain ColorDrawables from the app colour resources.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        String titolo=context.getString(R.string.cst_nome_palazzo);
        // The title is wrapped in a white font tag and passed through Html.fromHtml so the action
        // bar shows it in white.
        titolo="<font color=\"#FFFFFF\">"+titolo+"</font>";
        actionBar.setTitle(Html.fromHtml(titolo));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //determino altezza e larghezza dello schermo
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // These values must be set before adattaLinerLayouts runs, since that method sizes panels
        // as fractions of heightDisplay.
        widthDisplay=size.x;
        heightDisplay=size.y;
        String nameDrawable="castello_small";
        // The icon is looked up by resource name at runtime, so renaming the drawable breaks this
        // lookup rather than the build.
        int drawableResId = getResources().getIdentifier(nameDrawable, "drawable",context.getPackageName());
        actionBar.setIcon(drawableResId);
        MainActivity instanceMain=MainActivity.getInstance();
       // Reusing MainActivity's database object avoids opening a second helper when the game page
       // is alive; otherwise this page creates its own.
       if (instanceMain!=null) {
            db = instanceMain.getDb();
        }
        else {
            db= new DataBaseBOT(context);
        }
        // Order matters: collegaElementi must bind the views before adattaLinerLayouts resizes
        // them and before bttnVideo's label is overwritten below.
        collegaElementi();
        adattaLinerLayouts();
        // effetti sonori o musica
        usaEffSonori=appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", true, false, false);
        usaMusica=appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false);
        // This runs after collegaElementi, so the offline text replaces the reward label set
        // there.
        if (!(Utility.isNetworkAvailable(context))) { //se non c'è rete, il video non è disponibile
            bttnVideo.setText("not available offline");
        }
        //musica di stato
        if (usaMusica) {
            Suono suono=new Suono(tipoSuono.epica_lunga);
            // The sound file is resolved from the Suono's url_suono key through Utility;
            // MediaPlayer.create returns null when the resource cannot be prepared.
            mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suono.url_suono,context));
            mpSoundTrack.setVolume(0.4f, 0.4f);
            mpSoundTrack.setLooping(false);
            // With looping off the track plays once and releases itself when it ends; fermaMusica
            // later handles the already-released player inside its try block.
            mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mpSoundTrack.start();
        }
        // Loaded last because it needs both the bound views and the castello counters.
        caricaParametri();
    }

    private void collegaElementi(){
        // Every view lookup casts to the widget class used in activity_page_castello; a different
        // widget type for any id fails here with a ClassCastException.
        gridDatiElemento = (LinearLayout) findViewById(R.id.gridDatiElemento);
        gridCrediti = (LinearLayout) findViewById(R.id.gridCrediti);
        gridDescrizione = (LinearLayout) findViewById(R.id.gridDescrizione);
        gridAzioni = (LinearLayout) findViewById(R.id.gridAzioni);
        lblEtiParametro1 = (TextView) findViewById(R.id.lblEtiParametro1);
        txtParametro1 = (TextView) findViewById(R.id.txtParametro1);
        bttnHelpParametro1 = (Button) findViewById(R.id.bttnHelpParametro1);
        lblEtiParametro2 = (TextView) findViewById(R.id.lblEtiParametro2);
        txtParametro2 = (TextView) findViewById(R.id.txtParametro2);
        bttnHelpParametro2 = (Button) findViewById(R.id.bttnHelpParametro2);
        lblEtiParametro3 = (TextView) findViewById(R.id.lblEtiParametro3);
        txtParametro3 = (TextView) findViewById(R.id.txtParametro3);
        bttnHelpParametro3 = (Button) findViewById(R.id.bttnHelpParametro3);
        lblEtiParametro4 = (TextView) findViewById(R.id.lblEtiParametro4);
        txtParametro4 = (TextView) findViewById(R.id.txtParametro4);
        bttnHelpParametro4 = (Button) findViewById(R.id.bttnHelpParametro4);
        lblEtiParametro5 = (TextView) findViewById(R.id.lblEtiParametro5);
        txtParametro5 = (TextView) findViewById(R.id.txtParametro5);
        bttnHelpParametro5 = (Button) findViewById(R.id.bttnHelpParametro5);
        lblEtiParametro6 = (TextView) findViewById(R.id.lblEtiParametro6);
        txtParametro6 = (TextView) findViewById(R.id.txtParametro6);
        bttnHelpParametro6 = (Button) findViewById(R.id.bttnHelpParametro6);
        lblDescrizione = (TextView) findViewById(R.id.lblDescrizione);
        scrollViewlblDescrizione = (ScrollView) findViewById(R.id.scrollViewlblDescrizione);
        txtXP = (TextView) findViewById(R.id.txtXP);
        bttnVideo = (Button) findViewById(R.id.bttnVideo);
        // The video button goes straight to phase 1 of the rewarded-ad flow with no error flag.
        bttnVideo.setOnClickListener(view -> bttnVideoNascosto_Click());
        bttnStore = (Button) findViewById(R.id.bttnStore);
        lstAzioni = (ListView) findViewById(R.id.lstAzioni);
        // The label is upper-cased and its _XXX_ token replaced with the XP reward value, e.g. a
        // reward of 10 turns the token into "10".
        bttnVideo.setText(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_",   String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())));
        // The description has its _TITOLO_ token replaced by the generated title, then gets at
        // most one suffix chosen from the two reward counters.
        String descrizione = context.getString(R.string.cst_palazzo_descrizione).replace("_TITOLO_", Generatore.generaTitolo(context) );
        // avviso in base alle rewards da completare e/o da riscuotere
        if (castello.rewardsDaCompletare>0 && castello.rewardsDaRiscuotere>0 ) {
            descrizione=descrizione+" "+context.getString(R.string.cst_reward_avviso_attivita_disponibili);
        }
        else if (castello.rewardsDaCompletare>0 ) {
            descrizione=descrizione+" "+context.getString(R.string.cst_reward_avviso_missioni_disponibili);
        }
        else if (castello.rewardsDaRiscuotere>0) {
            descrizione=descrizione+" "+context.getString(R.string.cst_reward_avviso_ricompense_disponibili);
        }
        // Set once here; caricaParametri does not rewrite it, so the suffix reflects the counters
        // at creation time.
        lblDescrizione.setText(descrizione);
    }

    public  void adattaLinerLayouts(){
        float deltaH=context.getResources().getDimension(R.dimen.dp70); // normalmente 70 dp
        // The three panels take 25%, 10% and 65% of the screen height, adding up to the full
        // height. On a 2000 px screen that is 500, 200 and 1300 px; gridCrediti keeps its layout
        // height.
        gridDatiElemento.getLayoutParams().height= (int)(heightDisplay*0.25);
        gridDescrizione.getLayoutParams().height= (int)(heightDisplay*0.1);
        gridAzioni.getLayoutParams().height= (int)(heightDisplay*0.65);
        // Changing LayoutParams in place does not redraw by itself; requestLayout makes each panel
        // pick up its new height.
        gridDatiElemento.requestLayout();
        gridDescrizione.requestLayout();
        gridAzioni.requestLayout();
    }

    public void bttnVideoNascosto_Click (){
        // Passing false means the request comes from a button press, not from an earlier failure.
        assegnaXPVideoReward_fase1(false);
    }

    public void assegnaXPVideoReward_fase1(boolean errore){
        numVideoReward=DatiParametri.getValoreParametro(tipoParametro.video, context);
        // Ads are offered while the stored yearly count is below MAX_NUM_VIDEO_REWARD_ANNUALI.
        // The count only grows in assegnaXPVideoReward_fase2, after the reward has been earned.
        if (numVideoReward<Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()){
            // The rewarded ad is shown through the MyApplication instance, with this activity as
            // host.
            MyApplication application =(MyApplication) getApplication();
            // Only earnedReward leads to phase 2; a closed ad without the reward changes nothing,
            // and failure to show just toasts.
            application.rewardedGoogleAd_Show(this, new AMob.AdMobRewardedListener() {
                @Override
                public void earnedReward() {
                    assegnaXPVideoReward_fase2();
                }

                @Override
                public void failedToShow() {
                    Toast.makeText(context, context.getString(R.string.aiuti_video_non_disponibili), Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            // The limit message replaces _TITOLO_ with the generated title and _XXX_ with the
            // yearly maximum.
            String messaggio =context.getString(R.string.strumento_aiuto_video_limite).replace("_TITOLO_",Generatore.generaTitolo(context)).replace("_XXX_",String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()));
            OkDialog.getMessaggioPulsanteOK(this,context.getString(R.string.strumento_aiuto_videoxp_titolo), messaggio).show();
        }
    }

    public void assegnaXPVideoReward_fase2(){
        //assegno gli XP del video e imposto a +1 il num di video reward fatti nell'anno
        numVideoReward=DatiParametri.getValoreParametro(tipoParametro.video, context);
        // The yearly count grows by one: a stored 2 becomes 3, which fase1 compares against the
        // yearly maximum on the next attempt.
        db.aggiornaParametro(tipoParametro.video, numVideoReward+1);
        // XP lives in appSettings under "puntiXP"; as used here, the write flag false reads and
        // true stores the last argument.
        int puntiXP=appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        puntiXP= puntiXP+Parametri.VIDEO_XP_REWARD();
        // E.g. 100 stored XP plus a reward of 20 is written back as 120.
        appSettings.getset_integer(context,"puntiXP", 0, true, puntiXP);
        // The total is read back from storage after the write, so the label shows the stored
        // value.
        puntiXP=appSettings.getset_integer(context,"puntiXP", 0, false, 0);
        txtXP.setText(String.valueOf(puntiXP));
        String messaggio =context.getString(R.string.strumento_aiuto_video_successo).replace("_XXX_",String.valueOf(Parametri.VIDEO_XP_REWARD())).replace("_TITOLO_", Generatore.generaTitolo(context));
        OkDialog.getMessaggioPulsanteOK(this,context.getString(R.string.strumento_aiuto_videoxp_titolo), messaggio).show();
    }


    /**
     * Shows an explanation of XP with the generated title in place of _TITOLO_. The View parameter
     * fits Android's android:onClick handler form.
     */
    public void clickXP(View v){
        String messaggio=context.getString(R.string.Messaggio_Store_SpiegazioneXP).replace("_TITOLO_",Generatore.generaTitolo(context));
        OkDialog.getMessaggioPulsanteOK(context,"XP",messaggio).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu is enabled but has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The action bar home icon takes the same route as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                // Unhandled items return false so other handlers can still process them.
                return false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Music is stopped on pause, stop and destroy; since fermaMusica nulls the player, later
        // calls find nothing to stop.
        fermaMusica();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the track here means it does not resume when the page comes back; a new track
        // only starts in onCreate.
        fermaMusica();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A last stop in case pause and stop were skipped.
        fermaMusica();
    }

    @Override
    public void onDismiss(DialogInterface dialogo){
        // Any dialog with this listener refreshes the page only when something was queued in
        // listaModifiche.
        if (listaModifiche.size()>0) {
            // Emptied before reloading, so one queued change causes exactly one refresh.
            listaModifiche.clear();
            caricaParametri();
        }
    }

    public void fermaMusica() {
        // The player may already be released by its completion listener; the empty catch absorbs
        // exceptions from it, so leaving or pausing the page never fails here.
        try {
            if (mpSoundTrack!=null) {
                if (mpSoundTrack.isPlaying()) {
                    mpSoundTrack.stop();
                }
                mpSoundTrack.release();
                // Clearing the reference makes repeated calls no-ops and lets a released player be
                // collected.
                mpSoundTrack = null;
            }
        }
        catch (Exception exc){

        }
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous activity directly; it goes through the ad check and
        // then opens PageGame.
        tornaIndietro();
    }

    // Lancia l'intent per uscire dalla activity
    public void  tornaIndietroUscita() {
        // Music is stopped before starting PageGame so the track does not keep playing into the
        // next page.
        fermaMusica();
        // A new PageGame is started explicitly rather than returning to whatever sits below in the
        // back stack.
        Intent i = new Intent(context, PageGame.class);
        startActivity(i);
        // finish removes this page, so back from PageGame does not return here.
        finish();
    }

    // se = o < di Parametri.ADS_GESTIONE_ELEMENTO mostra le AD
    private void gestisciAds(){
        // The draw from Utility.getNumero(0,100) is compared with the ADS_GESTIONE_ELEMENTO
        // percentage: with a threshold of 30, a 25 shows the interstitial and a 31 skips it.
        int d100=Utility.getNumero(0,100);
        if (d100<=Parametri.ADS_GESTIONE_ELEMENTO()){
            MyApplication application =(MyApplication) getApplication();
            // Both callbacks exit the page, so leaving happens after the ad closes or after it
            // fails to show.
            application.interstitialGoogleAd_Show(this, new AMob.AdMobInterstitialListener() {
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
        else {
            // With no ad drawn, the page exits immediately.
            tornaIndietroUscita();
        }
    }

    public void tornaIndietro() {
        // System back and the home icon both pass through here; the close-panel card sets 1 and
        // calls gestisciAds itself.
        azioneIndietro=0;
        gestisciAds();
    }

    // -----------------------------------------------------------------------------------------------
    // ORA METTO LE ROUTINE DELLA PAGINA CHE UTILIZZANO QUESTA PAGINA
    // -----------------------------------------------------------------------------------------------


    public void adattaLinerLayoutContent(LinearLayout layout, double fattoreDiv){
        // Divides both screen dimensions by the factor, so 1.2 on a 1080x2000 screen gives a
        // 900x1666 px layout. A factor of 0 makes the double division produce infinity before the
        // int cast.
        double h=heightDisplay/fattoreDiv;
        double w=widthDisplay/fattoreDiv;
        layout.getLayoutParams().height= (int)h;
        layout.getLayoutParams().width= (int)w;
        layout.requestLayout();
    }

    private void caricaParametri(){
        // XP is reread from appSettings on every load so the label follows changes made elsewhere.
        int puntiXP=appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        txtXP.setText(String.valueOf(puntiXP));
        //>>> Sinistra
        //->Fontanello: indica il numero di cimeli nel castello/quelli che ho posseduto nella vita
        lblEtiParametro1.setText(context.getString(R.string.cst_cimeli_eti));
        // The first four counters read "active/total", e.g. 3 active of 7 ever owned shows "3/7";
        // the last two show single counts.
        txtParametro1.setText(String.valueOf(castello.cimeliAttivi)+"/"+String.valueOf(castello.cimeli));
        //->Cinture: indica il numero di titoli nel castello /quelli che ho posseduto nella vita
        lblEtiParametro2.setText(context.getString(R.string.cst_titoli_eti));
        txtParametro2.setText(String.valueOf(castello.titoliAttivi)+"/"+String.valueOf(castello.titoli));
        //->Stanze: indica il numero di ospiti nel castello /quelli che ho posseduto nella vita
        lblEtiParametro3.setText(context.getString(R.string.cst_ospiti_eti));
        txtParametro3.setText(String.valueOf(castello.ospitiAttivi)+"/"+String.valueOf(castello.ospiti));
        //>>> Destra
        //->Le pietre: indica il livello del palazzo
        lblEtiParametro4.setText(context.getString(R.string.cst_livello_palazzo_eti));
        txtParametro4.setText(String.valueOf(castello.livello)+"/"+String.valueOf(castello.livelloMax));

        //->Daily Rewards: missioni disponibili da completare
        lblEtiParametro5.setText(context.getString(R.string.cst_reward_missioni_eti));
        txtParametro5.setText(String.valueOf(castello.rewardsDaCompletare));

        //->Daily Rewards: ricompense da riscuotere
        lblEtiParametro6.setText(context.getString(R.string.cst_reward_ricompense_eti));
        txtParametro6.setText(String.valueOf(castello.rewardsDaRiscuotere));
        // The card list is rebuilt on every load, including after onDismiss.
        generaAzioni();
    }

    private void generaAzioni(){
        AzioneGestionale elemento=null;
        // Clearing first keeps a reload from appending a second copy of every card.
        listaCarte.clear(); // ricaricando (onDismiss) le carte non si ripetono
        // The close card always comes first, so position 0 in the list always exits the page.
        elemento = new AzioneGestionale(context.getString(R.string.mng_tornaindietro_titolo),
                                        context.getString(R.string.mng_tornaindietro_descrizione),
                                        context.getString(R.string.mng_tornaindietro_spiegazione),
                "evento_azioni_sovrano_small", tipoAzioneGestionale.chiudiPannello, false,0, 0);
        listaCarte.add(elemento);
        // Daily Reward farlo sempre anche se è un elemento informativo
        String sezioneStatoDR=context.getString(R.string.cst_reward_missioni_eti).toUpperCase()+": "+String.valueOf(castello.rewardsDaCompletare)+"/"+String.valueOf(Parametri.PALAZZO_REWARDS_DISPONIBILI())+"; "
                +context.getString(R.string.cst_reward_ricompense_eti).toUpperCase()+": "+String.valueOf(castello.rewardsDaRiscuotere);
        // The daily-reward card is always added; its explanation starts with a summary line such
        // as 2/5 missions and 1 reward to collect, followed by the general text.
        elemento = new AzioneGestionale(context.getString(R.string.cst_dailyreward_eti),
                                        context.getString(R.string.cst_dailyreward_descrizione),
                                        sezioneStatoDR+"\n"+context.getString(R.string.cst_dailyreward_spiegazione),
                "dailyreward", tipoAzioneGestionale.listaRewards,true, castello.rewardsDaCompletare, Parametri.PALAZZO_REWARDS_DISPONIBILI());
        listaCarte.add(elemento);
        //Consiglio Ristretto
        ConsiglioRistretto consiglio=new ConsiglioRistretto(castello.listaTitoli, context);
        // Active council text shows the member count; the inactive text shows how many are
        // missing, e.g. a minimum of 5 with 3 members gives 2.
        String stato=context.getString(R.string.rr_consiglio_attivo).replace("_NUM_",String.valueOf(consiglio.membriTotali));
        if (!consiglio.attivo){
            stato=context.getString(R.string.rr_consiglio_disattivo).replace("_NUM_",String.valueOf(Parametri.CONSIGLIO_MEMBRI_MIN()-consiglio.membriTotali));
        }
        // The description fills _NUM_ with the XP cost from GRem's instance and _NUM2_ with the
        // recurrence in years.
        elemento = new AzioneGestionale(context.getString(R.string.rr_consiglio_eti),
                                        context.getString(R.string.rr_consiglio_descrizione).replace("_NUM_",String.valueOf(GRem.getInstance().CONSIGLIO_CONVOCA_XP)).replace("_NUM2_",String.valueOf(Parametri.CONSIGLIO_RICORRENZA_ANNI())),
                                        stato,
                "evento_concilio_parenti_small", tipoAzioneGestionale.consiglioRistretto, true, consiglio.membriTotali, Parametri.CONSIGLIO_MEMBRI_MIN());
        listaCarte.add(elemento);
        //Gestione Palazzo (elementi del palazzo)
         sezioneStatoDR=context.getString(R.string.cst_livello_palazzo_eti).toUpperCase()+": "+String.valueOf(castello.livello)+"/"+String.valueOf(castello.livelloMax);
        // The palace card uses the castle's own small image and its level and maximum as progress
        // values.
        elemento = new AzioneGestionale(context.getString(R.string.cst_nome_palazzo),
                                        context.getString(R.string.cst_livellopalazzo_descrizione),
                                        sezioneStatoDR+"\n"+context.getString(R.string.cst_livellopalazzo_spiegazione),
                                        castello.url_immagine_piccola, tipoAzioneGestionale.gestioneCastello, true, castello.livello, castello.livelloMax);
        listaCarte.add(elemento);
        // Stays false unless the stored monument value is an in-progress year count; it becomes
        // the card's flag.
        boolean inCostruzione=false;
        // sarà un pulsante o una scritta a seconda se c'è il motto
        if (castello.motto!=0) {
            // Starts with the completed text and switches to the in-progress text only when the
            // check below passes.
            String statoMonumento = context.getString(R.string.eof_castello_monumento_spiegazione_completato);
            // Read once per list build; the same value feeds the card's progress numbers.
            anniMonumento = DatiParametri.getValoreParametro(tipoParametro.monumento, context); // una sola volta
            // In progress means a stored value above 0, at most the construction time and not
            // equal to the built-state value. A stored 0 or any larger value keeps the completed
            // text.
            if (anniMonumento > 0 && anniMonumento <= Parametri.MONUMENTO_ANNI_COSTRUZIONE() && anniMonumento!=Parametri.MONUMENTO_ANNI_STATO_COSTRUITO()) {
                statoMonumento = context.getString(R.string.eof_castello_monumento_spiegazione_incorso).replace("_NUM_", String.valueOf(anniMonumento));
                inCostruzione=true;
            }// ho l'edificio che si sta costruendo
                // Progress is construction time minus the stored value, e.g. a 10-year build with
                // 4 stored gives 6/10. The image key embeds the motto number.
                elemento = new AzioneGestionale(context.getString(R.string.eof_castello_monumento_titolo),
                                                context.getString(R.string.eof_castello_monumento_descrizione),
                                                statoMonumento,
                        "eof_monumento_"+String.valueOf(castello.motto)+"_small",
                        tipoAzioneGestionale.monumento,inCostruzione, Parametri.MONUMENTO_ANNI_COSTRUZIONE()-anniMonumento, Parametri.MONUMENTO_ANNI_COSTRUZIONE());
                listaCarte.add(elemento);


        }
        else { // posso chiederte il motto
            // With no motto chosen, the monument slot shows a motto card instead, with a zero
            // progress pair.
            elemento = new AzioneGestionale(context.getString(R.string.eof_castello_monumento_titolo),
                                            context.getString(R.string.eof_castello_monumento_descrizione),
                                            context.getString(R.string.eof_castello_motto_spiegazione),
                    "eof_ev_motto_evento_small",
                    tipoAzioneGestionale.motto,false, 0, 0);
            listaCarte.add(elemento);

        }
        // Castle-specific action cards follow the fixed cards, in the order castello.listaAzioni
        // provides.
        listaCarte.addAll(castello.listaAzioni); // lista azioni gestionali
        // A new adapter is created on every reload over the same listaCarte object, then attached
        // to the list.
        adbSCAzioni = new adapterSelezioneAzioneGestionale(this, 0, listaCarte);
        lstAzioni.setAdapter(adbSCAzioni);
        // The listener is replaced on every reload; it reads the council state captured when this
        // list was built.
        lstAzioni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                                     // The row position indexes listaCarte directly,
                                                     // which works because the adapter was built on this
                                                     // same list.
                                                     AzioneGestionale cartaScelta = listaCarte.get(position);
                                                     switch (cartaScelta.tipo) {
                                                         case chiudiPannello: //torna alla pagina di gioco
                                                             // The close card records 1 and then follows the same
                                                             // ad-then-exit path as back.
                                                             azioneIndietro=1;
                                                             gestisciAds();
                                                             break;
                                                         case listaCimeli:
                                                             //Apro la lista cimeli
                                                             Intent pagina = new Intent(context, PageCastelloListaElementi.class);
                                                             // The four list cards open PageCastelloListaElementi
                                                             // with only the element type changing, passed under
                                                             // the "parametri" extra.
                                                             pagina.putExtra("parametri", new ParametriPannelloCastelloLista(tipoElementoCastello.cimelio,0,0));
                                                             startActivity(pagina);
                                                             break;
                                                         case listaTitoli:
                                                             //Apro la lista dei titoli
                                                             pagina = new Intent(context, PageCastelloListaElementi.class);
                                                             pagina.putExtra("parametri", new ParametriPannelloCastelloLista(tipoElementoCastello.titolo,0,0));
                                                             startActivity(pagina);
                                                             break;
                                                         case listaOspiti:
                                                             //Apro la lista degli ospiti
                                                             pagina = new Intent(context, PageCastelloListaElementi.class);
                                                             pagina.putExtra("parametri", new ParametriPannelloCastelloLista(tipoElementoCastello.ospite,0,0));
                                                             startActivity(pagina);
                                                             break;
                                                         case listaRewards:
                                                             //Apro la lista delle missioni
                                                             pagina = new Intent(context, PageCastelloListaElementi.class);
                                                             pagina.putExtra("parametri", new ParametriPannelloCastelloLista(tipoElementoCastello.reward,0,0));
                                                             startActivity(pagina);
                                                             break;
                                                         case gestioneCimelio:
                                                             //Apro la gestione specifica dell'elemento del castello di tipo cimelio
                                                             DatiCastelloElementi datiElemento=DatiCastelloElementi.getElementoCastelloByID(cartaScelta.idElemento, context);
                                                             ParametriPannelloCastello parametri = new ParametriPannelloCastello(tipoElementoCastello.cimelio,datiElemento.Id, datiElemento.codice, datiElemento.id_soggetto_1,datiElemento.durata, false, 0,0);
                                                             pagina = new Intent(context, PageCastelloElemento.class);
                                                             pagina.putExtra("ppc", parametri);
                                                             startActivity(pagina);
                                                             break;
                                                         case gestioneTitolo:
                                                             //Apro la gestione specifica dell'elemento del castello di tipo titolo
                                                             datiElemento=DatiCastelloElementi.getElementoCastelloByID(cartaScelta.idElemento, context);
                                                             parametri = new ParametriPannelloCastello(tipoElementoCastello.titolo,datiElemento.Id, datiElemento.codice, datiElemento.id_soggetto_1,datiElemento.durata, false, 0,0);
                                                             pagina = new Intent(context, PageCastelloElemento.class);
                                                             pagina.putExtra("ppc", parametri);
                                                             startActivity(pagina);
                                                             break;
                                                         case gestioneOspite:
                                                             //Apro la gestione specifica dell'elemento del castello di tipo ospite
                                                             datiElemento=DatiCastelloElementi.getElementoCastelloByID(cartaScelta.idElemento, context);
                                                             parametri = new ParametriPannelloCastello(tipoElementoCastello.ospite,datiElemento.Id, datiElemento.codice, datiElemento.id_soggetto_1,datiElemento.durata, false, 0,0);
                                                             pagina = new Intent(context, PageCastelloElemento.class);
                                                             pagina.putExtra("ppc", parametri);
                                                             startActivity(pagina);
                                                             break;
                                                         case gestioneReward:
                                                             //Apro la gestione specifica dell'elemento del castello di tipo reward
                                                             datiElemento=DatiCastelloElementi.getElementoCastelloByID(cartaScelta.idElemento, context);
                                                             parametri = new ParametriPannelloCastello(tipoElementoCastello.reward,datiElemento.Id, datiElemento.codice, datiElemento.id_soggetto_1,datiElemento.durata, false, 0,0);

                                                             pagina = new Intent(context, PageCastelloElemento.class);
                                                             pagina.putExtra("ppc", parametri);
                                                             startActivity(pagina);
                                                             break;
                                                         case gestioneCastello:
                                                             //Apro la gestione specifica dell'elemento del castello
                                                             pagina = new Intent(context, PageCastelloLivello.class);
                                                             startActivity(pagina);
                                                             break;
                                                         case consiglioRistretto:
                                                             //Controllo se il consiglio è attivo e se lo è apro la pagina dedicata
                                                             if (consiglio.attivo){
                                                                 // The council page opens only when the captured
                                                                 // council is active; otherwise the same
                                                                 // missing-members count as the card text is shown.
                                                                 pagina = new Intent(context, PageConcilio.class);
                                                                 startActivity(pagina);
                                                             }
                                                             else {
                                                                 // E.g. a minimum of 5 with 3 members tells the
                                                                 // player 2 more are needed.
                                                                 String messaggio=context.getString(R.string.rr_consiglio_disattivo).replace("_NUM_",String.valueOf(Parametri.CONSIGLIO_MEMBRI_MIN()-consiglio.membriTotali));
                                                                 OkDialog.getMessaggioPulsanteOK(context, context.getString(R.string.rr_consiglio_eti), messaggio).show();
                                                             }
                                                             break;
                                                         case monumento:
                                                             // raccolgo in un item tutt o il monumento sej è realizzato
                                                                ContentDialogMonumento_Visualizza();
                                                             break;
                                                         case motto:
                                                                 // The motto card only explains how a motto is
                                                                 // obtained; it opens nothing else.
                                                                 String messaggio=context.getString(R.string.eof_castello_motto_spiegazione_dettagliata);
                                                             OkDialog.getMessaggioPulsanteOK(context, context.getString(R.string.eof_castello_monumento_titolo), messaggio).show();
                                                             break;
                                                     }
                                                 }
                                             }
        );
    }

    public void ContentDialogMonumento_Visualizza(){
        // The Motto for the castle's motto number provides the titles, years, costs and benefit
        // texts shown below.
        final Motto motto=new Motto(castello.motto,context);
        //Creo il dialogo
        final Dialog dialog = new Dialog(context);
        // The dialog is a local final variable shadowing the static dialog field, so the static
        // one is not touched.
        dialog.setContentView(R.layout.contentdialog_monumento);
        // Registering this activity means closing the dialog runs onDismiss, which refreshes the
        // page if the upgrade queued a change.
        dialog.setOnDismissListener(this);
        dialog.setTitle(context.getString(R.string.eof_castello_monumento_titolo).toUpperCase());
        LinearLayout contSchermata=  (LinearLayout)  dialog.findViewById(R.id.contenitoreMonumento);
        // The content box is sized to the screen divided by 1.2, about 83% of each dimension.
        adattaLinerLayoutContent(contSchermata,1.2);
        TextView lblTitolo= (TextView) dialog.findViewById(R.id.lblTitolo);
        TextView lblDescrizione= (TextView) dialog.findViewById(R.id.lblDescrizione);
        TextView lblMottoTitolo= (TextView) dialog.findViewById(R.id.lblMottoTitolo);
        TextView lblMottoDescrizione= (TextView) dialog.findViewById(R.id.lblMottoDescrizione);
        TextView lblTitoloMonumento= (TextView) dialog.findViewById(R.id.lblTitoloMonumento);
        ImageView imgMonumento=(ImageView)  dialog.findViewById(R.id.imgMonumento);
        TextView lblAnni= (TextView) dialog.findViewById(R.id.lblAnni);
        TextView lblEtiStato= (TextView) dialog.findViewById(R.id.lblEtiStato);
        TextView lblStato= (TextView) dialog.findViewById(R.id.lblStato);
        Button bttnPotenzia =(Button) dialog.findViewById(R.id.bttnPotenzia);
        Button bttnStato =(Button) dialog.findViewById(R.id.bttnStato);
        Button bttnEffetti =(Button) dialog.findViewById(R.id.bttnEffetti);
        TextView lblEtiEffetti= (TextView) dialog.findViewById(R.id.lblEtiEffetti);
        TextView lblEffetti= (TextView) dialog.findViewById(R.id.lblEffetti);
        TextView lblElencoEffetti= (TextView) dialog.findViewById(R.id.lblElencoEffetti);
        Button bttnEsci =(Button) dialog.findViewById(R.id.bttnEsci);
        final TextView lblDescrizioneMonumento= (TextView) dialog.findViewById(R.id.lblDescrizioneMonumento);
        ProgressBar progressBarMonumento= (ProgressBar) dialog.findViewById(R.id.progressBarMonumento);
        // The text and years below default to the in-progress state; the completed branch
        // overwrites them.
        int anniCostruzione=Parametri.MONUMENTO_ANNI_COSTRUZIONE();
        // Percentage of construction time already elapsed. The double cast keeps the division from
        // truncating to 0. With a construction time of 10 years and motto.anniMonumento at 4, it
        // gives (10-4)/10*100 = 60.
        progressBarMonumento.setProgress((int)(((double)(anniCostruzione-motto.anniMonumento)/anniCostruzione)*100));

        lblMottoTitolo.setText(context.getString(R.string.eof_ev_motto_titolo).toUpperCase());
        lblMottoDescrizione.setText("\""+motto.titolo+"\"\n("+context.getString(R.string.cst_skill_eti)+" "+motto.desc_skill+")");
        lblTitoloMonumento.setText(Utility.getValoreDaChiaveRisorsaFile("eof_monumento_"+String.valueOf(castello.motto)+"_titolo",context));
        lblDescrizioneMonumento.setText(motto.descrizione_monumento);
        lblEtiStato.setText(context.getString(R.string.eof_monumento_incorso).toUpperCase());
        lblStato.setText(context.getString(R.string.eof_monumento_incorso_desc).replace("_NUM_",String.valueOf(motto.anniMonumento)));
        lblEtiEffetti.setText(context.getString(R.string.eof_monumento_effetti).toUpperCase());
         // The completed state hides the progress bar and upgrade button, shows the benefits as
         // active and the full years, e.g. 10/10 for a 10-year build.
         if (motto.monumentoAttivo || motto.anniMonumento==Parametri.MONUMENTO_ANNI_STATO_COSTRUITO()) { // usare anche motto.stato=POSSEDUTO
            progressBarMonumento.setVisibility(View.GONE);
            lblEtiStato.setText(context.getString(R.string.eof_monumento_completato).toUpperCase());
            lblStato.setText(context.getString(R.string.eof_monumento_completato_desc));
            bttnPotenzia.setVisibility(View.GONE);
            lblEffetti.setText(context.getString(R.string.eof_monumento_benefici_on));
            lblAnni.setText(String.valueOf(Parametri.MONUMENTO_ANNI_COSTRUZIONE())+"/"+String.valueOf(Parametri.MONUMENTO_ANNI_COSTRUZIONE())+" "+context.getString(R.string.eti_anni));
        }
        else {
            // In progress, elapsed years are construction time minus motto.anniMonumento, e.g. 10
            // minus 4 shows 6/10.
            lblAnni.setText(String.valueOf(Parametri.MONUMENTO_ANNI_COSTRUZIONE()-motto.anniMonumento)+"/"+String.valueOf(Parametri.MONUMENTO_ANNI_COSTRUZIONE())+" "+context.getString(R.string.eti_anni));
            lblEffetti.setText(context.getString(R.string.eof_monumento_benefici_off));
        }
        // The benefit list is shown in both states; only the on/off label above it differs.
        lblElencoEffetti.setText(motto.benefici_monumento);
        // The image is resolved by name from the motto number, matching the key pattern used for
        // the card image.
        imgMonumento.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("eof_monumento_" + String.valueOf(castello.motto), context));
        bttnStato.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  // The explanation fills _NUM_ with the stored years,
                                                  // _NUM2_ with the motto's XP cost and _NUM3_ with
                                                  // the per-year XP cost.
                                                  String messaggio=context.getString(R.string.eof_monumento_benefici_spiegazione).replace("_NUM_",String.valueOf(motto.anniMonumento)).replace("_NUM2_",String.valueOf(motto.costoXP_monumento)).replace("_NUM3_",String.valueOf(Parametri.MONUMENTO_ANNO_COSTO_XP()));
                                                  OkDialog.getMessaggioPulsanteOK(context, context.getString(R.string.eof_monumento_effetti), messaggio).show();
                                              }}
        );
        bttnEffetti.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 String messaggio="";
                                                 // Loops motto numbers 1 to 6 and builds one block
                                                 // per motto: title, skill, monument name in capitals
                                                 // and its benefits, separated by blank lines.
                                                 for (int idx=1;idx<7;idx++){
                                                     Motto m=new Motto(idx,context);
                                                     String passaggio= "-'" +m.titolo+"' (" +m.desc_skill+") --> " +m.nomeMonumento.toUpperCase()+"\n"+m.benefici_monumento+"\n\n";
                                                     messaggio=messaggio+passaggio;
                                                 }
                                                 OkDialog.getMessaggioPulsanteOK(context, context.getString(R.string.eof_ev_monumento_inizio_titolo), context.getString(R.string.eof_monumento_spiegazione)+"\n\n"+messaggio).show();
                                             }}
        );
        bttnPotenzia.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  // Price and current XP are captured when the button
                                                  // is pressed; the confirmation handler compares
                                                  // these snapshots.
                                                  final int prezzo=motto.costoXP_monumento;
                                                  final int xpAttuali=appSettings.getset_integer(context, "puntiXP", 0, false, 0);
                                                  String titolo = context.getString(R.string.eof_monumento_completa_eti);
                                                  String messaggio= context.getString(R.string.eof_monumento_completa_msg).replace("_NUM1_",String.valueOf(prezzo)).replace("_NUM2_",String.valueOf(xpAttuali)).replace("_TITOLO_",Generatore.generaTitolo(context));
                                                  AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                  builder .setTitle(titolo);
                                                  // The confirmation cannot be dismissed by tapping
                                                  // outside, so the player must choose yes or no.
                                                  builder.setMessage(messaggio).setCancelable(false)
                                                          .setPositiveButton(context.getString(R.string.eti_risposta_si),
                                                                  new DialogInterface.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(DialogInterface di, int id) {
                                                                          //Ha confermato: se gli XP bastano completo il monumento
                                                                          dialog.dismiss();
                                                                          // The check allows an exact match: a price of 300
                                                                          // against 300 XP succeeds and leaves 0; against 250
                                                                          // XP the shortage dialog opens instead.
                                                                          if (prezzo<=xpAttuali) {

                                                                              // XP is deducted by writing the difference; after
                                                                              // it, the stored monument parameter is set to 0 and
                                                                              // the page value moves to the built state.
                                                                              appSettings.getset_integer(context, "puntiXP", 0, true, (xpAttuali - prezzo));
                                                                              // aggiungo il parametro in memoria
                                                                              //VedI: creare una classe PARAMETRO per mettere a posto le classi, usando il moto il valore parametro è DA AGGIUNGERE
                                                                              db.aggiornaParametro(tipoParametro.monumento, 0);
                                                                              // Keeps the page field in step with the completed
                                                                              // monument.
                                                                              anniMonumento= Parametri.MONUMENTO_ANNI_STATO_COSTRUITO();
                                                                              // The placeholder gives onDismiss a non-empty list
                                                                              // to react to. Dialog delivers its dismiss callback
                                                                              // through a posted message, so the callback runs
                                                                              // after this handler returns and already sees the
                                                                              // entry.
                                                                              listaModifiche.add(new CastelloCimelio(0, 0, 0, 0, context)); // Aggiungo un elemento fittizio così che si periodi il listener e si rinfreschi la pagina
                                                                              // Closes the confirmation; the second dismiss of the
                                                                              // monument dialog does nothing, as it was dismissed
                                                                              // above.
                                                                              di.dismiss();
                                                                              dialog.dismiss();
                                                                          }
                                                                      else {
                                                                          // With too few XP the monument dialog is already
                                                                          // closed and nothing was changed; the shortage
                                                                          // dialog offers ways to get XP.
                                                                          mostraXPNonDisponibili();}
                                                                      }
                                                                  })
                                                          .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                                                              @Override
                                                              public void onClick(DialogInterface di, int id) {
                                                                  // Cancelling the confirmation leaves the monument
                                                                  // dialog open.
                                                                  di.cancel();
                                                              }
                                                          })
                                                          .show();
                                              }
                                          }
        );
        bttnEsci.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               // Closing with the exit button still triggers
                                               // onDismiss, which refreshes only if listaModifiche
                                               // holds an entry.
                                               dialog.dismiss();
                                           }
                                       }
        );
        // All listeners are attached before show, so every button works from the first frame.
        dialog.show();
    }

    private void mostraXPNonDisponibili(){
        // The message is the shortage text with the generated title, followed by the question
        // about getting more XP.
        String messaggio = context.getString(R.string.xp_non_sufficiente_descrizione).replace("_TITOLO_",Generatore.generaTitolo(context))+" "+context.getString(R.string.xp_non_sufficiente_compra_domanda);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder .setTitle(context.getString(R.string.BottomBar_VoceEsperienza));
        // Three choices: positive opens the store, negative starts the rewarded video, neutral
        // cancels. Outside taps are ignored.
        builder.setMessage(messaggio).setCancelable(false)
                .setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Closes the prompt before starting PagePotenziamenti.
                                dialog.dismiss();
                                vaiAlloStore();
                            }
                        })
                .setNegativeButton(context.getString(R.string. aiuti_video_pulsante).toUpperCase().replace("_XXX_",  String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Enters the same video path as the page button, including the yearly
                        // limit check.
                        assegnaXPVideoReward_fase1(false);
                    }

                }).setNeutralButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling leaves XP unchanged and returns to the page.
                        dialog.cancel();
                    }
                })
                .show();


    }


    public void bttnStore_Click(View v){
        // The View parameter fits Android's android:onClick handler form; it shares vaiAlloStore
        // with the shortage dialog.
        vaiAlloStore();
    }

    public void vaiAlloStore() {
        // Starts the store page without finishing this one, so back returns here.
        Intent i = new Intent(context, PagePotenziamenti.class);
        startActivity(i);
    }

    /**
     * Each help button shows its counter's label as title and its explanation with the generated
     * title, followed by the shared daily-reward advice.
     */
    public void BttnHelpParametro1_Click(View view) {
        String titolo=context.getString(R.string.cst_cimeli_eti);
        String messaggio=context.getString(R.string.cst_cimeli_spiegazione).replace("_TITOLO_", Generatore.generaTitolo(context))+" "+context.getString(R.string.cst_consiglio_dailyrewards);
        OkDialog.getMessaggioPulsanteOK(context, titolo, messaggio).show();
    }
    /**
     * Same pattern as the first help button, for the titles counter.
     */
    public void BttnHelpParametro2_Click(View view) {
        String titolo=context.getString(R.string.cst_titoli_eti);
        String messaggio=context.getString(R.string.cst_titoli_spiegazione).replace("_TITOLO_",Generatore.generaTitolo(context))+" "+context.getString(R.string.cst_consiglio_dailyrewards);
        OkDialog.getMessaggioPulsanteOK(context, titolo, messaggio).show();
    }
    /**
     * Same pattern, for the guests counter.
     */
    public void BttnHelpParametro3_Click(View view) {
        String titolo=context.getString(R.string.cst_ospiti_eti);
        String messaggio=context.getString(R.string.cst_ospiti_spiegazione).replace("_TITOLO_",Generatore.generaTitolo(context))+" "+context.getString(R.string.cst_consiglio_dailyrewards);
        OkDialog.getMessaggioPulsanteOK(context, titolo, messaggio).show();
    }
    /**
     * Same pattern, for the palace level counter.
     */
    public void BttnHelpParametro4_Click(View view) {
        String titolo=context.getString(R.string.cst_livello_palazzo_eti);
        String messaggio=context.getString(R.string.cst_livello_palazzo_spiegazione).replace("_TITOLO_",Generatore.generaTitolo(context))+" "+context.getString(R.string.cst_consiglio_dailyrewards);
        OkDialog.getMessaggioPulsanteOK(context, titolo, messaggio).show();
    }
    /**
     * Same pattern, for the missions still to complete.
     */
    public void BttnHelpParametro5_Click(View view) {
        String titolo=context.getString(R.string.cst_reward_missioni_eti);
        String messaggio=context.getString(R.string.cst_missionidisponibili_spiegazione).replace("_TITOLO_",Generatore.generaTitolo(context))+" "+context.getString(R.string.cst_consiglio_dailyrewards);
        OkDialog.getMessaggioPulsanteOK(context, titolo, messaggio).show();
    }
    /**
     * Same pattern, for the rewards waiting to be collected.
     */
    public void BttnHelpParametro6_Click(View view) {
        String titolo=context.getString(R.string.cst_reward_ricompense_eti);
        String messaggio=context.getString(R.string.cst_missionireward_spiegazione).replace("_TITOLO_",Generatore.generaTitolo(context))+" "+context.getString(R.string.cst_consiglio_dailyrewards);
        OkDialog.getMessaggioPulsanteOK(context, titolo, messaggio).show();
    }
}
