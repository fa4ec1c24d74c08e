/*
 * Runs a five-step wizard for a new game. Each press of the continue button moves numFase on
 * through these steps: dynasty name and heraldry, ruler name, sex and portrait, kingdom name,
 * starting act, and difficulty. The fifth press stores the tutorial event, the first ruler, the
 * settings and the faction name, sets up earlier acts if needed, and opens PageGame. One label,
 * text field and ImageView are reused across all steps, and spinners are shown or hidden per
 * phase. The act start years are written to settings in onCreate before any act setup reads them.
 */
package com.talbeto.aodancientegypt;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.aodancientegypt.model.droid.Atto;
import com.talbeto.aodancientegypt.model.droid.DataBaseBOT;
import com.talbeto.aodancientegypt.model.droid.DatiEffetto;
import com.talbeto.aodancientegypt.model.droid.DatiEffettoModifiche;
import com.talbeto.aodancientegypt.model.droid.DatiEvento;
import com.talbeto.aodancientegypt.model.droid.DatiEventoPartita;
import com.talbeto.aodancientegypt.model.droid.DatiFazione;
import com.talbeto.aodancientegypt.model.droid.DatiParametri;
import com.talbeto.aodancientegypt.model.droid.DatiParente;
import com.talbeto.aodancientegypt.model.droid.DatiPersonaggio;
import com.talbeto.aodancientegypt.model.droid.Esercito;
import com.talbeto.aodancientegypt.model.droid.Famiglia;
import com.talbeto.aodancientegypt.model.droid.FazioneGiocatore;
import com.talbeto.aodancientegypt.model.droid.InfluenzaCaratteristiche;
import com.talbeto.aodancientegypt.model.droid.InfluenzaPercentuali;
import com.talbeto.aodancientegypt.model.droid.Personaggio;
import com.talbeto.aodancientegypt.model.droid.Sovrano;
import com.talbeto.aodancientegypt.model.droid.Stagione;
import com.talbeto.aodancientegypt.model.droid.Tratto;
import com.talbeto.aodancientegypt.model.droid.Utility;
import com.talbeto.aodancientegypt.model.droid.tipoClasse;
import com.talbeto.aodancientegypt.model.droid.tipoEffetto;
import com.talbeto.aodancientegypt.model.droid.tipoParametro;
import com.talbeto.aodancientegypt.model.droid.tipoTratto;
import com.talbeto.aodancientegypt.msg.OkDialog;

import java.util.Locale;

public class PageNewGame extends CulturaAppCompatActivity {

    /**
     * Current wizard step, 0 to 4; bttnContinua_Click branches on it and increments it, and the
     * image button and sex listener also check it.
     */
    int numFase = 0;
    /**
     * 1 for male and 0 for female, matching the order of the comboSesso items (index 1 is male).
     */
    int sesso = 0;

    String nome = "";
    String cognome = "";
    String nomeFazione = "";
    /**
     * Heraldry index chosen in phase 0, kept here because numImg is reused for portraits
     * afterwards.
     */
    int numImgAraldica = 0;
    int numImgSovrano = 0;
    /**
     * 1-based index of the image on show: heraldry in phase 0, portrait in phase 1. Later phases
     * leave it alone, so at the end it still holds the portrait number for the ruler.
     */
    int numImg = 1;
    /**
     * Wrap bound for portrait cycling; it is assigned only in the sex listener while numFase is 1.
     */
    int numImgMAXPersonaggio;
    /**
     * Index chosen in comboAtto: 0 keeps the game's initial year with no act setup, 1 to 5 start
     * from that act.
     */
    int attoInizio = 1;
    /**
     * Index chosen in comboDifficolta: 0 easy, 1 normal, 2 hard; it is stored in settings at the
     * end.
     */
    int livelloDifficolta = 1;

    TextView lblNome;
    TextView lblDescrizioneImgAraldica;
    TextView lblDescrizione;

    EditText txtNome;
    ImageView imgAraldica;

    Spinner comboSesso;
    LinearLayout contenitoreSesso;

    Spinner comboAtto;
    LinearLayout contenitoreAtto;

    Spinner comboDifficolta;
    LinearLayout contenitoreDifficolta;

    Button bttnContinua;
    Button bttnCambiaAraldica;


