/*
 * Handles now-playing preference changes with one of two behaviours fixed at construction. Mode 0
 * only gives haptic feedback when it is not disabled. Any other mode gives the same optional
 * feedback and then refreshes the fragment's preferences. The change is accepted each time.
 */
package app.ui.prefs;

import androidx.preference.Preference;

import com.ttop.app.apex.ui.fragments.settings.NowPlayingSettingsFragment;

import java.io.Serializable;

import app.settings.FeedbackSettings;
import checks.NullChecks;

public final class NowPlayingRefreshPrefListener implements Preference.OnPreferenceChangeListener {
    /**
     * Any nonzero value, negative included, selects the refreshing branch.
     */
    public final int mode;
    public final NowPlayingSettingsFragment fragment;

    public NowPlayingRefreshPrefListener(NowPlayingSettingsFragment fragment, int i) {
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
                // requireView throws if the fragment has no view, so haptics here assume the
                // screen is attached.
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
                }
                // The refresh sits outside the haptic check, so it runs even when haptic feedback
                // is turned off.
                nowPlayingSettingsFragment.refreshPreferences();
                break;
        }
        return true;
    }
}
