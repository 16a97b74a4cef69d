/*
 * Handles preference changes on the now-playing settings screen by the mode fixed at construction.
 * Mode 0 refreshes the fragment's preferences without haptics. Mode 1 and every other value give
 * haptic feedback only when it is not disabled. Each change is accepted by returning true.
 */
package app.ui.prefs;

import androidx.preference.Preference;

import com.ttop.app.apex.ui.fragments.settings.NowPlayingSettingsFragment;

import java.io.Serializable;

import app.settings.FeedbackSettings;
import checks.NullChecks;

public final class NowPlayingPrefListener implements Preference.OnPreferenceChangeListener {

    /**
     * Only 0 makes a difference in effect; 1 and the default branch run identical code.
     */
    public final int mode;
    public final NowPlayingSettingsFragment fragment;

    public NowPlayingPrefListener(NowPlayingSettingsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object serializable) {
        int i = mode;
        NowPlayingSettingsFragment nowPlayingSettingsFragment = fragment;
        switch (i) {
            case 0:
                NullChecks.checkParameter("this$0", nowPlayingSettingsFragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                // This branch makes no requireView call of its own.
                nowPlayingSettingsFragment.refreshPreferences();
                break;
            case 1:
                NullChecks.checkParameter("this$0", nowPlayingSettingsFragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                // With haptics disabled, this branch does nothing beyond the null checks, yet the
                // change is still accepted.
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    nowPlayingSettingsFragment.requireView().performHapticFeedback(1);
                    break;
                }
                break;
            default:
                NullChecks.checkParameter("this$0", nowPlayingSettingsFragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    nowPlayingSettingsFragment.requireView().performHapticFeedback(1);
                    break;
                }
                break;
        }
        return true;
    }
}
