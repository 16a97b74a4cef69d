/*
 * Handles preference changes on the theme settings screen by the mode fixed at construction. Mode
 * 0 gives haptic feedback only. Any other mode gives the same optional feedback and then refreshes
 * the fragment's preferences. Every change is accepted by returning true.
 */
package app.ui.prefs;

import androidx.preference.Preference;

import com.ttop.app.apex.ui.fragments.settings.ThemeSettingsFragment;

import java.io.Serializable;

import app.settings.FeedbackSettings;
import checks.NullChecks;

public final class ThemePrefChangeListener implements Preference.OnPreferenceChangeListener {
    /**
     * Any value other than 0 selects the refreshing branch.
     */
    public final int mode;
    public final ThemeSettingsFragment fragment;

    public ThemePrefChangeListener(ThemeSettingsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object serializable) {
        int i = mode;
        ThemeSettingsFragment themeSettingsFragment = fragment;
        switch (i) {
            case 0:
                NullChecks.checkParameter("this$0", themeSettingsFragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    themeSettingsFragment.requireView().performHapticFeedback(1);
                    break;
                }
                break;
            default:
                NullChecks.checkParameter("this$0", themeSettingsFragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    themeSettingsFragment.requireView().performHapticFeedback(1);
                }
                // This sits outside the haptic check, so the refresh runs even when haptic
                // feedback is disabled, and it comes after any feedback has been performed.
                themeSettingsFragment.refreshPreferences();
                break;
        }
        return true;
    }
}
