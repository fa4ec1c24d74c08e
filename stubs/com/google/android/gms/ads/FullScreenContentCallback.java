// Stand-in for Google Mobile Ads (play-services-ads), which no public registry serves; only the members the project calls.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdShowedFullScreenContent() {}

    public void onAdClicked() {}

    public void onAdImpression() {}
}
