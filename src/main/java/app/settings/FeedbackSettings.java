package app.settings;

import static prefs.AppPreferences.sharedPreferences;

/** Settings the handlers read: haptic feedback off, dialog text size, and navigation flags. */
public final class FeedbackSettings {
    private FeedbackSettings() {
    }

    /** The "haptic feedback off" setting: the handlers vibrate only while it is false. */
    public static boolean isHapticFeedbackDisabled() {
        return sharedPreferences.getBoolean("disable_haptics", false);
    }

    /** The dialog message size in sp, "12" to "24", or null for the theme's size. */
    public static String getDialogTextSize() {
        return sharedPreferences.getString("dialog_text_size", null);
    }

    /**
     * Saved with apply: written to disk in the background, but readable at once.
     */
    public static void setFolderRoot(boolean value) {
        sharedPreferences.edit().putBoolean("folder_root", value).apply();
    }

    public static boolean isFolderRoot() {
        return sharedPreferences.getBoolean("folder_root", false);
    }

    public static void setDisplayModeRequested(boolean value) {
        sharedPreferences.edit().putBoolean("display_mode_requested", value).apply();
    }

    public static boolean isDisplayModeRequested() {
        return sharedPreferences.getBoolean("display_mode_requested", false);
    }

    /** The last-added setting: days back that a song counts as recently added. */
    public static int getLastAddedDays() {
        // The setting is stored as a string; a value that is not a whole number throws
        // NumberFormatException.
        return Integer.parseInt(sharedPreferences.getString("lastAdded", "30"));
    }
}
