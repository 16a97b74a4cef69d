package compat;

import androidx.activity.ComponentActivity;

/** A host activity's back handling: hands the back press to the activity's OnBackPressedDispatcher. */
public final class CompatDelegate {
    private final ComponentActivity activity;

    public CompatDelegate(ComponentActivity activity) {
        this.activity = activity;
    }

    public void handleBackPressed() {
        // Runs the newest enabled callback, or the activity's default when none is enabled.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
