/*
 * Other settings screen: inflates pref_other and attaches four change listeners, two
 * OtherSettingsClickListener and two OtherSettingsLastAddedListener, each built with this fragment
 * and index 0 or 1. The activity's LibraryViewModel is reachable lazily through a public field.
 */
package com.ttop.app.apex.ui.fragments.settings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ttop.app.apex.R;
import com.ttop.app.apex.ui.fragments.LibraryViewModel;

import app.ui.prefs.OtherSettingsClickListener;
import app.ui.prefs.OtherSettingsLastAddedListener;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The other settings screen: haptics, last-added interval and library options. */
public class OtherSettingsFragment extends AbsSettingsFragment {
    /**
     * The lambda runs on first access rather than at construction, since requireActivity succeeds
     * only once the fragment is attached, and later reads return the same view model.
     */
    public final Lazy<LibraryViewModel> libraryViewModel = LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(LibraryViewModel.class));

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_other, rootKey);
        findPreference("disable_haptics").setOnPreferenceChangeListener(new OtherSettingsClickListener(this, 0));
        findPreference("remember_last_tab").setOnPreferenceChangeListener(new OtherSettingsClickListener(this, 1));
        findPreference("lastAdded").setOnPreferenceChangeListener(new OtherSettingsLastAddedListener(this, 0));
        findPreference("ignore_media_store_artwork").setOnPreferenceChangeListener(new OtherSettingsLastAddedListener(this, 1));
    }
}