    public Context context;
    /**
     * Obtained lazily in the final step, either from MainActivity's instance or as a new
     * DataBaseBOT.
     */
    private DataBaseBOT db = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_new_game);

        context = this;

        ActionBar ab   = getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        ab.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        // The title is wrapped in a font tag and parsed with Html.fromHtml so it renders white on
        // the green bar.
        ab.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + context.getString(R.string.bttn_nuovapartita_titolo) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_barra);

        // Writes the act start and end years into settings; predisponeAtto1 to predisponeAtto5
        // read these keys back later.
        reimpostaInizioAtti();
        collegaElementi();

    }


    /**
     * Binds the views, sets the phase 0 display (name field plus heraldry cycler), and installs
     * listeners on the three spinners, which stay hidden until their phases.
     */
    public void collegaElementi() {
        lblNome = (TextView) findViewById(R.id.lblNome);
        lblNome.setText("1/5 " + context.getString(R.string.eti_dinastia_nome));
        lblDescrizione = (TextView) findViewById(R.id.lblDescrizione);
        txtNome = (EditText) findViewById(R.id.txtNome);
        bttnContinua = (Button) findViewById(R.id.bttnContinua);
        bttnCambiaAraldica = (Button) findViewById(R.id.bttnCambiaAraldica);
        imgAraldica = (ImageView) findViewById(R.id.imgAraldica);
        lblDescrizioneImgAraldica = (TextView) findViewById(R.id.lblDescrizioneImgAraldica);
        comboSesso = (Spinner) findViewById(R.id.comboSesso);
        contenitoreSesso = (LinearLayout) findViewById(R.id.contenitoreSesso);
        comboAtto = (Spinner) findViewById(R.id.comboAtto);
        contenitoreAtto = (LinearLayout) findViewById(R.id.contenitoreAtto);

        // Shows the position as "current/total", for example "1/N" where N is
        // Parametri.NUM_IMG_ARALDICA().
        lblDescrizioneImgAraldica.setText(String.valueOf(numImg) + "/" + String.valueOf(Parametri.NUM_IMG_ARALDICA()));
        imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("araldica_" + String.valueOf(numImg), context));

        // Only the name and heraldry controls are visible in phase 0; contenitoreAtto is hidden at
        // the start of every continue press instead.
        comboSesso.setVisibility(View.GONE);
        contenitoreSesso.setVisibility(View.GONE);
        comboAtto.setVisibility(View.GONE);

        comboDifficolta = (Spinner) findViewById(R.id.comboDifficolta);
        contenitoreDifficolta = (LinearLayout) findViewById(R.id.contenitoreDifficolta);
        comboDifficolta.setVisibility(View.GONE);
        contenitoreDifficolta.setVisibility(View.GONE);


        // Spinner sesso
        String[] items = new String[] {
                context.getString(R.string.eti_dinastia_sesso_femmina),
                context.getString(R.string.eti_dinastia_sesso_maschio)
        };

        // The item order fixes the index meaning: position 0 is female and position 1 is male.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        comboSesso.setAdapter(adapter);
        // The default is male; the numFase check in the listener makes any callback before phase 1
        // do nothing.
        comboSesso.setSelection(1);
        comboSesso.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only in phase 1: picking a sex restarts portrait cycling at 1, sets the wrap
                // bound for that sex and shows that sex's first portrait.
                if (numFase == 1) {
                    if (i == 1) {
                        sesso = 1;
                        numImg = 1;
                        numImgMAXPersonaggio = Parametri.NUM_IMG_PARENTI_MASCHI();
                        imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("par_male_01_re", context));
                    }
                    else {
                        sesso = 0;
                        numImg = 1;
                        numImgMAXPersonaggio = Parametri.NUM_IMG_PARENTI_FEMMINE();
                        imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("par_female_01_re", context));
                    }
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });



        // Spinner livello difficolta
        items = new String[] {
                context.getString(R.string.config_difficolta_facile_titolo),
                context.getString(R.string.config_difficolta_normale_titolo),
                context.getString(R.string.config_difficolta_difficile_titolo)
        };

        // Positions 0, 1 and 2 become livelloDifficolta directly, with normal as the default.
        ArrayAdapter<String> adapters = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        comboDifficolta.setAdapter(adapters);
        comboDifficolta.setSelection(1);
        comboDifficolta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the index to a resource key suffix. For example, i = 2 gives the text
                // "config_difficolta_difficile_desc" and the image "difficolta_2".
                livelloDifficolta = i;
                String valore = "normale";
                if (livelloDifficolta == 0) valore = "facile";
                else if (livelloDifficolta == 2) valore = "difficile";
                lblDescrizioneImgAraldica.setText(Utility.getValoreDaChiaveRisorsaFile("config_difficolta_" + valore + "_desc", context));
                imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("difficolta_" + String.valueOf(livelloDifficolta), context));
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }

        });



        // Spinner atto di inizio
        items = new String[] {
                context.getString(R.string.rr_nuova_partitta_anno_iniziale),
                context.getString(R.string.mng_loc_atto_1_titolo),
                context.getString(R.string.mng_loc_atto_2_titolo),
                context.getString(R.string.mng_loc_atto_3_titolo),
                context.getString(R.string.mng_loc_atto_4_titolo),
                context.getString(R.string.mng_loc_atto_5_titolo)
        };

        // Position 0 is the game's initial year and positions 1 to 5 are acts 1 to 5, so the index
        // is stored as attoInizio unchanged.
        ArrayAdapter<String> adapterA = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        comboAtto.setAdapter(adapterA);
        comboAtto.setSelection(0);
        comboAtto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The label shows the year play would start. For example, choosing act 3 shows
                // Atto.ATTO_3_INIZIO() - 1, while position 0 shows Parametri.ANNO_INIZIALE() as
                // is.
                attoInizio = i;
                // The initial year is also the fallback for any index outside 0 to 5.
                int annoInizioAtto = Parametri.ANNO_INIZIALE();
                if (attoInizio == 0) annoInizioAtto = Parametri.ANNO_INIZIALE();
                else if (attoInizio == 1) annoInizioAtto = Atto.ATTO_1_INIZIO();
                else if (attoInizio == 2) annoInizioAtto = Atto.ATTO_2_INIZIO();
                else if (attoInizio == 3) annoInizioAtto = Atto.ATTO_3_INIZIO();
                else if (attoInizio == 4) annoInizioAtto = Atto.ATTO_4_INIZIO();
                else if (attoInizio == 5) annoInizioAtto = Atto.ATTO_5_INIZIO();
                // Starting from an act, the game begins the year before it
                annoInizioAtto = attoInizio == 0 ? annoInizioAtto : annoInizioAtto -1;
                lblDescrizione.setText(context.getText(R.string.eti_anno) + ": " + String.valueOf(annoInizioAtto) + " " + context.getText(R.string.eti_anno_dc));

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }

        });



    }


    /**
     * In phase 0 this cycles heraldry, in phase 1 it cycles the portraits of the chosen sex, and
     * from phase 2 it shows the difficulty help dialog. The button is hidden in phase 2 and
     * reappears as "?" in phase 3.
     */
    public void bttnCambiaAraldica_Click(View v) {
        if (numFase < 2) {
            if (numFase == 0) {
                numImg++;
                // Wraps around: with N images, pressing on image N returns to image 1.
                if (numImg > Parametri.NUM_IMG_ARALDICA()) numImg = 1;
                lblDescrizioneImgAraldica.setText(String.valueOf(numImg) + "/" + String.valueOf(Parametri.NUM_IMG_ARALDICA()));
                imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("araldica_" + String.valueOf(numImg), context));
            }
            else {
                numImg++;
                // If numImgMAXPersonaggio is still 0, any increment exceeds it and numImg stays at
                // 1.
                if (numImg > numImgMAXPersonaggio) numImg = 1;
                String prefisso = "par_male_";
                if (sesso == 0) prefisso = "par_female_";
                lblDescrizioneImgAraldica.setText(String.valueOf(numImg) + "/" + String.valueOf(numImgMAXPersonaggio));
                // Zero-pads to two digits with Locale.US so the digits stay ASCII. For example,
                // male image 7 gives "par_male_07_re", the same pattern as "par_male_01_re".
                imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(prefisso +  String.format(Locale.US,"%02d", numImg) + "_re", context));
            }
        }
        else {
            String titolo = context.getString(R.string.config_difficolta_titolo);
            // Builds one message from three parts, each an upper-cased level title and its
            // explanation, separated by blank lines.
            String msg = context.getString(R.string.config_difficolta_facile_titolo).toUpperCase() + "\n" + context.getString(R.string.config_difficolta_facile_spiegazione) + "\n\n";
            msg = msg + context.getString(R.string.config_difficolta_normale_titolo).toUpperCase() + "\n" + context.getString(R.string.config_difficolta_normale_spiegazione) + "\n\n";
            msg = msg + context.getString(R.string.config_difficolta_difficile_titolo).toUpperCase() + "\n" + context.getString(R.string.config_difficolta_difficile_spiegazione) ;
            OkDialog md = OkDialog.getMessaggioPulsanteOK(context, titolo, msg);
            md.show();
        }
    }

    /**
     * Each press validates or accepts the current phase's input, sets up the next phase's labels,
     * image and visible controls, then increments numFase. The press in phase 4 creates the game
     * instead.
     */
    public void bttnContinua_Click(View v) {

        // The act spinner is hidden at every press; the phase 2 branch below makes it visible
        // again for phase 3 only.
        comboAtto.setVisibility(View.GONE);
        contenitoreAtto.setVisibility(View.GONE);


        if (numFase == 0) {
            // The dynasty name is upper-cased and trimmed before it is checked.
            cognome = txtNome.getText().toString().toUpperCase();
            cognome = cognome.trim();

            // Rejects empty names, names of two characters or fewer, and names with inner spaces.
            // For example, "RA" and "NEW KINGS" are refused, while "RAMSES" passes.
            if (cognome.equals("") || numImg == 0 || cognome.length() <=2 || cognome.contains(" ")) {
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.eti_dinastia_nome_msg),  Toast.LENGTH_LONG).show();
            }
            else {
                numFase++;
                txtNome.setText("");
                // Saves the heraldry choice and restarts numImg at 1 for the portrait picker.
                numImgAraldica = numImg;
                numImg = 1;

                comboSesso.setVisibility(View.VISIBLE);
                contenitoreSesso.setVisibility(View.VISIBLE);

                lblNome.setText("2/5 " + context.getString(R.string.eti_dinastia_nome_2));
                lblDescrizioneImgAraldica.setText(context.getString(R.string.eti_dinastia_immagine_2));
                lblDescrizione.setText(context.getString(R.string.eti_dinastia_descrizione_2));
                // Matches the spinner's default male selection and the male portrait shown next.
                sesso = 1;
                imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("par_male_01_re", context));
            }
        }
        else if (numFase == 1) {
            nome = txtNome.getText().toString().toUpperCase();

            // A first name of one character or none is replaced in the field by
            // Personaggio.getNomeMaschile() and a hint is shown; the user must press again to
            // advance.
            if (nome.equals("") || numImg == 0 || nome.length() <=1) {
                String nomeM = Personaggio.getNomeMaschile();
                txtNome.setText(nomeM);

                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.eti_dinastia_descrizione_2), Toast.LENGTH_LONG).show();
            }
            else {
                lblNome.setText("3/5 " + context.getString(R.string.config_nome_regno_titolo));
                lblDescrizione.setText(context.getString(R.string.config_nome_regno_desc));
                imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("regione_1_atto_1", context));
                lblDescrizioneImgAraldica.setText("");
                // Pre-fills the kingdom name from a label and the dynasty name, both upper-cased;
                // the user can edit it.
                txtNome.setText(context.getString(R.string.mng_evs_impero_etichetta).toUpperCase() + " " + cognome.toUpperCase());
                numFase++;
                comboSesso.setVisibility(View.GONE);
                contenitoreSesso.setVisibility(View.GONE);
                comboDifficolta.setVisibility(View.GONE);
                contenitoreDifficolta.setVisibility(View.GONE);
                // The image button is hidden in phase 2, so pressing it cannot open the difficulty
                // dialog here.
                bttnCambiaAraldica.setVisibility(View.GONE);
            }

        }
        else if (numFase == 2) {
            // The kingdom name is taken as typed, only upper-cased; nothing checks it.
            nomeFazione = txtNome.getText().toString().toUpperCase();

            // "_NUM1_" in the title and description becomes the initial year, and "_NUM2_" becomes
            // the final year.
            lblNome.setText("4/5 " + context.getString(R.string.rr_nuova_partitta_atto).replace("_NUM1_", String.valueOf(Parametri.ANNO_INIZIALE())));
            lblDescrizione.setText("");
            imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("dailyreward_waiting", context));
            lblDescrizioneImgAraldica.setText(Utility.getValoreDaChiaveRisorsaFile("rr_nuova_partita_descrizione", context).replace("_NUM1_", String.valueOf(Parametri.ANNO_INIZIALE())).replace("_NUM2_", String.valueOf(Parametri.ANNO_FINALE())));
            numFase++;
            txtNome.setVisibility(View.GONE);
            comboSesso.setVisibility(View.GONE);
            contenitoreSesso.setVisibility(View.GONE);
            comboDifficolta.setVisibility(View.GONE);
            contenitoreDifficolta.setVisibility(View.GONE);
            comboAtto.setVisibility(View.VISIBLE);
            contenitoreAtto.setVisibility(View.VISIBLE);
            // From phase 3 the image button turns into a "?" that opens the difficulty
            // explanations.
            bttnCambiaAraldica.setText("?");
            bttnCambiaAraldica.setVisibility(View.VISIBLE);
        }
        else if (numFase == 3){
            lblNome.setText("5/5 " + context.getString(R.string.config_difficolta_titolo));
            lblDescrizione.setText(context.getString(R.string.config_difficolta_descrizione));
            imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("difficolta_1", context));
            lblDescrizioneImgAraldica.setText(Utility.getValoreDaChiaveRisorsaFile("config_difficolta_normale_desc", context));
            // Reset to normal to match the spinner's default selection, in case the listener does
            // not run.
            livelloDifficolta = 1;
            numFase++;
            txtNome.setVisibility(View.GONE);
            comboSesso.setVisibility(View.GONE);
            contenitoreSesso.setVisibility(View.GONE);
            comboDifficolta.setVisibility(View.VISIBLE);
            contenitoreDifficolta.setVisibility(View.VISIBLE);
            bttnCambiaAraldica.setText("?");
        }
        else {
            // The button stays disabled from here on, so returning to this page cannot run the
            // game setup a second time.
            bttnContinua.setEnabled(false);

            // Evento del tutorial
            DatiEvento eventoT = DatiEvento.getDatiEvento(tipoClasse.tutorial_semplice, context);
            // Year and quarter are read from the parameters before predisponeAtti changes the
            // year, so the tutorial event is dated with the pre-act values.
            int anno =  DatiParametri.getValoreParametro(tipoParametro.anno, context);
            int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
            // Lazy database lookup: MainActivity's database if an instance exists, otherwise a new
            // DataBaseBOT.
            if (db == null) {
                MainActivity ma = MainActivity.getInstance();
                if (ma != null) { db = ma.getDb();  }
                else db = new DataBaseBOT(context);;
            }
            String stagione = Stagione.getNomeStagione(trimestre, context);

            int idIndependente = 0;
            // Copies the tutorial template into a game event for the current quarter, with its
            // season name and an independent id of 0.
            DatiEventoPartita evento = new DatiEventoPartita(eventoT.Id, eventoT.id_classe, eventoT.timeline, eventoT.titolo, eventoT.descrizione, anno, trimestre, 0, eventoT.priorita, "", eventoT.url_immagine, stagione, idIndependente, context);
            db.inserisciDatiEventoPartita(evento);

            // Creates the first ruler from the phase 1 name, sex and portrait index, plus the
            // phase 0 surname.
            generaPrimoSovrano(nome, cognome, sesso, numImg);
            // The dynasty surname is stored under two keys, once as the dynasty and once as the
            // player name.
            appSettings.getset_stringa(getApplicationContext(), "Dinastia_Cognome", "", true, cognome);
            appSettings.getset_stringa(getApplicationContext(), "BT_nomeGiocatore", "", true, cognome);
            appSettings.getset_integer(getApplicationContext(), "Dinastia_Araldica", 0, true, numImgAraldica);
            appSettings.getset_boolean(getApplicationContext(), "Partita_inCorso", false, true, true);
            appSettings.getset_integer(getApplicationContext(), "LivelloDifficolta", appSettings.LivelloDifficolta_Default, true, livelloDifficolta);

            new FazioneGiocatore(context).salvaNuovoNome(nomeFazione, false);

            // With position 0 (the initial year) the act parameters are left as the database has
            // them.
            if (attoInizio != 0) {

                lblDescrizioneImgAraldica.setText("LOADING...PLEASE WAIT");
                // Predispongo gli atti della partita
                predisponeAtti();

            }

            // Passo al PageGame
            Intent intent = new Intent(getApplicationContext(), PageGame.class);
            startActivity(intent);
        }

    }



    /**
     * Sets castello to 1. For a chosen act k, every earlier act is set up with inizializza true,
     * then act k with false. Acts 2 to 5 also set dinastia to 200 times k (400 to 1000). Each call
     * overwrites anno, so the last call decides the year. For example, act 3 runs act 1 (anno =
     * start1 - 1, atto 1), act 2 (anno = start2 - 1, atto 2, army), then act 3 (anno = start3 - 1,
     * atto 0).
     */
    private void predisponeAtti() {
        db.aggiornaParametro(tipoParametro.castello, 1);
        if (attoInizio == 1) {
            // For act 1 the atto parameter is set to 0 here and again inside
            // predisponeAtto1(false).
            db.aggiornaParametro(tipoParametro.atto, 0);
            predisponeAtto1(false);
        }
        else if (attoInizio == 2) {
            db.aggiornaParametro(tipoParametro.dinastia, 400);
            predisponeAtto1(true);
            predisponeAtto2(false);
        }
        else if (attoInizio == 3) {
            db.aggiornaParametro(tipoParametro.dinastia, 600);
            predisponeAtto1(true);
            predisponeAtto2(true);
            predisponeAtto3(false);
        }
        else if (attoInizio == 4) {
            db.aggiornaParametro(tipoParametro.dinastia, 800);
            predisponeAtto1(true);
            predisponeAtto2(true);
            predisponeAtto3(true);
            predisponeAtto4(false);
        }
        else if (attoInizio == 5) {
            db.aggiornaParametro(tipoParametro.dinastia, 1000);
            predisponeAtto1(true);
            predisponeAtto2(true);
            predisponeAtto3(true);
            predisponeAtto4(true);
            predisponeAtto5(false);
        }
    }
    /**
     * Sets anno to the act's start year from settings minus 1, the same year the spinner label
     * showed. With inizializza, atto becomes 1 and the act is initialised through
     * Atto.inizializzaAtto; without it, atto is reset to 0.
     */
    private void predisponeAtto1(boolean inizializza) {
        int annoCorrente  = appSettings.getset_integer(context, "ATTO_1_INIZIO", appSettings.ATTO_1_INIZIO_Default, false, 0) - 1;
        db.aggiornaParametro(tipoParametro.anno, annoCorrente);
        if (inizializza) {
            db.aggiornaParametro(tipoParametro.atto, 1);
            Atto atto = new Atto(1, context);
            atto.inizializzaAtto();
        }
        else {
            db.aggiornaParametro(tipoParametro.atto, 0);
        }
    }
    /**
     * Same steps as act 1 for act 2. When initialised, it also creates an army for the faction
     * with id 0.
     */
    private void predisponeAtto2(boolean inizializza) {
        int annoCorrente  = appSettings.getset_integer(context, "ATTO_2_INIZIO", appSettings.ATTO_2_INIZIO_Default, false, 0) - 1;
        db.aggiornaParametro(tipoParametro.anno, annoCorrente);
        if (inizializza) {
            db.aggiornaParametro(tipoParametro.atto, 2);
            Atto atto = new Atto(2, context);
            atto.inizializzaAtto();
            DatiFazione fazione = DatiFazione.getFazioneByID(0, context);
            // Acts 3 to 5 repeat this call with their own act number in the same three numeric
            // positions.
            Esercito.creaEsercito(fazione, 2, 1, 2, 2, true, context);
        }
        else {
            db.aggiornaParametro(tipoParametro.atto, 0);
        }
    }
    /**
     * Same steps as act 2, for act 3.
     */
    private void predisponeAtto3(boolean inizializza) {
        int annoCorrente = appSettings.getset_integer(context, "ATTO_3_INIZIO", appSettings.ATTO_3_INIZIO_Default, false, 0) - 1;
        db.aggiornaParametro(tipoParametro.anno, annoCorrente);
        if (inizializza) {
            db.aggiornaParametro(tipoParametro.atto, 3);
            Atto atto = new Atto(3, context);
            atto.inizializzaAtto();
            DatiFazione fazione = DatiFazione.getFazioneByID(0, context);
            Esercito.creaEsercito(fazione, 3, 1, 3, 3, true, context);
        }
        else {
            db.aggiornaParametro(tipoParametro.atto, 0);
        }
    }
    /**
     * Same steps as act 2, for act 4.
     */
    private void predisponeAtto4(boolean inizializza) {
        int annoCorrente = appSettings.getset_integer(context, "ATTO_4_INIZIO", appSettings.ATTO_4_INIZIO_Default, false, 0) - 1;
        db.aggiornaParametro(tipoParametro.anno, annoCorrente);
        if (inizializza) {
            db.aggiornaParametro(tipoParametro.atto, 4);
            Atto atto = new Atto(4, context);
            atto.inizializzaAtto();
            DatiFazione fazione = DatiFazione.getFazioneByID(0, context);
            Esercito.creaEsercito(fazione, 4, 1, 4, 4, true, context);
        }
        else {
            db.aggiornaParametro(tipoParametro.atto, 0);
        }
    }
    /**
     * Same steps as act 2, for act 5; only reached when act 5 is chosen, always with inizializza
     * false.
     */
    private void predisponeAtto5(boolean inizializza) {
        int annoCorrente  = appSettings.getset_integer(context, "ATTO_5_INIZIO", appSettings.ATTO_5_INIZIO_Default, false, 0) - 1;
        db.aggiornaParametro(tipoParametro.anno, annoCorrente);
        if (inizializza) {
            db.aggiornaParametro(tipoParametro.atto, 5);
            Atto atto = new Atto(5, context);
            atto.inizializzaAtto();
            DatiFazione fazione = DatiFazione.getFazioneByID(0, context);
            Esercito.creaEsercito(fazione, 5, 1, 5, 5, true, context);
        }
        else {
            db.aggiornaParametro(tipoParametro.atto, 0);
        }
    }


    /**
     * Builds the Sovrano and stores its portrait key in settings. It then inserts the character
     * row, the founding event, the numero_sovrano parameter, the relative row and the family.
     * Finally each trait of the ruler becomes a timed effect with its modifier rows and
     * event-percentage changes.
     */
    private void generaPrimoSovrano(String nome, String cognome, int sesso, int numImg) {
        if (db == null) {
            MainActivity ma = MainActivity.getInstance();
            if (ma != null) { db = ma.getDb();  }
            else db = new DataBaseBOT(context);;
        }
        Sovrano sovrano = new Sovrano(cognome, sesso, context);
        sovrano.nome = nome;
        // The full name is first name then surname, for example "KHUFU RAMSES".
        sovrano.nomeCompleto = sovrano.nome + " " + sovrano.cognome;
        String prefisso = "par_female_";
        if (sesso == 1) { prefisso = "par_male_"; sovrano.isMaschio = 1; }
        else sovrano.isMaschio = 0;
        sovrano.numImg = numImg;
        // Builds the same key the portrait picker showed. For example, female index 3 gives
        // "par_female_03_re".
        String imgSovrano = prefisso +  String.format(Locale.US,"%02d", numImg) + "_re";
        appSettings.getset_stringa(getApplicationContext(), "ImgSovrano", "par_male_01_re", true, imgSovrano);

        DatiPersonaggio datiPersonaggio = new DatiPersonaggio(sovrano.nome, sovrano.cognome, sovrano.nomeCompleto, sovrano.soprannome, 0, sovrano.età, sovrano.etàMax, sovrano.isMaschio, sovrano.numImg, 1, sovrano.indiceTratti, sovrano.titolo);
        // The id returned by the insert, cast to int, becomes the ruler's id; the relative row
        // below uses it, so this insert must come first.
        sovrano.id = (int) db.inserisciDatiPersonaggio(datiPersonaggio);


        // anno now reflects any act setup, unlike the year used for the tutorial event.
        int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);

        // In the founding-event text, "_XXX_" becomes the dynasty name and "_YYY_" the ruler's
        // full name; the event uses quarter 1 and its season name.
        DatiEventoPartita evento = new DatiEventoPartita(0, "", 1, context.getString(R.string.evento_storico_primosovrano_titolo), context.getString(R.string.evento_storico_primosovrano_descrizione).replace("_XXX_", cognome).replace("_YYY_", sovrano.nomeCompleto), anno, 1, 1, 0, "", "evento_nuovo_sovrano", Stagione.getNomeStagione(1, context), 0, context);
        db.inserisciDatiEventoPartita(evento);

        db.aggiornaParametro(tipoParametro.numero_sovrano, 1);

        int trimestre_nascita = 0;

        // The relative row for the ruler, using the new id, the ruler's maximum age, the current
        // year and birth quarter 0.
        DatiParente sovranocalcolato = new DatiParente(sovrano.id, 10, 0, sovrano.etàMax, 0, 0, 1, 0, 0, 0, 0, 0, 0, anno ,trimestre_nascita);
        db.inserisciDatiParenti(sovranocalcolato);

        Famiglia famiglia = new Famiglia(sovrano, context);

        // INIZIALIZZAZIONE DEI TRATTI
        for (tipoTratto tratto : sovrano.listaTratti) {
            Tratto tratto1 = new Tratto(tratto, context);
            // Each trait gets its own duration from Utility.getNumero, bounded by the 20 and
            // Parametri.MAX_NUM_TRIMESTRI_EFFETTO_SOVRANO() arguments.
            int durata = Utility.getNumero(20, Parametri.MAX_NUM_TRIMESTRI_EFFETTO_SOVRANO());
            DatiEffetto de = new DatiEffetto("sovrano", tipoEffetto.aturni, context.getString(R.string.sovrano_listatratti_titolo) + ": " + tratto1.effetto.titolo, tratto1.descrizione, durata, tratto1.effetto.url_immagine, tratto1.descrizioneEffetti);
            // The new effect's id links each characteristic modifier row inserted below to this
            // effect.
            long idNuovoEffetto = db.inserisciDatiEffetto(de, context);
            for (InfluenzaCaratteristiche ic: tratto1.effetto.listaInfluenzaCaratteristiche) {
                DatiEffettoModifiche dem = new DatiEffettoModifiche((int) idNuovoEffetto, String.valueOf(ic.tipoCar), ic.modificatore);
                db.inserisciDatiEffettoModifica(dem, context);
            }
            for (InfluenzaPercentuali ic: tratto1.effetto.listaInfluenzaPercentuali) {
                // Percentage influences are applied directly to event-type percentages rather than
                // stored on the effect.
                db.aggiornaPercentualeTipoEvento(ic.tipo, ic.perc, context);
            }
        }
    }

    /**
     * Writes the start and end years of acts 1 to 6 from the Atto constants into settings, each
     * call with its write flag set. predisponeAtto1 to predisponeAtto5 then read these values
     * rather than any older stored ones.
     */
    private void reimpostaInizioAtti() {
        appSettings.getset_integer(context, "ATTO_1_INIZIO", appSettings.ATTO_1_INIZIO_Default, true, Atto.ATTO_1_INIZIO());
        appSettings.getset_integer(context, "ATTO_1_FINE", appSettings.ATTO_1_FINE_Default, true, Atto.ATTO_1_FINE());
        appSettings.getset_integer(context, "ATTO_2_INIZIO", appSettings.ATTO_2_INIZIO_Default, true, Atto.ATTO_2_INIZIO());
        appSettings.getset_integer(context, "ATTO_2_FINE", appSettings.ATTO_2_FINE_Default, true, Atto.ATTO_2_FINE());
        appSettings.getset_integer(context, "ATTO_3_INIZIO", appSettings.ATTO_3_INIZIO_Default, true, Atto.ATTO_3_INIZIO());
        appSettings.getset_integer(context, "ATTO_3_FINE", appSettings.ATTO_3_FINE_Default, true, Atto.ATTO_3_FINE());
        appSettings.getset_integer(context, "ATTO_4_INIZIO", appSettings.ATTO_4_INIZIO_Default, true, Atto.ATTO_4_INIZIO());
        appSettings.getset_integer(context, "ATTO_4_FINE", appSettings.ATTO_4_FINE_Default, true, Atto.ATTO_4_FINE());
        appSettings.getset_integer(context, "ATTO_5_INIZIO", appSettings.ATTO_5_INIZIO_Default, true, Atto.ATTO_5_INIZIO());
        appSettings.getset_integer(context, "ATTO_5_FINE", appSettings.ATTO_5_FINE_Default, true, Atto.ATTO_5_FINE());
        appSettings.getset_integer(context, "ATTO_6_INIZIO", appSettings.ATTO_6_INIZIO_Default, true, Atto.ATTO_6_INIZIO());
        appSettings.getset_integer(context, "ATTO_6_FINE", appSettings.ATTO_6_FINE_Default, true, Atto.ATTO_6_FINE());

    }

}
