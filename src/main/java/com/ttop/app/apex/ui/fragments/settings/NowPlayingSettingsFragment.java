/*
 * Now-playing settings screen: inflates pref_now_playing and attaches change listeners to eleven
 * preferences. Four listener classes are used, and each instance gets this fragment and an index
 * numbered from 0 within its class. Summaries and dependent visibility come from
 * AbsSettingsFragment.
 */
package com.ttop.app.apex.ui.fragments.settings;

import android.os.Bundle;

import com.ttop.app.apex.R;

import app.ui.prefs.NowPlayingAlbumPrefListener;
import app.ui.prefs.NowPlayingFragmentPrefListener;
import app.ui.prefs.NowPlayingPrefListener;
import app.ui.prefs.NowPlayingRefreshPrefListener;

/** The now-playing settings screen. */
public class NowPlayingSettingsFragment extends AbsSettingsFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Preferences must be inflated first, because findPreference searches only the inflated
        // screen and returns null otherwise.
        setPreferencesFromResource(R.xml.pref_now_playing, rootKey);
        findPreference("albumPrefs").setOnPreferenceChangeListener(new NowPlayingAlbumPrefListener(this, 0));
        findPreference("show_album_cover").setOnPreferenceChangeListener(new NowPlayingAlbumPrefListener(this, 1));
        // Four keys share NowPlayingFragmentPrefListener with indexes 0 to 3, so changing a key
        // here or in the XML means keeping both in step.
        findPreference("lyrics_scroll").setOnPreferenceChangeListener(new NowPlayingFragmentPrefListener(this, 0));
        findPreference("swipe_anywhere").setOnPreferenceChangeListener(new NowPlayingFragmentPrefListener(this, 1));
        findPreference("show_lyrics").setOnPreferenceChangeListener(new NowPlayingFragmentPrefListener(this, 2));
        findPreference("swipe_gestures").setOnPreferenceChangeListener(new NowPlayingFragmentPrefListener(this, 3));
        // NowPlayingPrefListener covers three keys, indexes 0 to 2.
        findPreference("show_volume").setOnPreferenceChangeListener(new NowPlayingPrefListener(this, 0));
        findPreference("volume_rocker").setOnPreferenceChangeListener(new NowPlayingPrefListener(this, 1));
        findPreference("keep_screen_on").setOnPreferenceChangeListener(new NowPlayingPrefListener(this, 2));
        // The last two keys use NowPlayingRefreshPrefListener with indexes 0 and 1.
        findPreference("skip_buttons").setOnPreferenceChangeListener(new NowPlayingRefreshPrefListener(this, 0));
        findPreference("extra_controls").setOnPreferenceChangeListener(new NowPlayingRefreshPrefListener(this, 1));
    }
}
