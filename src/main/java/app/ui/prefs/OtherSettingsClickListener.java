/*
 * Change listener for the other-settings screen that gives haptic feedback, unless it is disabled,
 * and accepts the change. The mode picks a switch branch, but both branches run the same steps, so
 * the mode changes nothing in the outcome.
 */
package app.ui.prefs;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.ttop.app.apex.ui.fragments.settings.OtherSettingsFragment;

import java.io.Serializable;

import app.settings.FeedbackSettings;
import checks.NullChecks;

public final class OtherSettingsClickListener implements Preference.OnPreferenceChangeListener {

    /**
     * 0 selects the first case and every other value selects the default; the two cases are
     * identical.
     */
    public final int mode;
    public final OtherSettingsFragment fragment;

    public OtherSettingsClickListener(OtherSettingsFragment fragment, int i) {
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
                // The setting is queried on every change rather than captured in the constructor.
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
        return true;
    }
}
