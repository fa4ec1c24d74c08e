/*
 * Full-screen callback attached to each loaded rewarded interstitial: it clears AMob's cached ad
 * once shown and asks AMob to load the next one after dismissal.
 */
package com.talbeto.aodancientegypt;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class RewardedInterstitialCallback extends FullScreenContentCallback {
    private final AMob mob;
    public RewardedInterstitialCallback(AMob mob) {
        this.mob = mob;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        // Passing no activity and no listener makes this a background preload that never shows.
        mob.rewardedInterstitialGoogleAd_Create(false, null, null);
    }

    /**
     * A failed show is only logged, under AMob's tag.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Called when ad fails to show.
        Log.e(mob.TAG, "AdMob RewardedInterstitial FailedToShow " + adError.toString());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        mob.mRewardedInterstitialAd = null;
    }
}
