package com.talbeto.aodancientegypt;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the stored language: the forced one (forceLanguageRuntime) when set, otherwise the one
 * SplashScreen stores from the device locale (IDCultura). With none stored the context is kept.
 */
public class CulturaManager {

    public static Context retrieveStoredLanguage(Context base) {
        String lingua = appSettings.getset_stringa(base, appSettings.forceLanguage_atRuntime, appSettings.forceLanguage_atRuntime_Default, false, "");
        if (lingua.equals("")) {
            lingua = appSettings.getset_stringa(base, appSettings.IDCultura_KeyName, appSettings.IDCultura_Default, false, "");
        }
        if (lingua.equals("")) {
            return base;
        }

        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(new Locale(lingua));
        return base.createConfigurationContext(config);
    }
}
