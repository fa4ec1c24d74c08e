/*
 * Shows a splash screen while the app gets ready. onCreate picks and stores the UI language, loads
 * the user's upgrades, syncs account data, connects to the in-app store, shows a random tip and
 * the version, and seeds game events before starting a DataBaseTask in the background. When that
 * task calls back through onTaskFinished, completeSplash counts the launch, checks Play Games
 * sign-in and calls startApp. startApp either opens the privacy page or waits briefly for the
 * starter ad and then opens MainActivity. The store listener built in inizializzaGPBL writes
 * purchase flags into app settings, and it can delete castle elements through the same db field
 * that onDestroy closes.
 */
package com.talbeto.aodancientegypt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.talbeto.aodancientegypt.model.droid.DataBaseBOT;
import com.talbeto.aodancientegypt.model.droid.DatiEventoPartita;
import com.talbeto.aodancientegypt.model.droid.EventoStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import m.i.n.i;

/**
 * SplashScreen si occupa di:
 * - inizializzare la lingua, lo store in-app e il database;
 * - visualizzare un TIP e la versione dell'applicazione;
 * - attivare l'applicazione dopo il controllo sulla privacy.
 */
public class SplashScreen extends CulturaAppCompatActivity implements DataBaseTask.LoadingTaskFinishedListener {
    /**
     * Store connection created in inizializzaGPBL during onCreate; onResume reconnects it and
     * onDestroy disconnects it.
     */
    private GPlayStore mPlayStore = null;

    /**
     * Polling task built in startApp; it is kept in a field so the task can post itself again from
     * inside run().
     */
    private Runnable runnable = null;
    /**
     * With 24 tries spaced 250 ms after a first 100 ms delay, try k runs at 100 + (k-1)*250 ms, so
     * the wait for the starter ad ends by 100 + 23*250 = 5850 ms.
     */
    private int runsLimit = 24;
    private int runsDelay = 250;

    /**
     * Opened in onCreate and closed in onDestroy; grantPurchaseHistory also uses it to delete
     * castle elements.
     */
    private DataBaseBOT db = null;

    //region Properties
    public String culturaOriginale = "";
    public Locale locCultura;
    public String id_cultura;
    public SharedPreferences settings;

    public Context context;
    /**
     * Upper bound of the random tip number, so string resources tip_1 through tip_30 must exist.
     */
    public int numTIPS = 30;
    public static int noConnectionShown = 0;

    public DataBaseBOT getDb() { return  db; }


    //endregion

    //region Services

