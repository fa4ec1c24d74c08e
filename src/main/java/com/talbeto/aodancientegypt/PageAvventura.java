/*
 * Runs an adventure screen for the current ruler. On creation it loads the ruler's data, picks a
 * random skill and a random kingdom indicator, and rolls the skill check. When a network is
 * available, it builds a prompt that the chat view model answers with a story; the reply is split
 * into paragraphs, the chosen indicator's score is saved to the database, and the screen moves to
 * the presentation scene. Each scene is built by inizializzaScena from tipoScena and the counters
 * scenaTutorial and scenaStoria, then caricaScena shows it, and the list click handler advances
 * the counters and loads the next scene. Background music lives in one MediaPlayer field that
 * fermaMusica stops and releases on pause, stop, destroy and exit.
 */
package com.talbeto.aodancientegypt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.talbeto.aodancientegypt.adapter.adapterSelezioneAvventura;
import com.talbeto.aodancientegypt.model.droid.Abilita;
import com.talbeto.aodancientegypt.model.droid.AvventuraScelta;
import com.talbeto.aodancientegypt.model.droid.AvventuraScena;
import com.talbeto.aodancientegypt.model.droid.AvventuraTipoScelta;
import com.talbeto.aodancientegypt.model.droid.AvventuraTipoScena;
import com.talbeto.aodancientegypt.model.droid.Caratteristica;
import com.talbeto.aodancientegypt.model.droid.ChatViewModel;
import com.talbeto.aodancientegypt.model.droid.DataBaseBOT;
import com.talbeto.aodancientegypt.model.droid.DatiParente;
import com.talbeto.aodancientegypt.model.droid.DatiPersonaggio;
import com.talbeto.aodancientegypt.model.droid.Generatore;
import com.talbeto.aodancientegypt.model.droid.Parente;
import com.talbeto.aodancientegypt.model.droid.Personaggio;
import com.talbeto.aodancientegypt.model.droid.Sovrano;
import com.talbeto.aodancientegypt.model.droid.Suono;
import com.talbeto.aodancientegypt.model.droid.Utility;
import com.talbeto.aodancientegypt.model.droid.tipoAbilita;
import com.talbeto.aodancientegypt.model.droid.tipoCaratteristica;
import com.talbeto.aodancientegypt.model.droid.tipoSuono;

import java.util.ArrayList;

/**
 * The display sizes are static and rewritten in every onCreate, so all instances share the values
 * of the last one created.
 */
public class PageAvventura extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {
    public Context context;
    DataBaseBOT db = null;
    ActionBar actionBar;
    LinearLayout gridTestoStato, gridScelteEvento, gridAzioni;
    LinearLayout gridTitoloEvento, gridImmagineEvento, gridTestoEvento;
    TextView lblTitoloEvento, lblSottoTitoloEvento, lblDomanda, lblStatoEvento;
    ProgressBar progressBarEsitoVittoria;
    ImageView imgEvento;
    /**
     * Filled from the default display in onCreate; adattaLinerLayouts and adattaLinerLayoutContent
     * size views as fractions of them, so they must be set before either runs.
     */
    public static int heightDisplay, widthDisplay;
    public static Dialog dialog;
    /**
     * Written by caricaScena before it calls inizializzaScena, which switches on it to decide
     * which scene to build.
     */
    AvventuraTipoScena tipoScena;
    /**
     * Built by inizializzaScena and then read by caricaScena for the title, text, sound and choice
     * list.
     */
    AvventuraScena scenaCorrente;
    AvventuraScelta sceltaEffettuata;
    ListView lstAzioni;
    adapterSelezioneAvventura adbSCAzioni;
    /**
     * Obtained from ViewModelProvider in onCreate, so it is scoped to this activity.
     */
    private ChatViewModel mViewModel = null;

    // variabili utility x avventura
    boolean usaMusica, usaEffSonori;
    Personaggio datiPersonaggioSovrano;
    Sovrano datiSovrano;
    Parente parSovrano;
    MediaPlayer mpSoundTrack = null;
    /**
     * abScelta and esitoAbilita are set by generaAbilitaEdEsito, and carScelta by
     * generaDatiIndicatore; both run only on the inizializzaChatGPT path, and the online
     * presentation scene reads all three.
     */
    Abilita abScelta;
    boolean esitoAbilita;
    Caratteristica carScelta;
    /**
     * Score of the chosen indicator before the story's effect, kept so the status line can show
     * the change as old --> new.
     */
    int carSceltaPunteggioPrecedente = 0;
    /**
     * Sound of the scene whose music is playing; it starts null, so the first scene loaded by
     * caricaScena always starts its track.
     */
    tipoSuono suonoInCorso;
    /**
     * Index of the tutorial page; it runs from 1 to 6 in use and is reset to 0 on leaving the
     * tutorial or reaching 7.
     */
    int scenaTutorial = 0;
    /**
     * Index into paragrafiAvventura of the paragraph being read; a value equal to the list size
     * selects the closing scene.
     */
    int scenaStoria = 0;
    String testoAvventura = "";
    /**
     * Filled from the story reply; it is never cleared here, so every successful reply appends to
     * it.
     */
    ArrayList<String> paragrafiAvventura = new ArrayList<>();
    // Stringa effetto indicatore mostrata accanto alla caratteristica
    String effettoIndicatoreGrafico = "(▼▼)";

