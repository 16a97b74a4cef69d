/*
 * Sets up the launcher screen. It shows the main layout, binds to the music service and wires the
 * now-playing button. It also opens the intro once, and opens the permission screen while the
 * first permission is missing. The now-playing button leads to one of seven player destinations
 * chosen by a setting, and the service binding is released on destroy.
 */
package app.ui.fragments.search;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import androidx.navigation.Navigation;

import com.ttop.app.apex.R;
import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.appintro.AppIntroBase;

import java.util.Arrays;

import app.tasks.ActivityHost;
import app.ui.listeners.ClickListener;
import com.ttop.app.apex.ui.activities.PermissionActivity;
import prefs.AppPreferences;

/** The launcher activity: hosts the main navigation graph. */
public class MainActivityBase extends ActivityHost {
    /** Values of the "now_playing_screen" setting, in the order of NOW_PLAYING_DESTINATIONS. */
    private static final String[] NOW_PLAYING_SCREENS = {"adaptive", "blur", "card", "classic", "gradient", "home", "peek"};
    /**
     * Each destination id matches NOW_PLAYING_SCREENS index for index, so the two arrays must keep
     * the same length and order.
     */
    private static final int[] NOW_PLAYING_DESTINATIONS = {R.id.adaptive_player_fragment, R.id.blur_player_fragment, R.id.card_player_fragment,
            R.id.classic_player_fragment, R.id.gradient_player_fragment, R.id.home_player_fragment, R.id.peek_player_fragment};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Paired with unbindFromService in onDestroy.
        MusicPlayerRemote.bindToService(this);
        findViewById(R.id.now_playing_button).setOnClickListener(new ClickListener(2, this));
        // The flag is written before the intro starts, so the intro opens on the first create
        // only, however it is left.
        if (!AppPreferences.sharedPreferences.getBoolean("intro_shown", false)) {
            AppPreferences.sharedPreferences.edit().putBoolean("intro_shown", true).apply();
            startActivity(new Intent(this, AppIntroBase.class));
        }
        // Only the first entry of PermissionActivity.PERMISSIONS is checked. The permission screen
        // opens on every create until that permission is granted.
        if (ContextCompat.checkSelfPermission(this, PermissionActivity.PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, PermissionActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        MusicPlayerRemote.unbindFromService(this);
        super.onDestroy();
    }

    /** Opens the now-playing screen that the "now_playing_screen" setting picks, the adaptive one by default. */
    public void handleClick() {
        String screen = AppPreferences.sharedPreferences.getString("now_playing_screen", "adaptive");
        // indexOf returns -1 for an unknown value, and max turns that into 0. For example, "peek"
        // gives 6 and the peek player, while "foo" gives the adaptive one.
        int index = Math.max(0, Arrays.asList(NOW_PLAYING_SCREENS).indexOf(screen));
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(NOW_PLAYING_DESTINATIONS[index]);
    }
}
