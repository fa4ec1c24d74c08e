/*
 * Wraps the Google Mobile Ads SDK to load, cache and show banner, interstitial, rewarded, rewarded
 * interstitial, native and app open ads for one app context. The constructor stores the production
 * unit ids and calls InitializeConnection. InitializeConnection sets test devices and starts the
 * app open load at once. When SDK initialization completes, it preloads each other format enabled
 * by its has flag. Each full-screen format keeps one cached ad in a field; a show call uses it, or
 * loads on demand and shows when the load finishes, and the SDK callbacks clear the field and
 * start the next load on dismissal. Every request comes from getAdRequest, which maps the stored
 * consent setting to personalized or non-personalized requests.
 */
package com.talbeto.aodancientegypt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.facebook.ads.AdSettings;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Main class of AdMob management.
 * <p>
 * Handles banner, interstitial, rewarded, rewarded interstitial, native and starter (app open) ads.
 * Ad units with an empty id are not loaded.
 */
public class AMob {

    /**
     * Pairs a loaded native ad with the template view showing it; a null tView marks a spare ad
     * that nativeGoogleAd_Show can hand to the next new view.
     */
    private static class NativeAdInfo {
        NativeAd nativeAd;
        TemplateView tView;

        public NativeAdInfo(NativeAd nativeAd, TemplateView tView) {
            this.nativeAd = nativeAd;
            this.tView = tView;
        }
    }

    /*
     * GOOGLE ADS
     */

    private final String BANNER_ADUNIT_TEST = "ca-app-pub-3940256099942544/6300978111";
    /**
     * Every load below uses the production ids passed to the constructor; each id is also tested
     * for emptiness to set the matching has flag.
     */
    private String BANNER_ADUNIT_PROD = "";
    private final String INTERSTITIAL_ADUNIT_TEST = "ca-app-pub-3940256099942544/1033173712";
    private String INTERSTITIAL_ADUNIT_PROD = "";
    private final String REWARDED_ADUNIT_TEST = "ca-app-pub-3940256099942544/5224354917";
    private String REWARDED_ADUNIT_PROD = "";
    private final String REWINTERSTITIAL_ADUNIT_TEST = "ca-app-pub-3940256099942544/5354046379"; // rewarded interstitial ad
    private String REWINTERSTITIAL_ADUNIT_PROD = "";
    private final String NATIVE_ADUNIT_TEST = "ca-app-pub-3940256099942544/2247696110";
    private String NATIVE_ADUNIT_PROD = "";
    private final String STARTER_ADUNIT_TEST = "ca-app-pub-3940256099942544/9257395921";
    private String STARTER_ADUNIT_PROD = "";

    /*
     * INTERNALS
     */

    private final Context context;
    /**
     * Fixes the banner size choice for the object's life: an anchored adaptive size fitted to the
     * screen width, or the fixed AdSize.BANNER.
     */
    private final boolean useAdaptiveBanners;
    /**
     * Each has flag is true when the matching production id is non-empty; only
     * InitializeConnection reads them to decide what to preload, while the public create and show
     * methods do not check them.
     */
    private final boolean hasBanner;
    private final boolean hasInterstitial;
    private final boolean hasRewarded;
    private final boolean hasRewardedInterstitial;
    private final boolean hasNative;
    private final boolean hasStarter;
    /**
     * Read only by nativeGoogleAd_Show: when true, an ad already bound to a view with the same id
     * is destroyed and replaced instead of being bound again.
     */
    private boolean noReuse = true;
    /**
     * Log tag for every message; package-private so RewardedInterstitialCallback can log under the
     * same tag.
     */
    String TAG;

    /*
     * CONSTRUCTOR
     */

