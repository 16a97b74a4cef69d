package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/** The error screen's restart button: restarts the app with the crash config from its intent. */
public final class RestartClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public RestartClickListener(int action, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the config from the activity's own intent, so this works only on the library's
        // error screen.
        CustomActivityOnCrash.restartApplication(activity, CustomActivityOnCrash.getConfigFromIntent(activity.getIntent()));
    }
}
