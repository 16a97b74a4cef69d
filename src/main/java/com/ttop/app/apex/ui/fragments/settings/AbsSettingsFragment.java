package com.ttop.app.apex.ui.fragments.settings;

import android.os.Bundle;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

/** A settings screen: shows values in summaries and each dependent preference only while its switch is on. */
public abstract class AbsSettingsFragment extends PreferenceFragmentCompat {

    /** Shows the new value in the preference's summary; a list preference takes the value at once and shows its entry. */
    public static void handlePreferenceChange(Preference preference, Object value) {
        String text = String.valueOf(value);
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            // Set here, ahead of storing, so findIndexOfValue and the entry already match the new
            // value.
            list.setValue(text);
            int i = list.findIndexOfValue(text);
            // A value that is not among the entries clears the summary.
            preference.setSummary(i < 0 ? null : list.getEntries()[i]);
        } else {
            preference.setSummary(text);
        }
    }

    /** Re-reads the settings once the change is stored, and updates the preferences that depend on them. */
    public void refreshPreferences() {
        // Posted, so the check runs on a later pass of the main loop, after the current change
        // completes.
        requireView().post(this::showDependents);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showDependents();
    }

    private void showDependents() {
        PreferenceScreen screen = getPreferenceScreen();
        // Only direct children of the screen; preferences inside categories are not visited.
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            if (preference.getDependency() != null) {
                Preference setting = findPreference(preference.getDependency());
                // Hidden as well when the dependency is missing or is not a two-state switch or
                // checkbox.
                preference.setVisible(setting instanceof TwoStatePreference && ((TwoStatePreference) setting).isChecked());
            }
            // Lists with a summary provider keep it, since setSummary throws while one is set.
            if (preference instanceof ListPreference && preference.getSummaryProvider() == null) {
                preference.setSummary(((ListPreference) preference).getEntry());
            }
        }
    }
}
