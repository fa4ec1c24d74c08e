// Stand-in for Google Mobile Ads (play-services-ads), which no public registry serves; only the members the project calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration configurazione = new RequestConfiguration(null);

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        StandIn.posta(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static RequestConfiguration getRequestConfiguration() {
        return configurazione;
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        configurazione = requestConfiguration;
    }
}
