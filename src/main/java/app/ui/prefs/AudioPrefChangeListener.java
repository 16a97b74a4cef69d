/*
 * Change listener for the audio settings screen that gives haptic feedback and accepts every
 * change. The mode set at construction picks a switch branch, but both branches run the same
 * checks and the same haptic call.
 */
package app.ui.prefs;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.ttop.app.apex.ui.fragments.settings.AudioSettingsFragment;

import java.io.Serializable;

import app.settings.FeedbackSettings;
import checks.NullChecks;

public final class AudioPrefChangeListener implements Preference.OnPreferenceChangeListener {

    /**
     * 0 takes the first case and any other value takes the default; the two behave alike here.
     */
    public final int mode;
    public final AudioSettingsFragment fragment;

    public AudioPrefChangeListener(AudioSettingsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object serializable) {
        int i = mode;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                NullChecks.checkParameter("this$0", fragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                // requireView throws IllegalStateException when the fragment has no view, so this
                // path needs the settings screen to be showing.
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    fragment.requireView().performHapticFeedback(1);
                    break;
                }
                break;
            default:
                NullChecks.checkParameter("this$0", fragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    fragment.requireView().performHapticFeedback(1);
                    break;
                }
                break;
        }
        // Returning true lets the preference keep the new value.
        return true;
    }
}
