// Stand-in for Google Mobile Ads (play-services-ads), which no public registry serves; only the members the project calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
