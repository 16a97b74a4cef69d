/*
 * Drives the app's click handlers through Robolectric. Each test starts the main activity over a
 * media store of ten songs, queued from the first, then opens a screen through the navigation
 * graph and clicks a view. It lets the main looper run, then checks the destination, a dialog,
 * haptic feedback, stored data or the next started activity. The helpers use the fields set in
 * start, so they work only after it has run, and preference edits go through one editor that takes
 * effect on commit. Dialog checks read Robolectric's latest dialog. Activity checks take the
 * intents the main activity started, in order, and build the target activity from the matching
 * one.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.ttop.app.apex.R;
import com.ttop.app.apex.TestMedia;
import com.ttop.app.apex.db.PlaylistStore;
import com.ttop.app.apex.dialogs.SleepTimerDialog;
import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.ui.activities.ShareInstagramStory;
import com.ttop.app.apex.ui.activities.tageditor.SongTagEditorActivity;
import com.ttop.app.apex.ui.fragments.backup.BackupFragment;
import com.ttop.app.apex.util.MusicUtil;
import com.ttop.app.appintro.AppIntroBase;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.ttop.app.apex.ui.activities.PermissionActivity;
import album.AlbumCoverStore;
import app.ui.fragments.search.MainActivityBase;
import app.ui.theme.ButtonUtil;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import prefs.AppPreferences;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The handlers on their screens: the start (ten songs in media store and queue), its graph, the activities. */
@RunWith(RobolectricTestRunner.class)
public class ClickScreensTest {
    /**
     * Kept so a test can rewrite a song's row before the screen that reads it opens, as the tag
     * editor test does.
     */
    private TestMedia media;
    private MainActivityBase activity;
    private NavController nav;
    /**
     * One editor over the app's shared preferences, taken when the test instance is built; a
     * test's puts reach the app only when it calls commit.
     */
    private final SharedPreferences.Editor prefs = AppPreferences.sharedPreferences.edit();

