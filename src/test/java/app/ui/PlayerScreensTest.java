package app.ui;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.ttop.app.apex.R;
import com.ttop.app.apex.TestMedia;
import com.ttop.app.apex.adapter.album.AlbumCoverPagerAdapter.AlbumCoverFragment;
import com.ttop.app.apex.db.PlaylistStore;
import com.ttop.app.apex.dialogs.SleepTimerDialog;
import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.util.MusicUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import album.AlbumCoverStore;
import app.ui.fragments.search.MainActivityBase;
import prefs.AppPreferences;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The now-playing screens, the album cover and the sleep timer, on ten songs of the media store. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {
    private MainActivityBase activity;
    private NavController nav;
    private final SharedPreferences.Editor prefs = AppPreferences.sharedPreferences.edit();

    @Before
    public void start() {
        TestMedia.install(10);
        activity = Robolectric.buildActivity(MainActivityBase.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        MusicPlayerRemote.openQueue(0, MusicUtil.INSTANCE.getSongs(), false);
    }

    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Fragment open(int destination) {
        nav.navigate(destination);
        idle(100);
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View clickAction(Fragment screen) {
        View view = screen.requireView();
        click(view.findViewById(R.id.player_action));
        return view;
    }

    private static void click(View view) {
        view.performClick();
        idle(100);
    }

    @Test
    public void nowPlayingButtonOpensThePlayerTheSettingPicks() {
        View button = activity.findViewById(R.id.now_playing_button);
        click(button);
        assertEquals(R.id.adaptive_player_fragment, nav.getCurrentDestination().getId());
        prefs.putString("now_playing_screen", "peek").commit();
        click(button);
        assertEquals(R.id.peek_player_fragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void queueButtonsToggleTheQueueWithHapticsUnlessTurnedOff() {
        for (int destination : new int[]{R.id.adaptive_player_fragment, R.id.card_player_fragment, R.id.classic_player_fragment, R.id.peek_player_fragment}) {
            Fragment screen = open(destination);
            View view = clickAction(screen);
            ListView queue = view.findViewById(R.id.player_queue);
            assertEquals(View.VISIBLE, queue.getVisibility());
            assertEquals(10, queue.getAdapter().getCount());
            assertEquals("Song 0", queue.getAdapter().getItem(0));
            assertEquals(1, shadowOf(view).lastHapticFeedbackPerformed());
            clickAction(screen);
            assertEquals(View.GONE, queue.getVisibility());
        }
        prefs.putBoolean("disable_haptics", true).commit();
        assertEquals(-1, shadowOf(clickAction(open(R.id.peek_player_fragment))).lastHapticFeedbackPerformed());
    }

    @Test
    public void blurButtonPlaysAndPauses() {
        Fragment blur = open(R.id.blur_player_fragment);
        clickAction(blur);
        assertTrue(MusicPlayerRemote.isPlaying());
        clickAction(blur);
        assertFalse(MusicPlayerRemote.isPlaying());
    }

    @Test
    public void gradientButtonSavesTheQueueAsAPlaylist() {
        Fragment gradient = open(R.id.gradient_player_fragment);
        clickAction(gradient);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) gradient.getChildFragmentManager().findFragmentByTag("ADD_TO_PLAYLIST")).getDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText("Queue");
        click(dialog.getButton(-1));
        PlaylistStore store = new PlaylistStore(activity);
        long id = store.getPlaylists().keySet().iterator().next();
        assertEquals("Queue", store.getPlaylists().get(id));
        assertEquals(10, store.getSongs(id).size());
        assertEquals("Song 9", store.getSongs(id).get(9).title);
    }

    @Test
    public void homePlayerButtonGoesBack() {
        clickAction(open(R.id.home_player_fragment));
        assertEquals(R.id.home_fragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void coverLongPressOpensDetailsAndCloseStoresFalse() {
        View cover = open(R.id.classic_player_fragment).requireView().findViewById(AlbumCoverFragment.ID);
        List<View> clicked = new ArrayList<>();
        ShadowView.addGlobalPerformClickListener(clicked::add);
        long now = SystemClock.uptimeMillis();
        assertTrue(cover.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        ShadowView.removeGlobalPerformClickListener(clicked::add);
        assertEquals(cover, clicked.get(0));
        idle(1000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && AlbumCoverStore.isShown(0));
        assertEquals("Album 0\nArtist 0", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(-1));
        assertFalse(dialog.isShowing() || AlbumCoverStore.isShown(0));
        assertEquals(1, shadowOf(cover).lastHapticFeedbackPerformed());
    }

    @Test
    public void sleepTimerTapsAndPausesWhenItRunsOut() {
        SleepTimerDialog timer = new SleepTimerDialog();
        timer.show(activity.getSupportFragmentManager(), null);
        idle(100);
        MusicPlayerRemote.resumePlaying();
        ((RadioGroup) timer.dialog.findViewById(R.id.sleep_timer_minutes)).getChildAt(0).performClick();
        assertEquals(1, shadowOf(timer.dialog.getWindow().getDecorView()).lastHapticFeedbackPerformed());
        click(((AlertDialog) timer.dialog).getButton(-1));
        idle(15 * 60000 - 500);
        MusicPlayerRemote.playSongAt(0);
        idle(300);
        assertTrue(MusicPlayerRemote.isPlaying());
        idle(300);
        assertFalse(MusicPlayerRemote.isPlaying());
    }
}
