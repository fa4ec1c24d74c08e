// Stand-in for the AdMob mediation adapter class (Google Mobile Ads), which no public registry serves; only its class literal is used.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
