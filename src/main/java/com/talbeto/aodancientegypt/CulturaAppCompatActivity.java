package com.talbeto.aodancientegypt;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: applies the stored language and tells MyApplication which activity is
 * running (the starter ad is shown on it).
 */
public class CulturaAppCompatActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(CulturaManager.retrieveStoredLanguage(base));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MyApplication) getApplication()).setCurrentActivity(this);
    }
}
