/*
 * Starts the application. It records the instance for getContext and gives AppPreferences its
 * default shared preferences before any activity is created. It also watches activity starts so it
 * can hook the crash screen's more-info button.
 */
package com.ttop.app.apex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import app.ui.listeners.ClickListener;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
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
        // Set first in onCreate; getContext returns null before this.
        instance = this;
        // Other classes read this static field, so it is filled here before they run.
        AppPreferences.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The crash screen's "more info" button shows the app's own error details dialog.
                if (activity instanceof DefaultErrorActivity) {
                    // This runs on each start, after the library's layout exists.
                    // setOnClickListener replaces any listener already on the button.
                    activity.findViewById(R.id.customactivityoncrash_error_activity_more_info_button)
                            .setOnClickListener(new ClickListener(0, activity));
                }
            }

            // The remaining callbacks have nothing to do.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
