/*
 * Stores one boolean in the private preferences file "ad", reached through App's instance.
 */
package com.belravio.oxunniq.snagi.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravio.oxunniq.snagi.App;

/**
 * The personalized-recommendation choice of the settings tab, kept in SharedPreferences
 * (default on).
 */
public class AdPreference {
    private static final String KEY = "personalized";

    private static SharedPreferences prefs() {
        // App.getInstance() is set in App.onCreate, so this needs the application created first.
        return App.getInstance().getSharedPreferences("ad", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedEnabled() {
        return prefs().getBoolean(KEY, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply() saves in the background; the next read already sees the new value.
        prefs().edit().putBoolean(KEY, enabled).apply();
    }
}
