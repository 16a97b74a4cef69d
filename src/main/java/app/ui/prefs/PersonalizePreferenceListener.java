/*
 * Handles preference changes on the personalize settings screen. Mode 0 forwards the preference
 * and its new value to the shared settings handler. Any other mode gives haptic feedback from the
 * fragment's view unless haptics are disabled. Both paths accept the change by returning true.
 */
package app.ui.prefs;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.ttop.app.apex.ui.fragments.settings.AbsSettingsFragment;
import com.ttop.app.apex.ui.fragments.settings.PersonalizeSettingsFragment;

import java.io.Serializable;

import app.settings.FeedbackSettings;
import checks.NullChecks;

public final class PersonalizePreferenceListener implements Preference.OnPreferenceChangeListener {

    /**
     * Chosen by the creator: 0 forwards the change, and any other value gives haptics.
     */
    public final int mode;
    public final PersonalizeSettingsFragment fragment;

    public PersonalizePreferenceListener(PersonalizeSettingsFragment fragment, int i) {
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
                NullChecks.checkParameter("preference", preference);
                // This branch only null-checks the fragment; the static handler receives just the
                // preference and the value.
                AbsSettingsFragment.handlePreferenceChange(preference, serializable);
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
