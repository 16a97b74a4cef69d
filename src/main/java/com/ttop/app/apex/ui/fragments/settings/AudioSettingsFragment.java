/*
 * Audio settings screen built from pref_audio. The ducking and fade preferences each get an
 * AudioPrefChangeListener built with this fragment and index 0 or 1, while summaries and dependent
 * visibility come from AbsSettingsFragment.
 */
package com.ttop.app.apex.ui.fragments.settings;

import android.os.Bundle;

import com.ttop.app.apex.R;

import app.ui.prefs.AudioPrefChangeListener;

/** The audio settings screen. */
public class AudioSettingsFragment extends AbsSettingsFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_audio, rootKey);
        // findPreference returns null for a key missing from the XML, so these keys must match
        // pref_audio.
        findPreference("audio_ducking").setOnPreferenceChangeListener(new AudioPrefChangeListener(this, 0));
        findPreference("audio_fade").setOnPreferenceChangeListener(new AudioPrefChangeListener(this, 1));
    }
}
