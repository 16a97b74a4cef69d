/*
 * Listens for personalize-screen preference changes and acts by the mode given at construction.
 * Mode 0 hands the preference and its new value to the shared settings handler. Every other mode
 * performs haptic feedback on the fragment's view when haptics are not disabled. The change is
 * always accepted.
 */
package app.ui.prefs;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.ttop.app.apex.ui.fragments.settings.AbsSettingsFragment;
import com.ttop.app.apex.ui.fragments.settings.PersonalizeSettingsFragment;

import java.io.Serializable;

import app.settings.FeedbackSettings;
import checks.NullChecks;

public final class PersonalizeToggleListener implements Preference.OnPreferenceChangeListener {
    /**
     * Fixed for the life of the listener, since the field is final.
     */
    public final int mode;
    public final PersonalizeSettingsFragment fragment;

    public PersonalizeToggleListener(PersonalizeSettingsFragment fragment, int i) {
        mode = i;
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
                AbsSettingsFragment.handlePreferenceChange(preference, serializable);
                break;
            default:
                NullChecks.checkParameter("this$0", fragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                // requireView throws if the fragment's view is gone, so this path depends on the
                // screen being shown.
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    fragment.requireView().performHapticFeedback(1);
                    break;
                }
                break;
        }
        return true;
    }
}