    @Before
    public void start() {
        // Ten songs, whose titles the tests expect to read Song 0 to Song 9.
        media = TestMedia.install(10);
        // setup runs create, start and resume, so the navigation host and its start screen exist
        // before the controller is looked up.
        activity = Robolectric.buildActivity(MainActivityBase.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Queues every song with index 0 current; playback is not running after this, since the
        // blur test's first tap is what starts it.
        MusicPlayerRemote.openQueue(0, MusicUtil.INSTANCE.getSongs(), false);
    }

    /**
     * Runs every main-looper task due within the span on Robolectric's paused clock, so fragment
     * transactions, delayed callbacks and dialogs are done before an assertion reads them.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int destination() {
        // Id of the graph node now shown; comparing it with R.id values checks where a click
        // navigated.
        return nav.getCurrentDestination().getId();
    }

    /**
     * Navigates from the current destination and waits 100 ms for the transaction, then returns
     * the host's primary navigation fragment, which is the screen just shown.
     */
    private Fragment open(int destination) {
        nav.navigate(destination);
        idle(100);
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Clicks, then gives the latest dialog. */
    private static AlertDialog click(View view) {
        view.performClick();
        idle(100);
        // ShadowDialog keeps the last dialog shown by any code, so a click that shows none returns
        // an older dialog or null; callers use this only after clicks that open an AlertDialog,
        // since another dialog type fails the cast.
        return latest();
    }

    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The next activity the start started of this type. */
    private Intent started(Class<?> type) {
        Intent intent;
        // Takes intents in the order the main activity launched them and drops any of another
        // type, so a later call cannot see the dropped ones; when none remains,
        // getNextStartedActivity gives null and the class check throws NullPointerException.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    /**
     * Looks the id up inside this screen's own layout, so ids shared by several player layouts
     * resolve to this screen's copy.
     */
    private static AlertDialog click(Fragment screen, int id) {
        return click(screen.requireView().findViewById(id));
    }

    @Test
    public void nowPlayingOpensTheChosenPlayer() {
        View button = activity.findViewById(R.id.now_playing_button);
        click(button);
        // With no now_playing_screen preference set, the button opens the adaptive player.
        assertEquals(R.id.adaptive_player_fragment, destination());
        // The choice is read at each click, so changing it between clicks sends the same button to
        // the peek player.
        prefs.putString("now_playing_screen", "peek").commit();
        click(button);
        assertEquals(R.id.peek_player_fragment, destination());
    }

    @Test
    public void queueButtonsToggleQueueAndHaptics() {
        // On these four players player_action toggles the queue; the blur, gradient and home
        // players give the same id other jobs, tested below.
        for (int destination : new int[]{R.id.adaptive_player_fragment, R.id.card_player_fragment, R.id.classic_player_fragment, R.id.peek_player_fragment}) {
            Fragment screen = open(destination);
            click(screen, R.id.player_action);
            View view = screen.requireView();
            ListView queue = view.findViewById(R.id.player_queue);
            assertEquals(View.VISIBLE, queue.getVisibility());
            // Position 9 of the ten queued songs, showing that the list is filled from the queue
            // and not only made visible.
            assertEquals("Song 9", queue.getItemAtPosition(9));
            // 1 is HapticFeedbackConstants.VIRTUAL_KEY; Robolectric reports -1 when no feedback
            // was performed, as checked after haptics are disabled.
            assertEquals(1, shadowOf(view).lastHapticFeedbackPerformed());
            click(screen, R.id.player_action);
            assertEquals(View.GONE, queue.getVisibility());
        }
        // Read when the handler runs, so the next tap on a freshly opened player gives no
        // feedback.
        prefs.putBoolean("disable_haptics", true).commit();
        Fragment peek = open(R.id.peek_player_fragment);
        click(peek, R.id.player_action);
        assertEquals(-1, shadowOf(peek.requireView()).lastHapticFeedbackPerformed());
    }

    @Test
    public void blurButtonPlaysAndPauses() {
        Fragment blur = open(R.id.blur_player_fragment);
        click(blur, R.id.player_action);
        // The first tap starts playback of the queue from setup, and the second pauses it.
        assertTrue(MusicPlayerRemote.isPlaying());
        click(blur, R.id.player_action);
        assertFalse(MusicPlayerRemote.isPlaying());
    }

    @Test
    public void gradientSavesQueueAsPlaylist() {
        Fragment gradient = open(R.id.gradient_player_fragment);
        // Here player_action opens a naming dialog whose custom view holds the text field as its
        // first child.
        AlertDialog dialog = click(gradient, R.id.player_action);
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText("Queue");
        // -1 is DialogInterface.BUTTON_POSITIVE; -2 and -3, used below, are the negative and
        // neutral buttons.
        click(dialog.getButton(-1));
        PlaylistStore store = new PlaylistStore(activity);
        // The saved queue becomes the only playlist, with id 1, and holds all ten songs in queue
        // order.
        assertEquals("{1=Queue}", store.getPlaylists().toString());
        assertEquals("Song 9", store.getSongs(1).get(9).title);
    }

    @Test
    public void homePlayerGoesBack() {
        // On the home player the same id navigates back to home instead of toggling anything.
        click(open(R.id.home_player_fragment), R.id.player_action);
        assertEquals(R.id.home_fragment, destination());
    }

    @Test
    public void coverLongPressAndClose() {
        View cover = open(R.id.classic_player_fragment).requireView().findViewById(R.id.player_image);
        List<View> clicked = new ArrayList<>();
        // Records clicks; the assertion below shows that a bare ACTION_DOWN already yields one
        // click, before any ACTION_UP.
        cover.setOnClickListener(clicked::add);
        assertTrue(cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertEquals(List.of(cover), clicked);
        // No ACTION_UP follows, so after a second of held press the long-press path opens the
        // cover dialog and cover 0 reports as shown.
        idle(1000);
        AlertDialog dialog = latest();
        assertTrue(dialog.isShowing() && AlbumCoverStore.isShown(0));
        // The positive button both dismisses the dialog and clears the shown state of cover 0.
        click(dialog.getButton(-1));
        assertFalse(dialog.isShowing() || AlbumCoverStore.isShown(0));
        assertEquals(1, shadowOf(cover).lastHapticFeedbackPerformed());
    }

    @Test
    public void sleepTimerChoiceTaps() {
        SleepTimerDialog timer = new SleepTimerDialog();
        timer.show(activity.getSupportFragmentManager(), null);
        idle(100);
        // Taps the first minute choice; the feedback lands on the dialog window's decor view, not
        // on the radio button.
        click(((RadioGroup) timer.dialog.findViewById(R.id.sleep_timer_minutes)).getChildAt(0));
        assertEquals(1, shadowOf(timer.dialog.getWindow().getDecorView()).lastHapticFeedbackPerformed());
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    /** Title, message size (sp) from the setting, both buttons in the accent colour. */
    private void assertStyled(AlertDialog dialog, String title, float size) {
        assertEquals(title, title(dialog));
        // Size in sp times scaledDensity gives pixels, the unit getTextSize returns; the 0.01
        // allows for float rounding.
        assertEquals(size * activity.getResources().getDisplayMetrics().scaledDensity, ((TextView) dialog.findViewById(android.R.id.message)).getTextSize(), 0.01);
        int accent = ButtonUtil.getAccentColor(dialog.getContext());
        assertEquals(accent, dialog.getButton(-1).getCurrentTextColor());
        assertEquals(accent, dialog.getButton(-2).getCurrentTextColor());
    }

    @Test
    public void backupAndRestoreNewest() {
        // dialog_text_size is stored as a string; black_theme on is the state the first backup
        // captures.
        prefs.putString("dialog_text_size", "20").putBoolean("black_theme", true).commit();
        BackupFragment backup = (BackupFragment) open(R.id.backup_fragment);
        AlertDialog dialog = click(backup, R.id.backup_button);
        assertStyled(dialog, "Backup", 20);
        click(dialog.getButton(-1));
        // The second backup is taken with black theme off, so it is the newest one.
        prefs.putBoolean("black_theme", false).commit();
        click(click(backup, R.id.backup_button).getButton(-1));
        prefs.putBoolean("black_theme", true).commit();
        // The negative button of the same dialog restores the newest backup, which turns black
        // theme off again although it was just set on.
        click(click(backup, R.id.backup_button).getButton(-2));
        assertFalse(AppPreferences.isBlackTheme());
        // Restoring leaves both backup files in place.
        assertEquals(2, backup.getBackupDir().list().length);
    }

    @Test
    public void deleteBackupsAsksFirst() {
        prefs.putString("dialog_text_size", "13").commit();
        BackupFragment backup = (BackupFragment) open(R.id.backup_fragment);
        click(click(backup, R.id.backup_button).getButton(-1));
        // The delete dialog asks first: its negative button keeps the single backup and its
        // positive button removes all of them.
        AlertDialog dialog = click(backup, R.id.delete_backups_button);
        assertStyled(dialog, "Delete backups", 13);
        click(dialog.getButton(-2));
        assertEquals(1, backup.getBackupDir().list().length);
        click(click(backup, R.id.delete_backups_button).getButton(-1));
        assertEquals(0, backup.getBackupDir().list().length);
    }

    @Test
    public void settingsBackGoesHome() {
        Fragment settings = open(R.id.settings_fragment);
        // Clicks the first child of the toolbar's first child; the assertion shows this returns to
        // home.
        ViewGroup toolbar = (ViewGroup) ((ViewGroup) settings.requireView().findViewById(R.id.toolbar)).getChildAt(0);
        toolbar.getChildAt(0).performClick();
        idle(100);
        assertEquals(R.id.home_fragment, destination());
    }

    @Test
    public void permissionAndAppSettings() {
        // Built from the intent the main activity started at setup, so it gets the extras a real
        // launch would carry.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, started(PermissionActivity.class)).setup().get();
        activity.findViewById(R.id.permission_grant).performClick();
        // The grant button requests permissions with request code 100.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.findViewById(R.id.permission_settings).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Action and data are joined in one string so a single assertion checks both; the data is
        // a package: URI naming the app.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:com.ttop.app.apex", intent.getAction() + " " + intent.getData());
    }

    /** The media store also keeping an inserted image, in the cache. */
    public static class ImageMedia extends TestMedia {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns a fixed row id without storing the values, so every insert gets the uri with
            // /1 appended.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every uri maps to the one cache file named image, opened in the requested mode, so
            // the bytes a caller writes can be checked afterwards.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "image"), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Test
    public void shareStoresAndSendsCard() {
        // Registers the provider under the media authority that MediaStore uris use, so the share
        // screen's insert and write reach ImageMedia.
        Robolectric.setupContentProvider(ImageMedia.class, "media");
        click(open(R.id.adaptive_player_fragment), R.id.player_share);
        ShareInstagramStory activity = Robolectric.buildActivity(ShareInstagramStory.class, started(ShareInstagramStory.class)).setup().get();
        // The card shows the current song, index 0 of the queue.
        assertEquals("Song 0", activity.binding.title.getText().toString());
        activity.findViewById(R.id.share_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " image/*", intent.getAction() + " " + intent.getType());
        // The stream points at the row that insert returned.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), intent.getParcelableExtra(Intent.EXTRA_STREAM));
        // A non-empty cache file shows the card image was written through openFile.
        assertTrue(new File(activity.getCacheDir(), "image").length() > 0);
    }

    @Test
    public void tagEditorSavesTags() throws Exception {
        File file = File.createTempFile("song", ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each pass writes the four given bytes and then 413 zero bytes, 417 bytes per frame,
            // which the tag library must be able to read back as audio.
            for (int i = 0; i < 10; i++) {
                out.write(new byte[]{-1, -5, -112, 100});
                out.write(new byte[413]);
            }
        }
        // Song 0's file: ten MPEG frames.
        file.deleteOnExit();
        // Index 6 of Song 0's row gets the temp file's path, so the tag editor opened for the
        // current song edits this file.
        media.rows.get(0)[6] = file.getPath();
        // Song 0 is current, so editing tags from the player targets it.
        click(open(R.id.adaptive_player_fragment), R.id.player_edit_tags);
        SongTagEditorActivity activity = Robolectric.buildActivity(SongTagEditorActivity.class, started(SongTagEditorActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.tag_title)).setText("T");
        ((EditText) activity.findViewById(R.id.tag_artist)).setText("Ar");
        ((EditText) activity.findViewById(R.id.tag_album)).setText("Al");
        activity.findViewById(R.id.tag_save).performClick();
        // Reads the file back from disk, so the check covers what was written rather than the
        // editor's fields.
        org.jaudiotagger.tag.Tag tag = AudioFileIO.read(file).getTag();
        assertEquals("T Ar Al", tag.getFirst(FieldKey.TITLE) + " " + tag.getFirst(FieldKey.ARTIST) + " " + tag.getFirst(FieldKey.ALBUM));
    }

    @Test
    public void introPagesThenFinishes() {
        AppIntroBase intro = Robolectric.buildActivity(AppIntroBase.class, started(AppIntroBase.class)).setup().get();
        Button next = intro.findViewById(R.id.intro_next);
        next.performClick();
        next.performClick();
        // After two taps the pager is on index 2 and the button reads Done; the third tap finishes
        // the intro instead of paging.
        assertEquals(2, intro.pagerController.viewPager.getCurrentItem());
        assertEquals("Done", next.getText().toString());
        next.performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void errorDetailsDialog() {
        // Extras keyed by the crash library's names: a default config, and a stack trace whose
        // text the dialog must show.
        Intent intent = new Intent().putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get())
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "IllegalStateException: boom");
        DefaultErrorActivity error = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();
        error.findViewById(R.id.customactivityoncrash_error_activity_more_info_button).performClick();
        AlertDialog dialog = latest();
        assertEquals("Error details", title(dialog));
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("boom"));
        // Message at 12 sp, converted to pixels as in assertStyled.
        assertEquals(12 * error.getResources().getDisplayMetrics().scaledDensity, message.getTextSize(), 0.01);
        // -3 is the neutral button, labelled to restart the app.
        assertEquals("Restart app", dialog.getButton(-3).getText().toString());
    }
}
