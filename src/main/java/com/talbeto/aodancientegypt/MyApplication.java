/*
 * Central application object that holds process-wide state (a four-thread executor, the selected
 * event, power-up and store-item lists) and fronts the AFlyer, FBook and GFire trackers and the
 * AMob ad helper. Each wrapper checks for a null helper, so calls made before a helper exists do
 * nothing or return a default. onCreate builds the trackers, builds AMob only when the stored
 * consent values allow it, and starts the GRem remote configuration. Ad display methods also check
 * the "elimina_pub" setting, and interstitials are capped per in-game year using a limit read from
 * GRem.
 */
package com.talbeto.aodancientegypt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.ads.nativetemplates.TemplateView;
import com.talbeto.aodancientegypt.model.droid.DatiParametri;
import com.talbeto.aodancientegypt.model.droid.Evento;
import com.talbeto.aodancientegypt.model.droid.Stagione;
import com.talbeto.aodancientegypt.model.droid.elementoPotenziamento;
import com.talbeto.aodancientegypt.model.droid.tipoParametro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyApplication extends Application {

    public boolean primoAvvioEffettuato = false;
    /**
     * Created in the constructor, so it exists before onCreate runs and is shared by any caller
     * that reaches this application object.
     */
    public ExecutorService executorService;

    /**
     * Stays null until setCurrentActivity is called; the starter-ad methods pass it to AMob as the
     * activity.
     */
    private AppCompatActivity currentActivity;
    private AFlyer mFlyer = null;
    private FBook mFbook = null;
    private GFire mFire = null;
    private AMob mAdmob = null;
    /**
     * In-game year the interstitial counter belongs to; 0 until the first interstitial request.
     */
    private int annoInterstitial = 0;
    /**
     * Requests counted within annoInterstitial; it is reset when the year changes and compared
     * against GRem's ADS_INTERSTITIAL_ANNO.
     */
    private int contaInterstitialAnno = 0;

    public Evento evSelezionato;
    public ArrayList<elementoPotenziamento> listaPotenziamenti;

    public ArrayList<SkuDetails> listaOggettiStore;

    public MyApplication() {
        executorService = Executors.newFixedThreadPool(4);

    }

    /**
     * Destroys any existing AMob before creating a new one, so only one helper instance stays
     * live. Ad unit ids come from string resources; the empty-string arguments leave those slots
     * without a unit id.
     */
    public void AdmobDelayed(){
        if (mAdmob!=null) {
            mAdmob.onDestroy();
        }
        mAdmob = new AMob(this,
                "com.talbeto.aodae.amob",
                false,
                "",
                getString(R.string.video_ad_unit_id),
                getString(R.string.video_premio_ad_unit_id),
                "",
                getString(R.string.native_ad_unit_id),
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        );
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped with the stored language before super receives it, so
        // resources resolve in the chosen locale. MultiDex is installed right after that.
        super.attachBaseContext(CulturaManager.retrieveStoredLanguage(base));
        MultiDex.install(this);
    }

    public void bannerGoogleAd_Hide(RelativeLayout relToBeHided){
        if (mAdmob!=null) {
            mAdmob.bannerGoogleAd_Hide(relToBeHided);
        }
    }

    public void bannerGoogleAd_Pause(){
        if (mAdmob!=null) {
            mAdmob.onPause();
        }

    }

    public void bannerGoogleAd_Resume(){

        if (mAdmob!=null) {
            mAdmob.onResume();
        }
    }

    public void bannerGoogleAd_Show(RelativeLayout newAdToShow){
        // When elimina_pub is set, no banner is shown even if AMob exists.
        boolean eliminaPub = appSettings.getset_boolean(getApplicationContext(),"elimina_pub",false,false,false);
        if (mAdmob!=null && !eliminaPub) {
            mAdmob.bannerGoogleAd_Show(newAdToShow);
        }
    }

    public void interstitialGoogleAd_Show(Activity act, AMob.AdMobInterstitialListener listener){
        boolean eliminaPub = appSettings.getset_boolean(getApplicationContext(),"elimina_pub",false,false,false);
        if (mAdmob!=null && !eliminaPub) {
            // Reads the current quarter and year from the game parameters; only the year drives
            // the cap.
            int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre,this);
            Stagione.getNomeStagione(trimestre, this);
            int anno = DatiParametri.getValoreParametro(tipoParametro.anno,this);
            // Counter of interstitials shown within the current in-game year
            if (annoInterstitial!=anno) {
                // Example: with a limit of 2, the first request in year 3 resets the count to 0
                // and shows the ad. The next request gives 1 and shows it. The third gives 2 and
                // is refused. Refused requests still raise the count.
                contaInterstitialAnno = 0;
                annoInterstitial = anno;
            }else {
                contaInterstitialAnno++;
            }

            if (contaInterstitialAnno < GRem.getInstance(). ADS_INTERSTITIAL_ANNO) {
                mAdmob.interstitialGoogleAd_Show(act, listener);
            } else {
                if (listener!=null) {
                    // Tells the caller the interstitial closed even though none was shown, so a
                    // flow that waits for this callback can go on.
                    listener.closedInterstitial();
                }
            }
        } else {
            if (listener!=null) {
                listener.closedInterstitial();
            }
        }
    }

    /**
     * Without an AMob, reports no starter ad loaded.
     */
    public boolean isStarterAdLoaded(){
        boolean retorno = false;

        if (mAdmob!=null) {
            retorno = mAdmob.isStarterAdLoaded();
        }

        return retorno;
    }
    public boolean isStarterAdUnderLimits(){
        // Defaults to true when AMob is absent, unlike isStarterAdLoaded, which defaults to false.
        boolean retorno = true;

        if (mAdmob!=null) {
            retorno = mAdmob.isStarterAdUnderLimits(currentActivity);
        }

        return retorno;
    }

    public void logEvent_APFL_fineAtto(int act, int numero_atto, int parziale, int parziale_limite_atto){
        if (mFlyer!=null) {
            mFlyer.logEvent_fineAtto(act, numero_atto, parziale, parziale_limite_atto);
        }
    }

    public void logEvent_APFL_finePartita(int act, int numact, int stagione){
        if (mFlyer!=null) {
            mFlyer.logEvent_finePartita(act, numact, stagione);
        }
    }

    public void logEvent_APFL_inizioAtto(int act, int numact, int stagioni){
        if (mFlyer!=null) {
            mFlyer.logEvent_inizioAtto(act, numact, stagioni);
        }
    }

    public void logEvent_FIRE_AcquistoInApp(int act, int idOggetto, int idTipologia){
        if (mFire!=null) {
            mFire.logEvent_AcquistoInApp(act, idOggetto, idTipologia);
        }
    }

    public void logEvent_FIRE_fineAtto(int act, int numero_atto, int parziale, int parziale_limite_atto){
        if (mFire!=null) {
            mFire.logEvent_fineAtto(act, numero_atto, parziale, parziale_limite_atto);
        }
    }

    public void logEvent_FIRE_finePartita(int act, int numact, int stagione){
        if (mFire!=null) {
            mFire.logEvent_finePartita(act, numact, stagione);
        }
    }

    public void logEvent_FIRE_inizioAtto(int act, int numact, int stagioni){
        if (mFire!=null)
        {
            mFire.logEvent_inizioAtto(act, numact, stagioni);
        }
    }

    /**
     * A level change is sent to both trackers; each one is skipped on its own if it is null.
     */
    public void logEvent_levelAchievement(int nuovoLivello){
        if (mFlyer!=null) {
            mFlyer.logEvent_levelAchievement(nuovoLivello);
        }
        if (mFire!=null) {
            mFire.logEvent_levelAchievement(nuovoLivello);
        }
    }


    public void logManuallyPurchaseFacebook(SkuDetails sd) {
        if (mFbook != null) {
            mFbook.logPurchaseManually(sd);
        }
    }

    public void nativeGoogleAd_Show(TemplateView newAdToShow){
        boolean eliminaPub = appSettings.getset_boolean(getApplicationContext(),"elimina_pub",false,false,false);
        if (mAdmob!=null && !eliminaPub) {
            mAdmob.nativeGoogleAd_Show(newAdToShow);
        }
    }

    public void nativeGoogleAd_onDestroy(){
        if (mAdmob!=null) {
            mAdmob.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Realizza il refresh delle lingue di nuovo...
        CulturaManager.retrieveStoredLanguage(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Observes the whole process lifecycle, not a single activity, through
        // AppLifecycleListener.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener(this));

        appSettings.getset_integer(getApplicationContext(),"privacyConsensoDati",0,false,0);

        mFlyer = new AFlyer(this, 0);
        mFbook = new FBook(this, 0);
        mFire = new GFire(this, 0);

        // AMob is created here only when the collected-consent value is positive and the
        // ads-consent value is 0. For example, 1 and 0 create it, while 0 and 0 leave mAdmob null.
        // Every ad method then stays inert until AdmobDelayed is called.
        int pRaccolto = appSettings.getset_integer(getApplicationContext(),"privacyConsensoRaccolto",0,false,0);
        int pAds = appSettings.getset_integer(getApplicationContext(),"privacyConsensoAds",0,false,0);

        if (pRaccolto>0 && pAds==0){
            AdmobDelayed();
        }

        GRem remoteConfig = GRem.getInstance();
        // init runs before fetchData; the interstitial cap in interstitialGoogleAd_Show is read
        // from this same singleton.
        remoteConfig.init();
        remoteConfig.fetchData();
    }

    /**
     * Returns false when no AMob exists.
     */
    public boolean rewardedGoogleAd_IsPreloaded(){
        boolean retorno = false;
        if (mAdmob!=null) {
            retorno = mAdmob.rewardedGoogleAd_IsPreloaded();
        }
        return retorno;
    }

    public void rewardedGoogleAd_Show(Activity act, AMob.AdMobRewardedListener listener){
        // Unlike the banner, native, interstitial and starter methods, this ignores elimina_pub.
        // With no AMob it does nothing and the listener gets no callback.
        if (mAdmob!=null) {
            mAdmob.rewardedGoogleAd_Show(act,listener);
        }
    }

    public void setCurrentActivity(AppCompatActivity appCompatActivity) {
        this.currentActivity = appCompatActivity;
    }

    /**
     * The int is forwarded unchanged; its meaning is decided inside AFlyer, as with the Facebook
     * and Firebase counterparts below.
     */
    public void startandstopAppsFlyer(int e){
        if (mFlyer!=null) {
            mFlyer.startandstopAppsFlyer(e);
        }
    }

    public void startandstopFacebook(int e){
        if (mFbook!=null) {
            mFbook.startandstopFacebook(e);
        }
    }

    public void startandstopFirebase(int e){
        if (mFire!=null) {
            mFire.startandstopFirebase(e);
        }
    }

    public void starterGoogleAd_Show(AMob.AdMobStarterListener listener){
        boolean eliminaPub = appSettings.getset_boolean(getApplicationContext(),"elimina_pub",false,false,false);
        if (mAdmob!=null && !eliminaPub) {
            // Uses the activity stored by setCurrentActivity rather than one passed in by the
            // caller.
            mAdmob.starterGoogleAd_Show(currentActivity, listener);
        }else {
            // When ads are off or AMob is missing, closedStarter is called at once so the caller
            // continues as if the ad had closed.
            listener.closedStarter();
        }
    }

    public boolean verifyAndLogPurchaseAppsFlyer(String purchas_data, GPlayStore getpay, Purchase purchase, List<SkuDetails> targetSku, HashMap<String,String> AFadditionalDataSet){
        // Stays true when AFlyer is absent, so the purchase counts as owned. Otherwise the
        // tracker's verification result is returned.
        boolean b_owned = true;

        if (mFlyer!=null) {
            b_owned = mFlyer.verifyAndLogPurchase(purchas_data,getpay,purchase,targetSku,AFadditionalDataSet);
        }
        return b_owned;
    }



}
