/*
 * Checks the settings screens nested inside the main activity's navigation. Setup opens the
 * settings destination over twelve songs and keeps the settings fragment, its own nested
 * controller and the library view model's home sections. One test walks a table of preference keys
 * per screen and changes each from cleared preferences. It then checks haptic taps, summaries,
 * home reloads and dependent visibility against the modes each row lists. The other test checks
 * that the toolbar title follows whichever settings screen is shown, falling back to the settings
 * title. Preferences are cleared before each row so rows don't affect each other.
 */
package app.ui.prefs;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;
import androidx.preference.TwoStatePreference;

import com.ttop.app.apex.R;
import com.ttop.app.apex.TestMedia;
import com.ttop.app.apex.model.HomeSection;
import com.ttop.app.apex.ui.fragments.LibraryViewModel;
import com.ttop.app.apex.ui.fragments.settings.OtherSettingsFragment;
import com.ttop.app.apex.ui.fragments.settings.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.ui.fragments.search.MainActivityBase;
import prefs.AppPreferences;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The settings screens, opened from the start through the main graph. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private SettingsFragment settings;
    private NavController settingsNav;
    private LiveData<List<HomeSection>> home;

    @Before
    public void openSettings() {
        // Twelve songs give the last-added reload something to filter; the count of 8 asserted
        // below depends on them.
        TestMedia.install(12);
        MainActivityBase activity = Robolectric.buildActivity(MainActivityBase.class).setup().get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.settings_fragment);
        // Lets the navigation transaction finish so the settings fragment and its inner host
        // exist.
        shadowOf(getMainLooper()).idle();
        // Taken from the activity-scoped view model, so a reload shows up as a new list object in
        // this LiveData.
        home = new ViewModelProvider(activity).get(LibraryViewModel.class).getHome();
        settings = (SettingsFragment) shown(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        // Controller of the settings fragment's own host, which holds the individual settings
        // screens that the main controller never sees.
        settingsNav = NavHostFragment.findNavController(settings.getChildFragmentManager().findFragmentById(R.id.settings_nav_host));
    }

    private static Fragment shown(Fragment host) {
        // The primary navigation fragment of a host is the screen it currently shows.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private PreferenceFragmentCompat screen() {
        // The preference screen now shown inside settings; the cast holds for every destination
        // these tests open.
        return (PreferenceFragmentCompat) shown(settings.getChildFragmentManager().findFragmentById(R.id.settings_nav_host));
    }

    // destination, key, what the listener's mode does: H haptic tap, S summary, R refresh, L reload
    private static final Object[][] ROWS = {
            {R.id.audio_settings, "audio_ducking", "H"}, {R.id.audio_settings, "audio_fade", "H"},
            {R.id.now_playing_settings, "albumPrefs", "S"}, {R.id.now_playing_settings, "show_album_cover", "HR"},
            {R.id.now_playing_settings, "lyrics_scroll", "H"}, {R.id.now_playing_settings, "swipe_anywhere", "H"},
            {R.id.now_playing_settings, "show_lyrics", "HR"}, {R.id.now_playing_settings, "swipe_gestures", "R"},
            {R.id.now_playing_settings, "show_volume", "R"}, {R.id.now_playing_settings, "volume_rocker", "H"},
            {R.id.now_playing_settings, "keep_screen_on", "H"}, {R.id.now_playing_settings, "skip_buttons", "H"},
            {R.id.now_playing_settings, "extra_controls", "HR"},
            {R.id.other_settings, "disable_haptics", "H"}, {R.id.other_settings, "remember_last_tab", "H"},
            {R.id.other_settings, "lastAdded", "SL"}, {R.id.other_settings, "ignore_media_store_artwork", "H"},
            {R.id.personalize_settings, "preference", "S"}, {R.id.personalize_settings, "show_tab_titles", "H"},
            {R.id.personalize_settings, "prefs", "S"}, {R.id.personalize_settings, "custom_home_title", "R"},
            {R.id.personalize_settings, "dialog_text_size", "S"}, {R.id.personalize_settings, "rounded_corners", "H"},
            {R.id.theme_settings, "black_theme", "H"}, {R.id.theme_settings, "dark_theme", "HR"},
    };

    @Test
    public void changingEachPreferenceDoesWhatItsListenerModeSays() {
        SharedPreferences shared = AppPreferences.sharedPreferences;
        // The second pass, with haptics disabled, repeats only the rows that tap, to show the tap
        // goes away while everything else holds.
        for (boolean hapticsOff : new boolean[]{false, true}) {
            for (Object[] row : ROWS) {
                String key = (String) row[1], does = (String) row[2], at = key + " haptics off " + hapticsOff;
                if (hapticsOff && !does.contains("H")) {
                    continue;
                }
                // Clearing first puts every row on default values, so two-state preferences start
                // from their default and no row inherits an earlier change.
                shared.edit().clear().putBoolean("disable_haptics", hapticsOff).commit();
                settingsNav.navigate((int) row[0]);
                shadowOf(getMainLooper()).idle();
                PreferenceFragmentCompat screen = screen();
                Preference preference = screen.findPreference(key);
                String summary = null;
                // Kept before the change so an identity comparison afterwards tells whether the
                // sections were reloaded.
                List<HomeSection> sections = home.getValue();
                if (preference instanceof TwoStatePreference) {
                    // performClick toggles the preference and runs its change listener.
                    preference.performClick();
                } else {
                    // Lists are offered their second entry value, seek bars 3, and any other
                    // preference the text Hi.
                    Object value = preference instanceof ListPreference ? ((ListPreference) preference).getEntryValues()[1]
                            : preference instanceof SeekBarPreference ? (Object) 3 : "Hi";
                    // Expected summary: the list entry label for that value, or the value itself
                    // as text.
                    summary = preference instanceof ListPreference ? ((ListPreference) preference).getEntries()[1].toString() : value.toString();
                    // callChangeListener only runs the listener and does not store the value, so a
                    // matching summary has to come from the listener.
                    preference.callChangeListener(value);
                }
                shadowOf(getMainLooper()).idle();
                // 1 is the virtual-key tap; -1 is what Robolectric reports when no feedback was
                // performed.
                int tap = does.contains("H") && !hapticsOff ? 1 : -1;
                assertEquals(at, tap, shadowOf(screen.requireView()).lastHapticFeedbackPerformed());
                if (summary != null) {
                    assertEquals(at, summary, String.valueOf(preference.getSummary()));
                }
                // the home sections reload with the new last-added days: song i was added i days ago
                assertEquals(at, does.contains("L"), sections != home.getValue());
                if (does.contains("L")) {
                    assertEquals(at, 8, home.getValue().get(0).songs.size());
                }
                // each refreshing switch went from on to off: its dependents hide only on refresh
                PreferenceScreen all = screen.getPreferenceScreen();
                for (int i = 0; i < all.getPreferenceCount(); i++) {
                    // Only preferences that name this key as their dependency are checked.
                    if (key.equals(all.getPreference(i).getDependency())) {
                        assertEquals(at, !does.contains("R"), all.getPreference(i).isVisible());
                    }
                }
                // Returns to the settings root so the next navigate starts from the same place.
                settingsNav.popBackStack();
            }
        }
    }

    @Test
    public void toolbarTitleFollowsTheDestinationShown() {
        // Header keys on the root settings screen, matched by index with the titles below.
        String[] keys = {"theme_settings", "audio_settings", "notification_settings", "now_playing_settings", "image_settings",
                "personalize_settings", "library_settings", "other_settings", "backup_settings", "about_settings"};
        int[] titles = {R.string.pref_header_theme, R.string.pref_header_audio, R.string.pref_header_notification,
                R.string.pref_header_now_playing, R.string.pref_header_images, R.string.pref_header_personalize,
                R.string.pref_header_library, R.string.pref_header_other, R.string.backup_and_restore, R.string.about};
        // Before any navigation the toolbar shows the settings title.
        assertEquals(settings.getString(R.string.action_settings), settings.binding.toolbar.getTitle().toString());
        for (int i = 0; i < keys.length; i++) {
            screen().findPreference(keys[i]).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(keys[i], settings.getString(titles[i]), settings.binding.toolbar.getTitle().toString());
            settingsNav.popBackStack();
            shadowOf(getMainLooper()).idle();
            // Going back restores the settings title, so each header's title is set fresh on
            // arrival and not left over from the previous one.
            assertEquals(settings.getString(R.string.action_settings), settings.binding.toolbar.getTitle().toString());
        }
        // a destination that the title chain does not list shows the settings title
        FragmentNavigator.Destination unlisted = settingsNav.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
        unlisted.setId(View.generateViewId());
        unlisted.setClassName(OtherSettingsFragment.class.getName());
        settingsNav.getGraph().addDestination(unlisted);
        // Shows theme settings first so the toolbar holds a header title; the final check then
        // proves that the unlisted screen reset it.
        settingsNav.navigate(R.id.theme_settings);
        settingsNav.navigate(unlisted.getId());
        shadowOf(getMainLooper()).idle();
        assertEquals(settings.getString(R.string.action_settings), settings.binding.toolbar.getTitle().toString());
    }
}
