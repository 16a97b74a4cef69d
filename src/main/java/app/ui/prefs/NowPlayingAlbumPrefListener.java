/*
 * Handles preference changes on the now-playing settings screen in one of two ways, fixed by the
 * mode given at construction. Mode 0 passes the preference and its new value to the shared
 * settings handler. Any other mode gives optional haptic feedback and then refreshes the
 * fragment's preferences. Every change is accepted.
 */
package app.ui.prefs;

import androidx.preference.Preference;

import com.ttop.app.apex.ui.fragments.settings.AbsSettingsFragment;
import com.ttop.app.apex.ui.fragments.settings.NowPlayingSettingsFragment;

import java.io.Serializable;

import app.settings.FeedbackSettings;
import checks.NullChecks;

public final class NowPlayingAlbumPrefListener implements Preference.OnPreferenceChangeListener {

    /**
     * 0 selects the shared handler; every other value selects the haptic-and-refresh path.
     */
    public final int mode;
    public final NowPlayingSettingsFragment fragment;

    public NowPlayingAlbumPrefListener(NowPlayingSettingsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object serializable) {
        int i = mode;
        NowPlayingSettingsFragment nowPlayingSettingsFragment = fragment;
        switch (i) {
            // This case makes no haptic call and no refresh of its own.
            case 0:
                NullChecks.checkParameter("this$0", nowPlayingSettingsFragment);
                NullChecks.checkParameter("albumPrefs", preference);
                AbsSettingsFragment.handlePreferenceChange(preference, serializable);
                break;
            default:
                NullChecks.checkParameter("this$0", nowPlayingSettingsFragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    nowPlayingSettingsFragment.requireView().performHapticFeedback(1);
                }
                // The refresh sits outside the haptic check and runs after it, so it happens even
                // when haptics are disabled.
                nowPlayingSettingsFragment.refreshPreferences();
                break;
        }
        return true;
    }
}
