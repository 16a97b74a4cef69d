/*
 * Handles preference changes on the personalize settings screen without any haptic feedback. Mode
 * 0 forwards the preference and its new value to the shared settings handler, and any other mode
 * refreshes the fragment's preferences. Each change is accepted.
 */
package app.ui.prefs;

import androidx.preference.Preference;

import com.ttop.app.apex.ui.fragments.settings.AbsSettingsFragment;
import com.ttop.app.apex.ui.fragments.settings.PersonalizeSettingsFragment;

import java.io.Serializable;

import checks.NullChecks;

public final class PersonalizePrefsListener implements Preference.OnPreferenceChangeListener {

    /**
     * The handler holds this as an AbsSettingsFragment, so only base-class members are used there.
     */
    public final PersonalizeSettingsFragment fragment;
    public final int mode;

    public PersonalizePrefsListener(PersonalizeSettingsFragment personalizeSettingsFragment, int i) {
        this.mode = i;
        this.fragment = personalizeSettingsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object serializable) {
        int i = mode;
        AbsSettingsFragment absSettingsFragment = fragment;
        switch (i) {
            case 0:
                NullChecks.checkParameter("this$0", absSettingsFragment);
                NullChecks.checkParameter("prefs", preference);
                AbsSettingsFragment.handlePreferenceChange(preference, serializable);
                break;
            default:
                NullChecks.checkParameter("this$0", absSettingsFragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                // The new value is ignored on this path; only the refresh happens.
                absSettingsFragment.refreshPreferences();
                break;
        }
        return true;
    }

}