    public void onCreate(Bundle savedInstanceState) {
        i.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        this.context = this;

        // Inizializza ArrayList con gli oggetti acquistabili in-app.
        MyApplication mApp = (MyApplication)getApplicationContext();
        // Starts as an empty list so readers see no items until gotItemsFromStore fills it.
        mApp.listaOggettiStore= new ArrayList<>();

        //Disattiva il blocco dello schermo dopo tot minuti su android
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        settings = getSharedPreferences(Parametri.APPSETTINGS(), Context.MODE_PRIVATE);

        String cultura = Locale.getDefault().toString();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The completion callback is empty; startApp later only polls whether the starter ad has
        // loaded.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        culturaOriginale = cultura;
        //inizializzazione lingua
        appSettings.getset_stringa(context, "BT_Paese", "??", true, culturaOriginale);

        // For "it_IT" this gives Locale("it"), so id_cultura becomes "it" and is saved as
        // IDCultura.
        locCultura = inizializzaCultura(culturaOriginale, this);
        id_cultura = locCultura.getLanguage();

        appSettings.getset_stringa(context, "IDCultura","", true, id_cultura);

        mApp.listaPotenziamenti = CaricaModuli.getPotenziamentiUtente(context);

        // Sincronizza i dati dell'account.
        PageAccount.sincronizzaDati(true, context);

        // Sets up the store connection and its purchase callbacks; the long string is passed
        // through as stringa_standard.
        inizializzaGPBL("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiCAeInwdNI3PmPK3Fu3JmIeyf9xfX4Tm6LktSdqinFMmG88lOKlBw067WW9NdR2f2I+Ze/lCq1188bZkUOve9rGCFzvvT+mgzmJa0cTvKv/wk62d88RTYazuHA0UWOiNw+oLPbvouHKe9gYWMzdMP/7vKNYhfMjBCt0hENz+iEKPq0RLAaV3Dqf+zKut+FD+ugRqNBY5A9yjdh+nD2Ce+cPqmbKEi+cMlnsVz/HlbzJ9GKMVhsiukMCG7Twkj6AUm9pQ41en9agpNKWjq5s5A5pAxdWSLKwVJcDdfXrzXY3RgrELE2p6JYKbsn5zLFCF/TWfURMTC9aJJ2oyQ3oHEQIDAQAB",
                "com.talbeto.aodancientegypt.inappbilling");


        inizializzaTipEVersione();

        // The database is opened and game events generated on the UI thread before the loading
        // task starts.
        db = new DataBaseBOT(context);

        db.generaEventiGioco();

        ProgressBar progress = (ProgressBar) findViewById(R.id.activity_splash_progress_bar);
        String[] strings = new String[0];
        DataBaseTask dt = new DataBaseTask(progress, this);
        // The task gets an empty argument array and reports back through onTaskFinished, since
        // this activity is its listener; completeSplash continues the flow from there.
        dt.execute(strings);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the store connection and the database, both created in onCreate.
        mPlayStore.Disconnect();
        db.closeDB();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconnects the store each time the screen comes back to the foreground.
        if (mPlayStore != null) {
            mPlayStore.Connect();
        }
    }

    //endregion

    //region Funzioni metodi
    // Inizializza la pagina di presentazione con un TIP e assegna la versione visualizzata nel testo.

    private void inizializzaTipEVersione() {
        Random rndGenerator = new Random();
        // nextInt(30) + 1 gives 1 to 30; for example 17 builds the name "tip_17".
        int numero_casuale = rndGenerator.nextInt((numTIPS - 1) + 1) + 1;
        //si determina il TIP da inserire nella maschera dalla lista dei TIP presenti nelle risorse.
        String identificativo = "tip_" + Integer.toString(numero_casuale);

        // The resource is looked up by name at runtime; a name with no matching string returns 0,
        // and getString(0) then throws Resources.NotFoundException.
        int idTip = context.getResources().getIdentifier(identificativo, "string", context.getPackageName());
        String tip = context.getString(idTip);

        TextView txtTip = (TextView) findViewById(R.id.txtTip);
        txtTip.setText(tip);
        TextView txtV = (TextView) findViewById(R.id.txtVersione);
        txtV.setText("Version: 4.2.0");
    }

    // Inizia l'applicazione dopo un controllo delle condizioni d'utilizzo.
    private void startApp() {
                // determina se è stato accettata dall'utente alla privacy in relazione alle condizioni per l'accesso.
                int VersionePrivacy = appSettings.getset_integer(context, "VersionePrivacy", 0, false, 0);

                // Both values default to 0, so on a first launch the check fails and the user is
                // sent to PagePrivacy.
                int privacyConsensoRaccolto = 0;
            privacyConsensoRaccolto = appSettings.getset_integer(this, "privacyConsensoRaccolto", 0, false, 0);
                // Continues only when the stored privacy version matches the current one and
                // consent was recorded.
                if (VersionePrivacy == Parametri.versione_privacy() && privacyConsensoRaccolto != 0) {
                    // Main-looper handler, so the polling and the activity starts all run on the
                    // UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    // A one-element array lets the anonymous Runnable change the counter, because
                    // captured locals must be effectively final.
                    final int[] runs = new int[1];
                    runs[0] = 0;
                    // Attende il caricamento dell'annuncio iniziale fino a runsLimit tentativi.
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            runs[0] = runs[0] + 1;
                            //Go Ad
                            if (((MyApplication) getApplication()).isStarterAdLoaded()) {
                                ((MyApplication) getApplication()).starterGoogleAd_Show(new AMob.AdMobStarterListener() {
                                    // Closing the ad and failing to show it both lead to
                                    // MainActivity, so the ad never blocks entry.
                                    @Override
                                    public void closedStarter() {
                                        Intent i = new Intent(SplashScreen.this, MainActivity.class);
                                        startActivity(i);
                                        finish();
                                    }

                                    @Override
                                    public void failedToShow() {
                                        Intent i = new Intent(SplashScreen.this, MainActivity.class);
                                        startActivity(i);
                                        finish();
                                    }
                                });
                            } else if (runs[0] < runsLimit) {
                                // Ad not ready yet: tries again after runsDelay through the stored
                                // runnable field.
                                handler.postDelayed(runnable, runsDelay);
                            } else {
                                // After runsLimit tries the app opens without the ad.
                                Intent i = new Intent(SplashScreen.this, MainActivity.class);
                                startActivity(i);
                                finish();
                            }
                        }
                    };

