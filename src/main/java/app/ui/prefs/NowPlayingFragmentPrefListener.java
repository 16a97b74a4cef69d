/*
 * Handles preference changes on the now-playing settings screen, choosing among four behaviours by
 * the mode fixed at construction. Modes 0 and 1 only give haptic feedback. Mode 2 gives optional
 * haptic feedback and then refreshes the preferences, and any other mode only refreshes them. The
 * change is always accepted by returning true.
 */
package app.ui.prefs;

import androidx.preference.Preference;

import com.ttop.app.apex.ui.fragments.settings.NowPlayingSettingsFragment;

import java.io.Serializable;

import app.settings.FeedbackSettings;
import checks.NullChecks;

public final class NowPlayingFragmentPrefListener implements Preference.OnPreferenceChangeListener {
    /**
     * Values above 2, and any negative value, fall to the default branch, which refreshes without
     * haptics.
     */
    public final int mode;
    public final NowPlayingSettingsFragment fragment;

    public NowPlayingFragmentPrefListener(NowPlayingSettingsFragment fragment, int i) {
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
                // The inner break leaves the switch just as the outer one would; either way the
                // method goes on to return true.
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    nowPlayingSettingsFragment.requireView().performHapticFeedback(1);
                    break;
                }
                break;
            case 1:
                NullChecks.checkParameter("this$0", nowPlayingSettingsFragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    nowPlayingSettingsFragment.requireView().performHapticFeedback(1);
                    break;
                }
                break;
            case 2:
                NullChecks.checkParameter("this$0", nowPlayingSettingsFragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    nowPlayingSettingsFragment.requireView().performHapticFeedback(1);
                }
                // Unlike modes 0 and 1, this refresh runs even when haptic feedback is turned off.
                nowPlayingSettingsFragment.refreshPreferences();
                break;
            default:
                NullChecks.checkParameter("this$0", nowPlayingSettingsFragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                nowPlayingSettingsFragment.refreshPreferences();
                break;
        }
        return true;
    }
}