    int azioneIndietro = 0;// 0 per uscita

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_avventura);

        // Set up the action bar.
        context = this;

        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        // The title is wrapped in a font tag so the action bar text renders white over the green
        // background.
        actionBar.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + context.getString(R.string.eof_ev_avventura_sottotitolo) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The display size is read once here; every later layout percentage is computed from these
        // two numbers.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        // The icon is looked up by resource name; getIdentifier returns 0 when no drawable has
        // that name.
        int drawableResId = getResources().getIdentifier("eof_ev_avventura_0_small", "drawable", getPackageName());
        actionBar.setIcon(drawableResId);
        // Reuses the database held by MainActivity when an instance exists; otherwise it opens a
        // new DataBaseBOT for this screen.
        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity != null) {
            db = mainActivity.getDb();
        } else {
            db = new DataBaseBOT(context);
        }

        // inizializzaChatGPT
        mViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // collegaElementi must run before adattaLinerLayouts, because the latter resizes the views
        // it looks up.
        collegaElementi();
        adattaLinerLayouts();
        // accendo suoni e/o musiche
        usaEffSonori = appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", true, false, false);
        usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false);
        // The opening track does not loop and releases itself on completion; caricaScena later
        // replaces it with the scene music.
        if (usaMusica) {
            Suono audioSfondo = new Suono(tipoSuono.famigliareale_lunga);
            mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(audioSfondo.url_suono, context));
            mpSoundTrack.setVolume(0.4f, 0.4f);
            mpSoundTrack.setLooping(false);
            mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mpSoundTrack.start();
        }


        // Dati sovrano: recupero dati personaggio sovrano
        if (DatiPersonaggio.getDatiPersonaggioSovranoVivo(context) != null) {
            datiPersonaggioSovrano = new Personaggio(DatiPersonaggio.getDatiPersonaggioSovranoVivo(context).Id, context);
        } else {
            datiPersonaggioSovrano = new Personaggio(DatiPersonaggio.getUltimoSovranoMorto(context).Id, context);
        }
        // Estraggo solo l'id del sovrano per lavorare con questo id
        datiSovrano = new Sovrano(datiPersonaggioSovrano.id, context);
        // Recupero i dati del Sovrano (parente)
        DatiParente datiParenteSovrano = DatiParente.getDatiParente(context, datiSovrano.id);
        parSovrano = new Parente(datiParenteSovrano, context);

        // Placeholder texts stay visible until the story arrives; the choice list and progress bar
        // are hidden so nothing can be picked before that.
        lblStatoEvento.setText(context.getText(R.string.eof_ev_avventura_waiting));
        lblTitoloEvento.setText(context.getText(R.string.eof_ev_avventura_sottotitolo) + " - " + datiSovrano.nomeCompleto);
        lblSottoTitoloEvento.setText("LOADING...");

        lblDomanda.setText(context.getText(R.string.eof_ev_avventura_attesa));

        lstAzioni.setVisibility(View.INVISIBLE);
        progressBarEsitoVittoria.setVisibility(View.INVISIBLE);

        // Online, the choice list appears only after the story reply arrives; offline, it is shown
        // at once together with the offline presentation scene, which offers only an exit.
        if (Utility.isNetworkAvailable(context)) {
            inizializzaChatGPT();
        } else {
            lstAzioni.setVisibility(View.VISIBLE);
            inizializzaAvventura();
        }
    }

    /**
     * Picks the skill and indicator, fills the prompt template, and sends it through the view
     * model; the simpleAsk callback stores the story, applies the indicator change and opens the
     * presentation scene.
     */
    private void inizializzaChatGPT() {
        // The culture id, "en" by default, is put into the prompt as the language the story must
        // be written in.
        String IdCultura = appSettings.getset_stringa(context, "IDCultura", "en", false, "");
        // Must run before esitoAbilita is read below, because this call is what sets it.
        String descAbilita = generaAbilitaEdEsito();
        String esito = context.getString(R.string.eof_ev_avventura_abilita_fallita);
        // The effect starts as Generatore.getValore(-2) for a failed check and becomes
        // getValore(2) on success; the callback adds it to the indicator score.
        int eff = Generatore.getValore(-2);
        String descEsito = "";
        String posneg = "";
        if (esitoAbilita) {
            effettoIndicatoreGrafico = "(▲▲)";
            esito = context.getString(R.string.eof_ev_avventura_abilita_riuscita);
            eff = Generatore.getValore(2);
            descEsito = "Il protagonista ha superato la prova quindi la conclusione sarà positiva";
            posneg = "positivo";
        } else {
            descEsito = "Il protagonista ha fallito la prova quindi la conclusione sarà negativa";
            posneg = "negativo";
        }
        // The Italian template asks for a first-person story of at most 2000 characters; each
        // underscore placeholder is replaced below with data about the ruler, the skill, the
        // outcome and the indicator.
        String parametro = "Interpreta un sovrano che racconta in prima persona la sua avventura a chi sta ascoltando. " +
                "L'avventura deve essere lunga al massimo " + String.valueOf(2000) + " caratteri e autoconclusiva " +
                "ambientata nel _AMBIENTAZIONE_. Le caratteristiche del sovrano che devi impersonare sono _SOVRANO_. " +
                "Voglio che racconti una breve avventura autoconclusiva dove ci sarà lo sviluppo iniziale della trama, qualcosa da affrontare e poi in base all’esito della prova il finale della storia. La prova da affrontare è _ABILITA_. _ESITO_. " +
                "Nel gioco simuliamo l’andamento del regno in ogni aspetto tramite 16 indicatori. Gli eventi nel gioco fanno salire o scendere questi indicatori. La storia andrà ad influenzare in modo _POSNEG_ questo indicatore del regno: _INDICATORE_ (_DESC_INDICATORE_.). " +
                "Altri personaggi a cui puoi fare riferimento nella storia sono: _LISTA_. " +
                "L’avventura deve essere qualcosa di personale legata alla vita del sovrano, non deve portare alla morte di nessuno semplicemente è un evento della vita personale del sovrano che andrà ad impattare un aspetto del regno in base alla personalità e tratti del sovrano ed al risultato della prova. " +
                "Il nome della tua dinastia è: _DINASTIA_ . Non fare riferimento al concetto di indicatori nell’avventura, devi solo riferirti in modo implicito. Scrivi la storia nella lingua _LINGUA_.";


        // Parametri generati dai dati grezzi
        String sovrano = context.getString(R.string.personaggio_regina); // regina o imperatrice; re o imperatore
        if (datiSovrano.isMaschio == 1) {
            sovrano = context.getString(R.string.personaggio_re); // regina o imperatrice; re o imperatore
        }

        // Trait texts are looked up by resource key, built from a fixed prefix plus the numeric
        // trait value stored on the ruler.
        String tratto_caratteriale = context.getString(R.string.cst_tratto_carattere_eti) + " " + Utility.getValoreDaChiaveRisorsaFile("cst_tratto_carattere_" + String.valueOf(parSovrano.caratteristiche.tratto_caratteriale), context);
        String tratto_passione = context.getString(R.string.cst_tratto_passione_eti) + " " + Utility.getValoreDaChiaveRisorsaFile("cst_tratto_passione_" + String.valueOf(parSovrano.caratteristiche.tratto_passione), context);
        String soprannome = context.getString(R.string.sovrano_soprannome) + " " + datiSovrano.soprannome;

        String descrizioneSovrano = sovrano + " " + this.datiSovrano.nome + ", " + String.valueOf(this.datiSovrano.età) + " " + context.getString(R.string.eti_anni) + ", " + soprannome + ", " + tratto_caratteriale + ", " + tratto_passione;


        // Sets carScelta, which the replace calls below read for the indicator title and its
        // description.
        String desc_indicatore = generaDatiIndicatore();
        String lista = "";
        // A partner id of 0 means no partner; the list stays empty then, and also when the
        // partner's data cannot be found.
        if (parSovrano.partner != 0) {
            // Ha un partner
            DatiPersonaggio persPar = DatiPersonaggio.getDatiPersonaggio(parSovrano.partner, context);
            if (persPar != null) {
                lista = "partner " + persPar.nomeCompleto + " " + String.valueOf(persPar.eta) + " " + context.getString(R.string.eti_anni);
            }
        }
        parametro = parametro.replace("_AMBIENTAZIONE_", "antico egitto");
        parametro = parametro.replace("_SOVRANO_", descrizioneSovrano);
        parametro = parametro.replace("_ABILITA_", descAbilita);
        // _DESC_INDICATORE_ must be replaced before _INDICATORE_, which is a substring of it; in
        // the other order the longer placeholder would become "_DESC" followed by the indicator
        // title.
        parametro = parametro.replace("_DESC_INDICATORE_", carScelta.descrizioneEstesa);
        parametro = parametro.replace("_INDICATORE_", carScelta.titolo);
        parametro = parametro.replace("_ESITO_", descEsito);
        parametro = parametro.replace("_POSNEG_", posneg);
        parametro = parametro.replace("_DINASTIA_", this.datiSovrano.cognome);
        parametro = parametro.replace("_LISTA_", lista);
        parametro = parametro.replace("_LINGUA_", IdCultura);

        // Both view model calls receive the same prompt; only the reply to simpleAsk below drives
        // this screen.
        mViewModel.inquiryGpt(context, parametro, this.datiSovrano.nome, "Assistant", "AI Assistant", false, false);

        // Copies are needed because eff and esito are reassigned above, and a lambda can capture
        // only effectively final locals.
        int finalEff = eff;
        String finalEsito = esito;
        mViewModel.simpleAsk(context, parametro, testoAvventura -> {
            Log.d("GPT", "Risposta: " + testoAvventura);
            // A null or empty reply leaves the screen in its waiting state, with the choice list
            // still hidden.
            if (testoAvventura != null && !testoAvventura.isEmpty()) {

                this.testoAvventura = testoAvventura;
                // Splits on blank lines in either line-ending style; for example "A\n\nB\r\n\r\nC"
                // gives three paragraphs, and each one becomes one reading scene.
                String[] paragrafiTmp = testoAvventura.split("\\r?\\n\\r?\\n|\\n\\n"); // Supporta sia \r\n\r\n (Windows) che \n\n (Unix/macOS)
                for (String paragrafo : paragrafiTmp) {
                    paragrafiAvventura.add(paragrafo);
                }
                lblStatoEvento.setText("Avventura generata!");

                // salvo il valore precedente della caratteristica
                carSceltaPunteggioPrecedente = carScelta.punteggio;
                // For example, a score of 50 with finalEff 3 gives 53, which the status line shows
                // as "(50 --> 53)"; no limit is applied here.
                int nuovoPunteggio = carScelta.punteggio + finalEff;
                lblStatoEvento.setText(this.context.getString(R.string.mng_funzionari_eti_skill).toUpperCase() + ": " + abScelta.titolo + " - " + finalEsito + "; " + this.context.getString(R.string.eof_ev_avventura_abilita_conseguenza) + ": " + this.context.getString(R.string.eti_caratteristiche).toUpperCase() + ": " + carScelta.titolo + " (" + String.valueOf(carSceltaPunteggioPrecedente) + " --> " + String.valueOf(nuovoPunteggio) + ") " + effettoIndicatoreGrafico);
                // The new score is stored under the indicator's type before the reading scenes
                // open.
                db.aggiornaParametro(carScelta.tipo, nuovoPunteggio);

                lstAzioni.setVisibility(View.VISIBLE);
                inizializzaAvventura();
            }

        });
    }

    /**
     * Picks one of six skills, reads the ruler's value for it, and rolls 1 to 100 against the
     * Abilita percentage. For example, with percentuale 60 a roll of 45 succeeds and a roll of 75
     * fails. Returns "title (description)" for the prompt.
     */
    private String generaAbilitaEdEsito() {
        ArrayList<tipoAbilita> abilita = new ArrayList<>();
        abilita.add(tipoAbilita.difesa);
        abilita.add(tipoAbilita.diplomazia);
        abilita.add(tipoAbilita.gestione);
        abilita.add(tipoAbilita.intrigo);
        abilita.add(tipoAbilita.potere);
        abilita.add(tipoAbilita.tattica);

        // Scelgo un'abilità a caso
        int pos = Utility.getNumero(0, abilita.size());
        tipoAbilita tipoScelto = abilita.get(pos);
        int valoreAbilita = 0;
        // Recupero il valore dell'abilità del sovrano
        if (tipoScelto == tipoAbilita.difesa) {
            valoreAbilita = parSovrano.caratteristiche.skill_difesa;
        } else if (tipoScelto == tipoAbilita.diplomazia) {
            valoreAbilita = parSovrano.caratteristiche.skill_diplomazia;
        } else if (tipoScelto == tipoAbilita.gestione) {
            valoreAbilita = parSovrano.caratteristiche.skill_gestione;
        } else if (tipoScelto == tipoAbilita.intrigo) {
            valoreAbilita = parSovrano.caratteristiche.skill_intrigo;
        } else if (tipoScelto == tipoAbilita.potere) {
            valoreAbilita = parSovrano.caratteristiche.skill_potere;
        } else if (tipoScelto == tipoAbilita.tattica) {
            valoreAbilita = parSovrano.caratteristiche.skill_tattica;
        }

        this.abScelta = new Abilita(tipoScelto, valoreAbilita, 0, context);
        int risultato = Utility.getNumero(1, 100);
        // A roll equal to the percentage still counts as a success.
        if (risultato <= this.abScelta.percentuale) {
            esitoAbilita = true;
        } else {
            esitoAbilita = false;

        }
        return this.abScelta.titolo + " (" + this.abScelta.descrizione + ")";
    }

    /**
     * Picks one of the 16 indicators, the same count the prompt tells the story about, stores it
     * in carScelta, and returns "title (extended description)".
     */
    private String generaDatiIndicatore() {
        ArrayList<tipoCaratteristica> car = new ArrayList<>();
        car.add(tipoCaratteristica.cibo);
        car.add(tipoCaratteristica.pietra);
        car.add(tipoCaratteristica.ferro);
        car.add(tipoCaratteristica.oro);

        car.add(tipoCaratteristica.nobilta);
        car.add(tipoCaratteristica.popolo);
        car.add(tipoCaratteristica.servi);

        car.add(tipoCaratteristica.esercito);
        car.add(tipoCaratteristica.scienza);
        car.add(tipoCaratteristica.infrastrutture);
        car.add(tipoCaratteristica.cultura);
        car.add(tipoCaratteristica.commercio);

        car.add(tipoCaratteristica.chiesa);
        car.add(tipoCaratteristica.vassalli);
        car.add(tipoCaratteristica.fazioni);
        car.add(tipoCaratteristica.barbari);

        // Scelgo una caratteristica a caso
        int pos = Utility.getNumero(0, car.size());
        tipoCaratteristica tcar = car.get(pos);
        //ottengo i dettagli della caratteristica
        carScelta = new Caratteristica(tcar, false, context);
        return carScelta.titolo + " (" + carScelta.descrizioneEstesa + ")";
    }


    /**
     * Returns to the presentation scene; scenaStoria is not reset, so choosing to read again
     * resumes where reading stopped.
     */
    private void inizializzaAvventura() {
        tipoScena = AvventuraTipoScena.presentazione;
        caricaScena(tipoScena);
    }


    // dichiara i link agli elementi del layout grafico
    private void collegaElementi() {
        gridTestoStato = (LinearLayout) findViewById(R.id.gridTestoStato);
        gridScelteEvento = (LinearLayout) findViewById(R.id.gridScelteEvento);
        gridAzioni = (LinearLayout) findViewById(R.id.gridAzioni);

        gridTitoloEvento = (LinearLayout) findViewById(R.id.gridTitoloEvento);
        gridImmagineEvento = (LinearLayout) findViewById(R.id.gridImmagineEvento);
        gridTestoEvento = (LinearLayout) findViewById(R.id.gridTestoEvento);
        gridAzioni = (LinearLayout) findViewById(R.id.gridAzioni);

        lblTitoloEvento = (TextView) findViewById(R.id.lblTitoloEvento);
        lblSottoTitoloEvento = (TextView) findViewById(R.id.lblSottoTitoloEvento);

        imgEvento = (ImageView) findViewById(R.id.imgEvento);

        lblStatoEvento = (TextView) findViewById(R.id.lblStatoEvento);
        // These two lookups use the generic findViewById, so they need no cast.
        progressBarEsitoVittoria = findViewById(R.id.progressBarEsitoVittoria);
        lblDomanda = (TextView) findViewById(R.id.lblDomanda);
        lstAzioni = findViewById(R.id.lstAzioni);

    }


    // adatta i vari Linear Layout in base alle loro proporzioni in percentuale
    public void adattaLinerLayouts() {
        getResources().getDimension(R.dimen.dp70);

        // ridimensiona i vari layout interni
        gridImmagineEvento.getLayoutParams().height = (int) (0.25 * heightDisplay);
        gridTestoStato.getLayoutParams().height = (int) (0.08 * heightDisplay);

        gridTestoEvento.getLayoutParams().height = (int) (0.16 * heightDisplay);

        // The image is 20% of the height tall and 0.22 × 2.08 of the height wide; at height 2000
        // that is 400 × 915, kept on a 1080 wide screen (cap 972) but cut to 648 on a 720 wide
        // one.
        int altezzaImg = (int) (0.2 * heightDisplay);
        int larghezzaImg = (int) (heightDisplay * 0.22 * 2.08);

        if (larghezzaImg > widthDisplay * 0.9) {
            larghezzaImg = (int) (widthDisplay * 0.9);
        }
        imgEvento.getLayoutParams().width = larghezzaImg;
        imgEvento.getLayoutParams().height = altezzaImg;

        // requestLayout makes the changed layout params take effect.
        gridImmagineEvento.requestLayout();
        gridScelteEvento.requestLayout();
        gridTestoStato.requestLayout();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button goes through onBackPressed, so it follows the same ad-then-exit path as
        // the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // False leaves any other menu item to the rest of the system.
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void onStart()

    {
        super.onStart();
    }

    /**
     * Music is stopped on stop, pause and destroy; fermaMusica sets the field to null, so later
     * calls do nothing.
     */
    @Override
    public void onStop() {
        super.onStop();

        fermaMusica();

    }


    protected void onPause() {
        super.onPause();

        fermaMusica();
    }

    @Override
    public void onResume() {
        // Music is not restarted on resume; caricaScena starts a track only when a scene's sound
        // differs from suonoInCorso.
        super.onResume();

        context = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fermaMusica();
    }

    /**
     * Stops the player if it is playing, releases it and drops the reference, so a new track can
     * be created safely.
     */
    public void fermaMusica() {
        try {
            if (mpSoundTrack != null) {
                if (mpSoundTrack.isPlaying()) {
                    mpSoundTrack.stop();
                }

                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        tornaIndietro();
    }

    /**
     * finish removes this screen, so going back from PageGame does not return to the adventure.
     */
    public void tornaIndietroUscita() {
        fermaMusica();
        startActivity(new Intent(context, PageGame.class));
        finish();
    }

    /**
     * Shows an interstitial when a roll from 0 to 100 is at most
     * Parametri.ADS_GESTIONE_ELEMENTO(); for example, with a threshold of 30 a roll of 25 shows
     * the ad. Whether the ad closes, fails or is skipped, each path ends in tornaIndietroUscita.
     */
    private void gestisciAds() {
        boolean isShowAds = false;
        int prob = Utility.getNumero(0, 100);
        if (prob <= Parametri.ADS_GESTIONE_ELEMENTO()) {
            isShowAds = true;
        }

        if (isShowAds) {
            ((MyApplication) getApplication()).interstitialGoogleAd_Show(this, new AMob.AdMobInterstitialListener() {
                @Override
                public void failedToShow() {
                    tornaIndietroUscita();
                }

                @Override
                public void closedInterstitial() {
                    tornaIndietroUscita();

                }
            });
        } else {
            tornaIndietroUscita();

        }
    }

    public void tornaIndietro() {
        azioneIndietro = 0;
        gestisciAds();
    }

    /**
     * fattoreDiv divides the screen size: 2 sizes the layout to half the screen in both
     * directions.
     */
    public void adattaLinerLayoutContent(LinearLayout layout, double fattoreDiv) {
        // For a 2000 × 1080 display and fattoreDiv 2 this gives 1000 × 540; the results are
        // truncated by the int cast.
        layout.getLayoutParams().height = (int) (heightDisplay / fattoreDiv);
        layout.getLayoutParams().width = (int) (widthDisplay / fattoreDiv);

        layout.requestLayout();
    }

    /**
     * Rebuilds scenaCorrente for the given type, then sets music, labels, image and choices from
     * it, in that order, since each later step reads scenaCorrente.
     */
    private void caricaScena(AvventuraTipoScena tipoScena) {
        this.tipoScena = tipoScena;
        // When the tutorial counter reaches 7, this call already loads the presentation scene
        // through inizializzaAvventura, so the steps below then run a second time with that scene.
        inizializzaScena();

        // setto la musica della scena
        if (usaMusica) {
            // The track is restarted only when the sound changes; moving from the presentation to
            // reading switches tracks, while moving between paragraphs keeps the same one playing.
            if (!(suonoInCorso == scenaCorrente.suono)) {
                suonoInCorso = scenaCorrente.suono;
                Suono audioSfondo = new Suono(scenaCorrente.suono);
                fermaMusica();
                mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(audioSfondo.url_suono, context));
                mpSoundTrack.setVolume(0.4f, 0.4f);
                // Unlike the opening track, scene music loops until fermaMusica stops it.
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
        lblDomanda.setText(scenaCorrente.testo);
        progressBarEsitoVittoria.setVisibility(View.INVISIBLE);
        lblStatoEvento.setVisibility(View.VISIBLE);

        // inizializzo l'immagine evento
        String idNomeImmagine = "eof_ev_avventura_0";
        // On the presentation scene the image shows a queen when isMaschio is 0 and a king
        // otherwise.
        if (this.tipoScena == AvventuraTipoScena.presentazione) {
            if (datiSovrano.isMaschio == 0) {
                idNomeImmagine = "eof_ev_indicatore_2"; // immagine regina
            } else {
                idNomeImmagine = "eof_ev_indicatore_1"; // immagine re
            }
        }
        // The tutorial scene hides the status line, which holds the skill and indicator result.
        if (this.tipoScena == AvventuraTipoScena.tutorial) {
            lblStatoEvento.setVisibility(View.INVISIBLE);
        }
        if (this.tipoScena == AvventuraTipoScena.leggi) {
            int min = 0;
            int max = paragrafiAvventura.size();
            // Progress is (scenaStoria + 1) / paragraph count × 100; with 4 paragraphs, the second
            // one (scenaStoria 1) gives 50, and the closing scene (scenaStoria 4) gives 125, which
            // ProgressBar clamps to its maximum.
            double perc = (((double) (scenaStoria + 1) - min) / (max - min) * 100);
            progressBarEsitoVittoria.setProgress((int) perc);
            progressBarEsitoVittoria.setVisibility(View.VISIBLE);

            if (datiSovrano.isMaschio == 0) {
                idNomeImmagine = "eof_ev_avventura_2"; // immagine regina
            } else {
                idNomeImmagine = "eof_ev_avventura_1"; // immagine re
            }
            // a storia conclusa torno all'immagine di default
            if (!(paragrafiAvventura.size() >= scenaStoria + 1)) {
                idNomeImmagine = "eof_ev_avventura_0"; // immagine default
            }
        }
        // The image name is turned into a drawable resource id and set as the background.
        int imgEventoRif = Utility.getDrawableDaChiaveRisorsaFile(idNomeImmagine, context);
        imgEvento.setBackgroundResource(imgEventoRif);


        // avvio la scena appena caricata
        caricaScelte(scenaCorrente.listaScelte);
    }


    /**
     * Pushes long text down by prepending newlines: none when the length is at most
     * NUM_CARATTERI_FORZA_A_CAPO, one above it, two above it plus 60, and five above it plus 180.
     */
    private void normalizzaTestoRiquadroDomanda(String testoDomanda) {
        if (testoDomanda.length() > Parametri.NUM_CARATTERI_FORZA_A_CAPO()) {
            String nlCentro = "\n";
            if (testoDomanda.length() > Parametri.NUM_CARATTERI_FORZA_A_CAPO() + 60) {
                nlCentro = "\n\n";
            }
            if (testoDomanda.length() > Parametri.NUM_CARATTERI_FORZA_A_CAPO() + 180) {
                nlCentro = nlCentro + "\n\n\n";
            }
            testoDomanda = nlCentro + testoDomanda;
        }
        lblDomanda.setText(testoDomanda);
    }

    private void caricaScelte(ArrayList<AvventuraScelta> lista) {
        // A new adapter and a new click listener are set on each call; the listener reads from the
        // list passed for this scene.
        adbSCAzioni = new adapterSelezioneAvventura(this, 0, lista);

        // Collego l'adapter alla ListView
        lstAzioni.setAdapter(adbSCAzioni);

        lstAzioni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                sceltaEffettuata = lista.get(position);
                switch (sceltaEffettuata.tipo) {
                    // The presentation's tutorial choice also has this type, so entering the
                    // tutorial raises scenaTutorial from 0 to 1, and the first page shown is page
                    // 1.
                    case avanzaTutorial:
                        avanzaTutorial();
                        caricaScena(AvventuraTipoScena.tutorial);
                        break;

                    case esciDaTutorial:
                        // The counter is reset so that the tutorial starts again from the
                        // beginning next time.
                        scenaTutorial = 0;
                        caricaScena(AvventuraTipoScena.presentazione);
                        break;

                    // Opens reading at the current scenaStoria without advancing it.
                    case leggi:
                        caricaScena(AvventuraTipoScena.leggi);
                        break;
                    case avanzaStoria:
                        avanzaStoria();
                        caricaScena(AvventuraTipoScena.leggi);
                        break;
                    case esci:
                        tornaIndietroUscita();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private void avanzaTutorial() {
        scenaTutorial++;
    }

    private void avanzaStoria() {
        scenaStoria++;
    }

    /**
     * Builds scenaCorrente and its choices from tipoScena and the scene counters; the default case
     * leaves the previous scene in place.
     */
    private void inizializzaScena() {
        switch (tipoScena) {
            case tutorial:
                // With scenaTutorial from 1 to 6 a page is built; at 7 the counter resets and the
                // presentation scene is loaded instead.
                if (!(scenaTutorial < 7)) {
                    scenaTutorial = 0;
                    inizializzaAvventura();
                    break;
                }
                ArrayList<AvventuraScelta> scelte = new ArrayList<>();
                AvventuraScelta scelta = new AvventuraScelta(1, Utility.getValoreDaChiaveRisorsaFile("eof_ev_avventura_tutorial_" + String.valueOf(scenaTutorial) + "_scelta_1", context), "", 100, "", "", AvventuraTipoScelta.avanzaTutorial, context.getString(R.string.tutorial_semplice_scena_1_scelta_1_desc), "", context);
                scelte.add(scelta);
                scelta = new AvventuraScelta(2, context.getString(R.string.eof_ev_impresa_tutorial_scelta_esci), "", 100, "", "", AvventuraTipoScelta.esciDaTutorial, context.getString(R.string.tutorial_semplice_scena_1_scelta_2_desc), "", context);
                scelte.add(scelta);
                // The page text comes from a resource key that ends in the page number, with _NUM_
                // replaced by Parametri.EVENTO_AVVENTURA_ANNI_SOVRANO().
                scenaCorrente = new AvventuraScena(context.getString(R.string.eof_ev_avventura_tutorial_titolo), Utility.getValoreDaChiaveRisorsaFile("eof_ev_avventura_tutorial_" + String.valueOf(scenaTutorial), context).replace("_NUM_", String.valueOf(Parametri.EVENTO_AVVENTURA_ANNI_SOVRANO())), "", tipoSuono.epica_lunga, scelte, AvventuraTipoScena.tutorial, context);
                break;
            case presentazione:
                // The network is checked again here; the online branch reads abScelta and
                // carScelta, which only the inizializzaChatGPT path sets.
                if (Utility.isNetworkAvailable(context)) {
                    String testoPresentazione = context.getString(R.string.eof_ev_avventura_presentazione_1);
                    // The success text is chosen when the skill check passed; its placeholders are
                    // filled with the ruler's name and the upper-cased skill and indicator.
                    if (esitoAbilita) {
                        testoPresentazione = context.getString(R.string.eof_ev_avventura_presentazione_2);
                    }
                    testoPresentazione = testoPresentazione.replace("_NOME_", datiSovrano.nome);
                    testoPresentazione = testoPresentazione.replace("_SKILL_", abScelta.titolo.toUpperCase());
                    testoPresentazione = testoPresentazione.replace("_CARATTERISTICA_", carScelta.titolo.toUpperCase() + effettoIndicatoreGrafico);

                    ArrayList<AvventuraScelta> scelteFinale = new ArrayList<>();
                    AvventuraScelta sceltaLeggi = new AvventuraScelta(1, context.getString(R.string.eof_ev_avventura_presentazione_scelta_1), "", 100, "", "", AvventuraTipoScelta.leggi, context.getString(R.string.eof_ev_avventura_presentazione_scelta_1_spiegazione), "", context);
                    AvventuraScelta sceltaTutorial = new AvventuraScelta(2, context.getString(R.string.eof_ev_avventura_presentazione_scelta_2), "", 100, "", "", AvventuraTipoScelta.avanzaTutorial, context.getString(R.string.eof_ev_avventura_presentazione_scelta_2_spiegazione), "", context);
                    AvventuraScelta sceltaEsci = new AvventuraScelta(3, context.getString(R.string.eof_ev_avventura_presentazione_scelta_3), "", 100, "", "", AvventuraTipoScelta.esci, context.getString(R.string.eof_ev_avventura_presentazione_scelta_3_spiegazione), "", context);
                    scelteFinale.add(sceltaLeggi);
                    scelteFinale.add(sceltaTutorial);
                    scelteFinale.add(sceltaEsci);
                    scenaCorrente = new AvventuraScena(context.getString(R.string.eof_ev_avventura_titolo), testoPresentazione, "", tipoSuono.decisioni_lunga, scelteFinale, AvventuraTipoScena.presentazione, context);
                } else {
                    // non c'è connessione non carica le storie in modo dinamico e lui non può avanzare
                    ArrayList<AvventuraScelta> listaScelte = new ArrayList<>();
                    AvventuraScelta sceltaEsci = new AvventuraScelta(1, context.getString(R.string.eof_ev_avventura_presentazione_scelta_0), "", 100, "", "", AvventuraTipoScelta.esci, context.getString(R.string.eof_ev_avventura_presentazione_scelta_0_spiegazione), "", context);
                    listaScelte.add(sceltaEsci);
                    scenaCorrente = new AvventuraScena(context.getString(R.string.eof_ev_avventura_titolo), context.getString(R.string.eof_ev_avventura_presentazione_0), "", tipoSuono.decisioni_lunga, listaScelte, AvventuraTipoScena.presentazione, context);

                }
                break;
            case leggi:
                ArrayList<AvventuraScelta> scelteAzioni = new ArrayList<>();
                // With 3 paragraphs, scenaStoria 0, 1 and 2 show text with advance and exit
                // choices, and 3 shows the closing scene with exit only.
                if (scenaStoria < paragrafiAvventura.size()) {
                    AvventuraScelta sceltaAvanza = new AvventuraScelta(1, context.getString(R.string.eof_ev_avventura_leggi_scelta_1), "", 100, "", "", AvventuraTipoScelta.avanzaStoria, context.getString(R.string.eof_ev_avventura_leggi_scelta_1_spiegazione), "", context);
                    AvventuraScelta sceltaEsci = new AvventuraScelta(2, context.getString(R.string.eof_ev_avventura_leggi_scelta_2), "", 100, "", "", AvventuraTipoScelta.esci, context.getString(R.string.eof_ev_avventura_leggi_scelta_2_spiegazione), "", context);
                    scelteAzioni.add(sceltaAvanza);
                    scelteAzioni.add(sceltaEsci);
                    scenaCorrente = new AvventuraScena(context.getString(R.string.eof_ev_avventura_leggi_titolo), paragrafiAvventura.get(scenaStoria), "", tipoSuono.famigliareale_lunga, scelteAzioni, AvventuraTipoScena.leggi, context);

                } else {
                    AvventuraScelta sceltaEsci = new AvventuraScelta(1, context.getString(R.string.eof_ev_avventura_leggi_scelta_3), "", 100, "", "", AvventuraTipoScelta.esci, context.getString(R.string.eof_ev_avventura_leggi_scelta_2_spiegazione), "", context);
                    scelteAzioni.add(sceltaEsci);
                    scenaCorrente = new AvventuraScena(context.getString(R.string.eof_ev_avventura_leggi_titolo_chiusura), context.getString(R.string.eof_ev_avventura_leggi), "", tipoSuono.famigliareale_lunga, scelteAzioni, AvventuraTipoScena.leggi, context);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


}
