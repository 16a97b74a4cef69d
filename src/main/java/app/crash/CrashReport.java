package app.crash;

import android.app.Activity;
import android.content.Intent;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/** The crash details that customactivityoncrash hands its error screen. */
public final class CrashReport {
    private CrashReport() {
    }

    /**
     * Reads the details from the intent the library started its error screen with.
     */
    public static String build(Activity activity, Intent intent) {
        return CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, intent);
    }
}
