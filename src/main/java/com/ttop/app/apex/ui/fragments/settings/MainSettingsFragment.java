package com.ttop.app.apex.ui.fragments.settings;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.ttop.app.apex.R;

import app.util.AppUtils;

/** The settings start screen: one preference per settings screen, keyed by its destination id's name. */
public class MainSettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_main, rootKey);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // A key that names no id gives 0 from getIdentifier, and navigate then throws.
        AppUtils.findNavController(this).navigate(getResources().getIdentifier(preference.getKey(), "id", requireContext().getPackageName()));
        // Always true, so every click counts as handled here and no preference acts on its own.
        return true;
    }
}
