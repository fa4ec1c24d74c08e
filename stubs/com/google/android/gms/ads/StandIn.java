// Stand-in for Google Mobile Ads (play-services-ads), which no public registry serves; only the members the project calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in helper (not part of the real SDK): answers on the main looper, like the real SDK. */
public final class StandIn {
    public static void posta(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A load answers on the main looper: success for a non-empty unit id, failure otherwise. */
    public static void carica(String adUnitId, Runnable ok, java.util.function.Consumer<LoadAdError> ko) {
        posta(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) ok.run();
            else ko.accept(new LoadAdError(1, "Invalid request: empty ad unit id (stand-in)", "com.google.android.gms.ads"));
        });
    }

    /** Showing a full-screen ad: shown, then the reward (if a listener is given), then dismissed. */
    public static void mostra(FullScreenContentCallback cb, OnUserEarnedRewardListener premio) {
        posta(() -> {
            if (cb != null) cb.onAdShowedFullScreenContent();
            if (premio != null) premio.onUserEarnedReward(new com.google.android.gms.ads.rewarded.RewardItem());
            if (cb != null) cb.onAdDismissedFullScreenContent();
        });
    }
}
