package com.ttop.app.apex;

import android.app.Application;

import androidx.preference.PreferenceManager;

import prefs.AppPreferences;

/** The application: keeps itself reachable for code that has no context at hand. */
public class App extends Application {
    private static App instance;

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppPreferences.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    }
}