    public AMob(Context context, String LogTag, boolean useAdaptiveBanners, String BANNER_ADUNIT_PROD, String INTERSTITIAL_ADUNIT_PROD, String REWARDED_ADUNIT_PROD, String REWINTERSTITIAL_ADUNIT_PROD, String NATIVE_ADUNIT_PROD, String STARTER_ADUNIT_PROD) {
        this.context = context;
        TAG = LogTag;
        this.useAdaptiveBanners = useAdaptiveBanners;
        // A null id makes isEmpty throw NullPointerException, so a format is turned off by passing
        // an empty string.
        hasBanner = !BANNER_ADUNIT_PROD.isEmpty();
        hasInterstitial = !INTERSTITIAL_ADUNIT_PROD.isEmpty();
        hasRewarded = !REWARDED_ADUNIT_PROD.isEmpty();
        hasRewardedInterstitial = !REWINTERSTITIAL_ADUNIT_PROD.isEmpty();
        hasNative = !NATIVE_ADUNIT_PROD.isEmpty();
        hasStarter = !STARTER_ADUNIT_PROD.isEmpty();
        this.BANNER_ADUNIT_PROD = BANNER_ADUNIT_PROD;
        this.INTERSTITIAL_ADUNIT_PROD = INTERSTITIAL_ADUNIT_PROD;
        this.REWARDED_ADUNIT_PROD = REWARDED_ADUNIT_PROD;
        this.REWINTERSTITIAL_ADUNIT_PROD = REWINTERSTITIAL_ADUNIT_PROD;
        this.NATIVE_ADUNIT_PROD = NATIVE_ADUNIT_PROD;
        this.STARTER_ADUNIT_PROD = STARTER_ADUNIT_PROD;
        noReuse = true; // always to true!!!
        // Loading starts here, so constructing the object already sends ad requests; the context
        // passed in is kept for every later load.
        InitializeConnection();
    }

    /*
     * GOOGLE ADS
     */

    private AdView mBannerGoogleAdView = null;
    /**
     * Together with container, records a banner show that arrived while no AdView existed;
     * onAdLoaded adds the view to that container and clears the flag.
     */
    private boolean bannerShowRequestGot = false;
    private RelativeLayout container = null;
    private InterstitialAd mInterstitialAd = null;
    private RewardedAd mRewardedAd = null;
    /**
     * Package-private because RewardedInterstitialCallback clears it once the ad has been shown.
     */
    RewardedInterstitialAd mRewardedInterstitialAd = null;
    /**
     * Holds every native ad loaded so far, bound or spare; an entry leaves the list only when a
     * view with the same id asks for an ad again, and onDestroy destroys the ads without emptying
     * the list.
     */
    private final List<NativeAdInfo> mNativeAd = new ArrayList<>();
    private AppOpenAd mStarterAd = null;

    private boolean forceProdKeyInDebug = false;

    /**
     * isLoadingStarterAd stops a second app open load while one is in flight, isShowingStarterAd
     * stops a second show while one is on screen, and loadStarterTime holds the epoch milliseconds
     * of the last successful load for the expiry check.
     */
    private boolean isLoadingStarterAd = false;
    private boolean isShowingStarterAd = false;
    private long loadStarterTime = 0;

