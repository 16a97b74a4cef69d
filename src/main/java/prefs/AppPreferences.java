package prefs;

import android.content.SharedPreferences;

/** The app's default shared preferences, set by App at its start, and the theme settings read from them. */
public final class AppPreferences {
    /**
     * Must be set before either reader runs, since both read it directly.
     */
    public static SharedPreferences sharedPreferences;

    private AppPreferences() {
    }

    /** True when controls keep the theme's own colours instead of the accent. */
    public static boolean useDefaultTint() {
        // Both settings read as false when never stored.
        return sharedPreferences.getBoolean("default_tint", false);
    }

    public static boolean isBlackTheme() {
        return sharedPreferences.getBoolean("black_theme", false);
    }
}
