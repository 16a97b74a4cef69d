/*
 * Inflates the pref_theme screen and gives the black_theme and dark_theme preferences each a
 * ThemePrefChangeListener, told apart by the index 0 and 1.
 */
package com.ttop.app.apex.ui.fragments.settings;

import android.os.Bundle;

import com.ttop.app.apex.R;

import app.ui.prefs.ThemePrefChangeListener;

/** The theme settings screen. */
public class ThemeSettingsFragment extends AbsSettingsFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_theme, rootKey);
        findPreference("black_theme").setOnPreferenceChangeListener(new ThemePrefChangeListener(this, 0));
        findPreference("dark_theme").setOnPreferenceChangeListener(new ThemePrefChangeListener(this, 1));
    }
}