    /**
     * Configures the AdView and starts its first load; it is called only from the initialization
     * callback, so listener, unit id and size are set before the first loadAd.
     */
    private void bannerGoogleAd_Create() {
        if (mBannerGoogleAdView == null)
            mBannerGoogleAdView = new AdView(context); // initialize
        mBannerGoogleAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // show the banner if a show request arrived before it was loaded
                if (bannerShowRequestGot && container != null) {
                    if (mBannerGoogleAdView != null) {
                        // Clearing the flag keeps the reload in onAdClosed from adding the same
                        // view again when onAdLoaded fires a second time, which Android rejects
                        // for a view that already has a parent.
                        container.addView(mBannerGoogleAdView);
                        bannerShowRequestGot = false;
                    }
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the banner's opened content starts a fresh load on the same view, with a
                // request built from the current consent setting.
                mBannerGoogleAdView.loadAd(getAdRequest()); // keep alive
            }

            @Override
            public void onAdFailedToLoad(LoadAdError e) {
                super.onAdFailedToLoad(e);
                // After a failure the view is taken out of its container, destroyed and dropped.
                // Show then only records a pending request, and pause, resume, hide and destroy do
                // nothing.
                if (mBannerGoogleAdView.getParent() instanceof ViewGroup)
                    ((ViewGroup) mBannerGoogleAdView.getParent()).removeView(mBannerGoogleAdView);
                mBannerGoogleAdView.destroy();
                mBannerGoogleAdView = null;
                Log.e(TAG, "AdMob Banner AdFailedToLoad " + e.toString());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        mBannerGoogleAdView.setAdUnitId(BANNER_ADUNIT_PROD);
        AdRequest adRequest = getAdRequest();
        mBannerGoogleAdView.setBackgroundColor(Color.TRANSPARENT);
        // The size is set before loadAd; the adaptive size depends on the current screen width, so
        // it is computed here at load time.
        if (useAdaptiveBanners) {
            mBannerGoogleAdView.setAdSize(getAdaptiveAdSize());
        } else {
            mBannerGoogleAdView.setAdSize(AdSize.BANNER);
        }
        mBannerGoogleAdView.loadAd(adRequest);
    }

    private AdRequest getAdRequest() {
        // The stored consent value defaults to 0, so an unset setting gives personalized requests;
        // any other value gives non-personalized ones.
        boolean usePersonalizedAd = (appSettings.getset_integer(context, "privacyConsensoAds", 0, false, 0) == 0);
        AdRequest adRequest = null;
        if (usePersonalizedAd) {
            Bundle extras = new Bundle();
            extras.putString("ft_ctype", "Trueview");
            // Personalized requests are sent as a plain builder result with no network extras.
            adRequest = new AdRequest.Builder().build();
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1"); // non-personalized ad
            // The npa flag travels as network extras for the AdMob adapter, marking the request as
            // non-personalized.
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        return adRequest;
    }

    private AdSize getAdaptiveAdSize() {
        // Uses the default display's metrics, so the width is the full screen width, not the width
        // of the container the banner goes into.
        Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Converts pixels to density-independent units and truncates: a 1080 px wide screen at
        // density 2.625 gives 411.43, stored as 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, adWidth);
    }

    // ======== INTERSTITIAL

    private void interstitialGoogleAd_Create(boolean alsoShow, Activity activity, FullScreenContentCallback callBackFullScreen, AdMobInterstitialListener listener) {
        // With an ad already cached no load is made; a given callback replaces any earlier one,
        // and the ad is shown only when a show was asked for and an activity is present.
        if (mInterstitialAd != null) {
            if (callBackFullScreen != null) mInterstitialAd.setFullScreenContentCallback(callBackFullScreen);
            if (alsoShow && activity != null) {
                mInterstitialAd.show(activity);
            }
            return;
        }
        // No ad cached: load one; with alsoShow true this is the on-demand path, so the ad is
        // shown from the load callback rather than by the caller.
        AdRequest adRequest = getAdRequest();
        InterstitialAd.load(context, INTERSTITIAL_ADUNIT_PROD, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The ad is stored before showing so the show callback's clearing of
                        // mInterstitialAd applies to this ad.
                        mInterstitialAd = interstitialAd;
                        // Can be shown
                        if (alsoShow && activity != null) {
                            if (callBackFullScreen != null) mInterstitialAd.setFullScreenContentCallback(callBackFullScreen);
                            mInterstitialAd.show(activity);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                        Log.e(TAG, "AdMob Interstitial AdFailedToLoad " + loadAdError.toString());
                        // Only the on-demand path reports failure, since a background preload has
                        // no caller waiting on it.
                        if (alsoShow && listener != null) listener.failedToShow();
                    }
                });
    }

    // ======== NATIVE

    private void nativeGoogleAd_Create(final TemplateView template) {
        // Each call builds a new loader; the loaded ad joins mNativeAd bound to template, or as a
        // spare when template is null.
        AdLoader adLoader = new AdLoader.Builder(context, NATIVE_ADUNIT_PROD)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // keep the ad, linked to its view if there is one
                        mNativeAd.add(new NativeAdInfo(nativeAd, template));
                        // Binding at once fills the view that asked for this ad; spare ads wait
                        // for nativeGoogleAd_Show.
                        if (template != null) {
                            template.setNativeAd(nativeAd);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(TAG, "AdMob native AdFailedToLoad " + loadAdError.toString());
                        if (template != null) {
                            // A failed load hides the view; nativeGoogleAd_Show makes it visible
                            // again on the next request.
                            template.setVisibility(View.GONE);
                        }
                    }

                    // Each impression starts a load of one spare ad with no view, so the next new
                    // view can be filled without waiting.
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        // create another
                        nativeGoogleAd_Create(null);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        adLoader.loadAd(getAdRequest());
    }

    // ======== REWARDED INTERSTITIAL

    private void rewardedInterstitialGoogleAd_Show(Activity activity, AdMobRewardedListener listener) {
        // A cached ad is shown at once with a reward hook that calls listener.earnedReward, so
        // listener must be non-null here; show and dismissal are handled by the
        // RewardedInterstitialCallback set at load.
        if (mRewardedInterstitialAd != null) {
            mRewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    listener.earnedReward();
                }
            });
        } else {
            // not ready, start view and move on
            Log.w(TAG, "AdMob RewardedInterstitial show request but is not cached, will be loaded now");
            // On-demand load that shows when loaded. A load failure here calls failedToShow.
            rewardedInterstitialGoogleAd_Create(true, activity, listener);
        }
    }

    /**
     * Callbacks for an interstitial show: closedInterstitial after dismissal, failedToShow when an
     * on-demand load fails or the ad cannot be shown.
     */
    public interface AdMobInterstitialListener {
        void closedInterstitial();

        void failedToShow();
    }

    /**
     * Callbacks for rewarded and rewarded interstitial shows: earnedReward when the user earns the
     * reward, failedToShow when an on-demand load fails, and for rewarded ads also when a show
     * fails.
     */
    public interface AdMobRewardedListener {
        void earnedReward();

        void failedToShow();
    }

    /**
     * Callbacks for an app open show: closedStarter when the ad is skipped or dismissed,
     * failedToShow when it cannot be shown.
     */
    public interface AdMobStarterListener {
        void closedStarter();

        void failedToShow();
    }

    // ======== STARTER

    private void starterGoogleAd_Create() {
        // Have we requested an ad / Is ad already cached ?
        if (isLoadingStarterAd || isStarterAdAvailable()) return;

        // Set before the load so any call arriving before a load callback returns at the guard
        // above; both load callbacks reset it.
        isLoadingStarterAd = true;

        // goo ads
        AdRequest adRequest = getAdRequest();
        // Requests a portrait app open ad for the production starter id.
        AppOpenAd.load(context, STARTER_ADUNIT_PROD, adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, // New app open ads are available in portrait or landscape.
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                        // Can be shown
                        mStarterAd = appOpenAd;
                        isLoadingStarterAd = false;
                        // The load time opens the expiry window checked by isStarterAdAvailable.
                        loadStarterTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mStarterAd = null;
                        isLoadingStarterAd = false;

                        Log.e(TAG, "AdMob Starter AdFailedToLoad " + loadAdError.toString());
                    }

                }
        );

    }

    /**
     * Compares elapsed milliseconds with hours times 3,600,000: for numHours 4 the limit is
     * 14,400,000 ms, so an ad loaded 3 hours 59 minutes ago still counts and one loaded exactly 4
     * hours ago does not.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadStarterTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    // ---------------------------------------------------------------------

    /*
     * CALLBACKS
     */

    public void bannerGoogleAd_Hide(RelativeLayout container) {
        // Removes the banner from the given container and keeps the view, so a later
        // bannerGoogleAd_Show can add it again.
        if (mBannerGoogleAdView != null) {
            container.removeView(mBannerGoogleAdView);
        }
    }

    public void bannerGoogleAd_Show(RelativeLayout mAdContainer) {
        // The AdView must not already be in a container, since adding a view that has a parent
        // throws; hide it first when moving it.
        if (mBannerGoogleAdView != null) {
            mAdContainer.addView(mBannerGoogleAdView);
        } else {
            Log.w(TAG, "AdMob Banner show request but is not cached, will be shown as soon as loaded");
            // No view yet: remember the request and the container so onAdLoaded can add the banner
            // when it arrives; only the latest container is kept.
            bannerShowRequestGot = true;
            container = mAdContainer;
            // if failed retry???
            // not refreshed while ad hidden???
        }
    }

    // init

    public void InitializeConnection() {
        // TEST DEVICES
        List<String> testDeviceIds = new ArrayList<>();
        // The list replaces the test devices in the current request configuration while toBuilder
        // keeps its other settings.
        testDeviceIds.add("2BE35A5FC550675C5338F88B2E106BBB");
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(testDeviceIds).build());

        // FACEBOOK TEST DEVICE
        AdSettings.addTestDevice("92ffbbc8-8e7e-4d9f-8c5a-f20b9563bd84");

        // GOOGLE init AFTER setting test devices
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.i(TAG, "AdMob: initialized");
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each mediation adapter's state description and startup latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.i(TAG, String.format(
                            "AdMob Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // These preloads run only after initialization completes, one per enabled format,
                // with native starting as a spare ad; the app open load below starts at once,
                // without waiting for this callback.
                if (hasBanner) bannerGoogleAd_Create();
                if (hasInterstitial) interstitialGoogleAd_Create(false, null, null, null);
                if (hasRewardedInterstitial) rewardedInterstitialGoogleAd_Create(false, null, null);
                if (hasRewarded)
                    rewardedGoogleAd_Create(false, null, null, null);
                if (hasNative) nativeGoogleAd_Create(null);
            }
        });

        // ======== STARTER

        if (hasStarter) starterGoogleAd_Create();
    }

    // ======== INTERSTITIAL

    public void interstitialGoogleAd_Show(Activity activity, final AdMobInterstitialListener listener) {
        // listener created once for every call
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            // Dismissal clears the cache and starts loading the next interstitial before telling
            // the listener, so a later show may find an ad ready.
            @Override
            public void onAdDismissedFullScreenContent() {
                mInterstitialAd = null;
                interstitialGoogleAd_Create(false, null, null, null);
                if (listener != null) listener.closedInterstitial();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.e(TAG, "AdMob Interstitial AdFailedToShow " + adError.toString());
                // A show failure clears the cache without starting a load; the next show call then
                // loads on demand.
                mInterstitialAd = null;
                if (listener != null) listener.failedToShow();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Clearing on show means a second show request during display starts a new load
                // instead of reusing this ad.
                mInterstitialAd = null; // reset the cached ad
            }
        };
        // The callback built for this call is attached to the cached ad, so each show reports to
        // its own listener.
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            mInterstitialAd.show(activity);
        } else {
            // not ready, start view and move on
            Log.w(TAG, "AdMob Interstitial show request but is not cached, will be loaded now");
            // Not cached: the same callback goes along with the load, so it is attached when the
            // ad arrives and the ad is shown then.
            interstitialGoogleAd_Create(true, activity, fullScreenContentCallback, listener);
        }
    }

    // ======== NATIVE

    public void nativeGoogleAd_Show(final TemplateView tView) {
        tView.setVisibility(View.VISIBLE); // a failed earlier load for this view hid it
        // check if already created for same parent
        for (final NativeAdInfo nativeAdInfo : mNativeAd) {
            // A match is an entry whose view has the same id as tView; views sharing an id,
            // including views without one, count as the same slot.
            if (nativeAdInfo.nativeAd != null && nativeAdInfo.tView != null && nativeAdInfo.tView.getId() == tView.getId()) {
                if (noReuse) {
                    nativeAdInfo.nativeAd.destroy(); // rimuovi memoria
                    // link parent
                    nativeAdInfo.nativeAd = null; // distruggi
                    // link child
                    nativeAdInfo.tView = null;
                    // Breaking right after the removal is needed, since continuing a for-each over
                    // a list just modified would throw ConcurrentModificationException.
                    mNativeAd.remove(nativeAdInfo);
                    break;
                } else {
                    // riutilizza (noReuse==false)
                    nativeAdInfo.tView = tView;
                    nativeAdInfo.tView.setNativeAd(nativeAdInfo.nativeAd);
                    return;
                }
            }
        }
        // this is a new view
        for (final NativeAdInfo nativeAdInfo : mNativeAd) {
            // Takes the first spare ad, such as one loaded after an impression, and binds it to
            // the new view; with no spare, a load bound to this view starts below.
            if (nativeAdInfo.nativeAd != null && nativeAdInfo.tView == null) {
                // può accollare questa nuova view
                // link child
                nativeAdInfo.tView = tView;
                // link parent -> create
                nativeAdInfo.tView.setNativeAd(nativeAdInfo.nativeAd);
                return;
            }
        }
        // bisogna creare un nuovo ad
        nativeGoogleAd_Create(tView);
    }

    /**
     * Destroys every native ad and the banner; the list keeps its destroyed entries.
     */
    public void onDestroy() {
        for (final NativeAdInfo nativeAdInfo : mNativeAd) {
            if (nativeAdInfo.nativeAd != null) {
                nativeAdInfo.nativeAd.destroy();
            }
        }
        if (mBannerGoogleAdView != null) {
            mBannerGoogleAdView.destroy();
            mBannerGoogleAdView = null;
        }
    }

    /**
     * Pauses only the banner view; native and full-screen ads are not affected.
     */
    public void onPause() {
        if (mBannerGoogleAdView != null) {
            mBannerGoogleAdView.pause();
        }
    }

    public void onResume() {
        if (mBannerGoogleAdView != null) {
            mBannerGoogleAdView.resume();
        }
    }

    // ======== REWARDED

    public void rewardedGoogleAd_Create(boolean alsoShow, Activity activity, final FullScreenContentCallback callBackFullScreen, final AdMobRewardedListener listener) {
        // With a cached ad no load is made: a given callback replaces any earlier one and, when a
        // show was asked for with an activity, the ad is shown with a reward hook that skips a
        // null listener.
        if (mRewardedAd != null) {
            if (callBackFullScreen != null) mRewardedAd.setFullScreenContentCallback(callBackFullScreen);
            if (alsoShow && activity != null) {
                mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Handle the reward.
                        if (listener != null) listener.earnedReward();
                    }
                });
            }
            return;
        }
        // Use the builder to create a request
        AdRequest adRequest = getAdRequest();
        // Loads a new ad; alsoShow true means a caller is waiting, so the ad is shown as soon as
        // it arrives.
        RewardedAd.load(context, REWARDED_ADUNIT_PROD, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                mRewardedAd = ad;
                if (alsoShow && activity != null) {
                    if (callBackFullScreen != null) mRewardedAd.setFullScreenContentCallback(callBackFullScreen);
                    // EarnedRewardListener forwards the reward to listener and ignores a null one.
                    mRewardedAd.show(activity, new EarnedRewardListener(listener));
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mRewardedAd = null;
                Log.e(TAG, "AdMob Rewarded FailedToLoad " + loadAdError.toString());
                // Only an on-demand load reports failure to the caller.
                if (alsoShow && listener != null) listener.failedToShow();
            }
        });
    }

    /**
     * True when a rewarded ad is cached, so a show would start without loading.
     */
    public boolean rewardedGoogleAd_IsPreloaded() {
        return (mRewardedAd != null);
    }

    /**
     * Shows the cached rewarded ad, or loads one and shows it on arrival; dismissal only clears
     * and preloads, so the listener hears of the reward and of failures, not of closing.
     */
    public void rewardedGoogleAd_Show(Activity activity, final AdMobRewardedListener listener) {
        // listener created once for every call
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                mRewardedAd = null;
                rewardedGoogleAd_Create(false, null, null, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.e(TAG, "AdMob Rewarded FailedToShow " + adError.toString());
                mRewardedAd = null;
                if (listener != null) listener.failedToShow();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                mRewardedAd = null; // reset cache
            }
        };
        // This reward hook calls listener without a null check, so listener must be non-null when
        // an ad is cached.
        if (mRewardedAd != null) {
            mRewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
            mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    listener.earnedReward();
                }
            });
        } else {
            // not ready, start view and move on
            Log.w(TAG, "AdMob Rewarded show request but is not cached, will be loaded now");
            // The callback goes along with the load so it is attached before the on-demand ad is
            // shown.
            rewardedGoogleAd_Create(true, activity, fullScreenContentCallback, listener);
        }
    }

    // ======== REWARDED INTERSTITIAL

    public void rewardedInterstitialGoogleAd_Create(boolean alsoShow, Activity activity, final AdMobRewardedListener listener) {
        // A cached ad is shown only when a show was asked for and a listener exists; the callback
        // set at load time stays attached.
        if (mRewardedInterstitialAd != null) {
            if (alsoShow && listener != null) {
                mRewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Handle the reward.
                        listener.earnedReward();
                    }
                });
            }
            return;
        }
        // Use the builder to create a request
        AdRequest adRequest = getAdRequest();
        // Loads a new rewarded interstitial for the production id.
        RewardedInterstitialAd.load(context, REWINTERSTITIAL_ADUNIT_PROD, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                mRewardedInterstitialAd = ad;
                // Each loaded ad gets its own RewardedInterstitialCallback, which clears the cache
                // on show and starts the next load on dismissal.
                mRewardedInterstitialAd.setFullScreenContentCallback(new RewardedInterstitialCallback(AMob.this));
                if (alsoShow && listener != null) {
                    // Showing goes through rewardedInterstitialGoogleAd_Show, which now finds the
                    // ad cached and shows it.
                    rewardedInterstitialGoogleAd_Show(activity, listener);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mRewardedInterstitialAd = null;
                Log.e(TAG, "AdMob RewardedInterstitial FailedToLoad " + loadAdError.toString());
                // Only an on-demand load reports failure.
                if (alsoShow && listener != null) listener.failedToShow();
            }
        });
    }

    /**
     * True when a rewarded interstitial is cached.
     */
    public boolean rewardedInterstitialGoogleAd_IsPreloaded() {
        return (mRewardedInterstitialAd != null);
    }

    // ======== STARTER

    public void starterGoogleAd_Show(Activity activity, AdMobStarterListener listener) {
        // Reads the launch counter, then writes it back plus one, so every call is counted even
        // when no ad is shown.
        final int numeroAvvii = appSettings.getset_integer(activity.getApplicationContext(), "numeroAvviiStarterAd", 0, false, 0);
        final int maxAvvii = GRem.getInstance().getStarterAdAvvii();
        appSettings.getset_integer(activity.getApplicationContext(), "numeroAvviiStarterAd", 0, true, numeroAvvii + 1);
        // While the counter is below the limit from GRem the ad is skipped and closedStarter is
        // called: with a limit of 3, calls seeing 0, 1 and 2 skip, and the fourth call is the
        // first that may show an ad.
        if (numeroAvvii < maxAvvii) {
            if (listener != null) listener.closedStarter();
            return;
        }

        // If the app open ad is already showing, do not show the ad again.
        if (isShowingStarterAd) {
            // The listener is not called on this path.
            return;
        }

        // If the ad is still loading, call the listener and return.
        if (isLoadingStarterAd) {
            // A load in flight counts as no ad: the caller continues at once and the loaded ad
            // waits for a later show.
            if (listener != null) listener.closedStarter();
            return;
        }

        // A missing ad, or one loaded 4 or more hours ago, is skipped: the caller continues and a
        // new load starts, whose result replaces the expired ad.
        if (!isStarterAdAvailable()) {
            Log.d(TAG, "AdMob Starter is not ready or expired");
            if (listener != null) listener.closedStarter();
            starterGoogleAd_Create();
            return;
        }

        // Set the full screen callback.
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal clears the showing flag and the ad, starts the next load, then lets
                // the caller continue.
                super.onAdDismissedFullScreenContent();
                // Set the reference to null so isStarterAdAvailable() returns false.
                isShowingStarterAd = false;
                mStarterAd = null;
                starterGoogleAd_Create();

                if (listener != null) listener.closedStarter();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show also starts a new load, then reports failedToShow instead of
                // closedStarter.
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e(TAG, "AdMob Starter AdFailedToShow " + adError.toString());
                mStarterAd = null;
                isShowingStarterAd = false;
                starterGoogleAd_Create();

                if (listener != null) listener.failedToShow();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
            }
        };

        // The ad is non-null here since isStarterAdAvailable passed; isShowingStarterAd is set
        // right after show, so a repeated call meanwhile returns early.
        if (mStarterAd != null) {
            mStarterAd.setFullScreenContentCallback(fullScreenContentCallback);
            mStarterAd.show(activity);
            isShowingStarterAd = true;
        }
    }

    /**
     * True only for a cached app open ad loaded less than 4 hours ago.
     */
    public boolean isStarterAdAvailable() {
        return (mStarterAd != null && wasLoadTimeLessThanNHoursAgo(4));
    }

    /**
     * Unlike isStarterAdAvailable this ignores the 4-hour expiry, so it can be true for an ad that
     * a show would skip as expired.
     */
    public boolean isStarterAdLoaded() {
        return (mStarterAd != null && isLoadingStarterAd == false);
    }

    /**
     * Same comparison as starterGoogleAd_Show but without incrementing the counter; true means a
     * show call would skip the ad.
     */
    public boolean isStarterAdUnderLimits(Activity activity) {
        final int numeroAvvii = appSettings.getset_integer(activity.getApplicationContext(), "numeroAvviiStarterAd", 0, false, 0);
        final int maxAvvii = GRem.getInstance().getStarterAdAvvii();

        return (numeroAvvii < maxAvvii);
    }
}
