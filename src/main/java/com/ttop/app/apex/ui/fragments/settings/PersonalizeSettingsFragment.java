/*
 * Builds the personalize screen from the pref_personalize XML and attaches change listeners to six
 * of its preferences. Each of the three listener classes is shared by two preferences, which are
 * told apart by the index 0 or 1 passed along with the fragment.
 */
package com.ttop.app.apex.ui.fragments.settings;

import android.os.Bundle;

import com.ttop.app.apex.R;

import app.ui.prefs.PersonalizePreferenceListener;
import app.ui.prefs.PersonalizePrefsListener;
import app.ui.prefs.PersonalizeToggleListener;

/** The personalize settings screen. */
public class PersonalizeSettingsFragment extends AbsSettingsFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must run before the findPreference calls, which only search the hierarchy inflated here;
        // a key absent from the XML would return null and the chained call would throw.
        setPreferencesFromResource(R.xml.pref_personalize, rootKey);
        findPreference("preference").setOnPreferenceChangeListener(new PersonalizePreferenceListener(this, 0));
        findPreference("show_tab_titles").setOnPreferenceChangeListener(new PersonalizePreferenceListener(this, 1));
        findPreference("prefs").setOnPreferenceChangeListener(new PersonalizePrefsListener(this, 0));
        findPreference("custom_home_title").setOnPreferenceChangeListener(new PersonalizePrefsListener(this, 1));
        findPreference("dialog_text_size").setOnPreferenceChangeListener(new PersonalizeToggleListener(this, 0));
        findPreference("rounded_corners").setOnPreferenceChangeListener(new PersonalizeToggleListener(this, 1));
    }
}