                    // First check after 100 ms; later checks use runsDelay.
                    handler.postDelayed(runnable, 100);

                } else {
                    // Consent is missing or out of date, so the privacy page opens; finish()
                    // removes the splash from the back stack.
                    Intent i = new Intent(this, PagePrivacy.class);
                    startActivity(i);
                    finish();
                }

    }

    //endregion

    public Locale inizializzaCultura(String cultura, Context con) {
        // Substrings are tested in a fixed order and the first match wins, with English as the
        // fallback; for example "fr_CA" gives "fr" and "en_US" matches nothing, so it stays "en".
        Locale loc = new Locale("en");
        if (cultura.contains("it")) {
            loc = new Locale("it");
        } else if (cultura.contains("es")) {
            loc = new Locale("es");
        } else if (cultura.contains("fr")) {
            loc = new Locale("fr");
        } else if (cultura.contains("de")) {
            loc = new Locale("de");
        } else if (cultura.contains("pt")) {
            loc = new Locale("pt");
        } else if (cultura.contains("tr")) {
            loc = new Locale("tr");
        } else if (cultura.contains("zh")) {
            loc = new Locale("zh");
        } else if (cultura.contains("ru")) {
            loc = new Locale("ru");
        } else if (cultura.contains("ja")) {
            loc = new Locale("ja");
        } else if (cultura.contains("pl")) {
            loc = new Locale("pl");
        } else if (cultura.contains("ar")) {
            loc = new Locale("ar");
        } else if (cultura.contains("ko")) {
            loc = new Locale("ko");
        }
        // Sets the field as well as returning the value, so callers can use either.
        locCultura = loc;

        return loc;
    }

    public void inizializzaGPBL(String stringa_standard, String package_inapp) {
        // Product ids offered to the store; every entry maps to true.
        HashMap<String, Boolean> skuList = new HashMap<>();

        skuList.put("xp_500", true);
        skuList.put("xp_1000", true);
        skuList.put("xp_2000", true);
        skuList.put("xp_5000", true);
        skuList.put("xp_10000", true);
        skuList.put("xp_20000", true);
        skuList.put("xp_50000", true);
        skuList.put("xp_100000", true);
        skuList.put("remove_ads", true);

        skuList.put("chest_1", true);
        skuList.put("chest_2", true);
        skuList.put("chest_3", true);
        skuList.put("chest_4", true);


        skuList.put("heirloom_1", true);
        skuList.put("heirloom_2", true);
        skuList.put("heirloom_3", true);
        skuList.put("heirloom_4", true);

        // The anonymous listener handles item lists, errors and purchase grants for the whole
        // store session.
        mPlayStore = new GPlayStore(getApplicationContext(), SplashScreen.this, skuList, stringa_standard, "com.talbeto.med.inap", new GPlayStore.GPlaystoreListener() {

            @Override
            public void gotItemsFromStore(List<SkuDetails> inAppItemList) {

                MyApplication mApp = (MyApplication) getApplicationContext();
                // A new list on each callback, so repeated deliveries do not duplicate items.
                mApp.listaOggettiStore = new ArrayList<SkuDetails>();

                // An empty result only shows a toast; the code still runs on and resets the flags
                // below.
                if (inAppItemList.size() == 0) {
                    Toast.makeText(getApplicationContext(), "Failed to query inventory", Toast.LENGTH_LONG).show();
                }

                mApp.listaOggettiStore.addAll(inAppItemList);

                //azzeramento dati acquisti
                appSettings.getset_boolean(getApplicationContext(), "elimina_pub", false, true, false);
                // Clears the ad-removal flag and the four heirloom flags, so they stay false
                // unless grantPurchase or grantPurchaseHistory sets them again.
                appSettings.getset_boolean(getApplicationContext(), "cimelio1", false, true, false);
                appSettings.getset_boolean(getApplicationContext(), "cimelio2", false, true, false);
                appSettings.getset_boolean(getApplicationContext(), "cimelio3", false, true, false);
                appSettings.getset_boolean(getApplicationContext(), "cimelio4", false, true, false);
            }

            @Override
            public void errorInFlow(final int responseCode, String debug_message) {
                final String messaggio;
                // Code 400 gets a fixed English message; otherwise the localized text is used only
                // when MainActivity.context is set, else a bare error code.
                if (responseCode == 400) {
                    messaggio = "Payment processing by Google is taking longer than usual, please check again your XP balance at next app restart" + " code: " + responseCode;
                } else if (MainActivity.context != null) {
                    messaggio = MainActivity.context.getString(R.string.Messaggio_Store_Acquisto_Problema) + " code: " + responseCode;
                } else {
                    messaggio = "Error code: " + responseCode;
                }
                Toast toast = Toast.makeText(context, messaggio, Toast.LENGTH_LONG);
                toast.show();
            }

            @Override
            public void errorConnection() {
                Toast toast = Toast.makeText(getApplicationContext(), context.getString(R.string.connessione_store_non_riuscita), Toast.LENGTH_LONG);
                toast.show();
            }

            @Override
            public void okConnection() {
            }

            @Override
            public void grantPurchase(final String product_code) {
                // The product code is upper-cased before the points lookup and is then passed to
                // assegnaPuntiXPComprati.
                int puntiEspansione = CaricaModuli.getPuntiEspansioneAcquistata(product_code.toUpperCase());

                CaricaModuli.assegnaPuntiXPComprati(puntiEspansione, getApplicationContext());

                int punti = appSettings.getset_integer(getApplicationContext(), "puntiXP_Comprati", 0, false, 0);
                // Running total: if 200 is stored and the lookup gives 500, then 700 is written
                // back to puntiXP_Comprati.
                int punti_attuali = punti + puntiEspansione;
                appSettings.getset_integer(getApplicationContext(), "puntiXP_Comprati", 0, true, punti_attuali);

                // Flags are matched case-insensitively, so "REMOVE_ADS" also sets elimina_pub.
                if(product_code.equalsIgnoreCase("remove_ads")){
                    appSettings.getset_boolean(getApplicationContext(), "elimina_pub", false, true, true);
                }

                if(product_code.equalsIgnoreCase("heirloom_1")){
                    appSettings.getset_boolean(getApplicationContext(), "cimelio1", false, true, true);
                }

                if(product_code.equalsIgnoreCase("heirloom_2")){
                    appSettings.getset_boolean(getApplicationContext(), "cimelio2", false, true, true);
                }

                if(product_code.equalsIgnoreCase("heirloom_3")){
                    appSettings.getset_boolean(getApplicationContext(), "cimelio3", false, true, true);
                }

                if(product_code.equalsIgnoreCase("heirloom_4")){
                    appSettings.getset_boolean(getApplicationContext(), "cimelio4", false, true, true);
                }

                if(product_code.equalsIgnoreCase("chest_1") || product_code.equalsIgnoreCase("chest_2")
                        || product_code.equalsIgnoreCase("chest_3") || product_code.equalsIgnoreCase("chest_4")) {

                    // For a chest, an EventoStore is built from the events whose characteristic is
                    // at the critical threshold and then updated.
                    ArrayList<DatiEventoPartita> d = DatiEventoPartita.getEventiCaratteristicaCritica(context, Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO());
                    EventoStore aa = new EventoStore(product_code, d, SplashScreen.this);
                    aa.aggiorna();
                }


                // The toast is posted through runOnUiThread so it shows on the UI thread whatever
                // thread delivers the callback.
                SplashScreen.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getBaseContext(), getString(R.string.Messaggio_Store_Acquisto_Effettuato) + " " + product_code, Toast.LENGTH_LONG).show();
                    }
                });

            }

            @Override
            public void grantPurchaseHistory(SkuDetails inAppItem, boolean acquistato) {
                // remove_ads is only ever set here, never cleared.
                if (inAppItem.getSku().equalsIgnoreCase("remove_ads")) {
                    if (acquistato) {
                        appSettings.getset_boolean(getApplicationContext(), "elimina_pub", false, true, true);
                    }
                }

                // For heirloom N an owned item sets cimelioN; a missing one clears it and deletes
                // castle elements with code 500 + N (501 to 504).
                if (inAppItem.getSku().equalsIgnoreCase("heirloom_1")) {
                    if (acquistato) {
                        appSettings.getset_boolean(getApplicationContext(), "cimelio1", false, true, true);
                    } else {
                        appSettings.getset_boolean(getApplicationContext(), "cimelio1", false, true, false);
                        db.deleteDatiCastelloElementiByCodice(501);
                    }
                }

                if (inAppItem.getSku().equalsIgnoreCase("heirloom_2")) {
                    if (acquistato) {
                        appSettings.getset_boolean(getApplicationContext(), "cimelio2", false, true, true);
                    }else {
                        appSettings.getset_boolean(getApplicationContext(), "cimelio2", false, true, false);
                        db.deleteDatiCastelloElementiByCodice(502);
                    }
                }

                if (inAppItem.getSku().equalsIgnoreCase("heirloom_3")) {
                    if (acquistato) {
                        appSettings.getset_boolean(getApplicationContext(), "cimelio3", false, true, true);
                    }else {
                        appSettings.getset_boolean(getApplicationContext(), "cimelio3", false, true, false);
                        db.deleteDatiCastelloElementiByCodice(503);
                    }
                }

                if (inAppItem.getSku().equalsIgnoreCase("heirloom_4")) {
                    if (acquistato) {
                        appSettings.getset_boolean(getApplicationContext(), "cimelio4", false, true, true);
                    }else {
                        appSettings.getset_boolean(getApplicationContext(), "cimelio4", false, true, false);
                        db.deleteDatiCastelloElementiByCodice(504);
                    }
                }
            }
        });

    }


    @Override
    public void onTaskFinished() {
        // Task is finished

        completeSplash();
    }

    private void completeSplash () {
        // Launch counter read and written back plus one; for example 3 becomes 4.
        int numeroAvvii = appSettings.getset_integer(this.context, "numeroAvviiDataBot", 0, false, 0);

        appSettings.getset_integer(this.context, "numeroAvviiDataBot", 0, true, numeroAvvii + 1);


        // The SDK is initialised before the sign-in client is requested.
        PlayGamesSdk.initialize(this);

        GamesSignInClient gamesSignInClient = PlayGames.getGamesSignInClient(this);
        gamesSignInClient.isAuthenticated().addOnCompleteListener(task -> {
            // Counts as signed in only when the task succeeded and the result says authenticated;
            // a failed task takes the not-signed-in branch.
            boolean isAuthenticated = (task.isSuccessful() &&
                    task.getResult().isAuthenticated());

            if (isAuthenticated) {
                Log.i("com.talbeto.aodmw.game",
                        "GameServices splash already authenticated ");
                // Either way startApp runs, after a 2 s delay when already signed in and at once
                // otherwise.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startApp();

                    }
                }, 2000);
            } else {
                Log.i("com.talbeto.aodmw.game",
                        "GameServices splash should log-in ");
                startApp();
            }

        });


    }


    /**
     * Sets the default locale and pushes it into the context's resource configuration; the
     * activity is not recreated here.
     */
    public void restartInLocale(Locale locale, Context context) {
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = context.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }


}
