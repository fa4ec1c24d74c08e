package com.talbeto.aodancientegypt;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Process lifecycle: the banner is paused while the app is in the background and resumed when it
 * comes back.
 */
public class AppLifecycleListener implements DefaultLifecycleObserver {
    private final MyApplication mApp;

    public AppLifecycleListener(MyApplication mApp) {
        this.mApp = mApp;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        mApp.bannerGoogleAd_Resume();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        mApp.bannerGoogleAd_Pause();
    }
}
