package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.ttop.app.apex.R;
import com.ttop.app.apex.TestMedia;
import com.ttop.app.apex.ui.fragments.backup.BackupFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.fragments.search.MainActivityBase;
import app.ui.listeners.ClickListener;
import app.ui.theme.ButtonUtil;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import prefs.AppPreferences;
import ui.click.ClickHandler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The backup screen's dialogs, the crash details dialog and the settings screen's back action. */
@RunWith(RobolectricTestRunner.class)
public class DialogScreensTest {
    private MainActivityBase activity;
    private NavController nav;
    private final SharedPreferences prefs = AppPreferences.sharedPreferences;

    @Before
    public void start() {
        TestMedia.install(0);
        activity = Robolectric.buildActivity(MainActivityBase.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private Fragment open(int destination) {
        nav.navigate(destination);
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static AlertDialog clickForDialog(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void clickButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Title, message size in sp and both buttons in the accent colour. */
    private void assertStyled(AlertDialog dialog, String title, float textSize) {
        assertEquals(title, ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(textSize * activity.getResources().getDisplayMetrics().scaledDensity, message.getTextSize(), 0.01);
        int accent = ButtonUtil.getAccentColor(dialog.getContext());
        assertEquals(accent, dialog.getButton(-1).getCurrentTextColor());
        assertEquals(accent, dialog.getButton(-2).getCurrentTextColor());
    }

    @Test
    public void backupDialogBacksUpAndRestoresTheNewest() {
        prefs.edit().putString("dialog_text_size", "20").putBoolean("black_theme", true).commit();
        BackupFragment backup = (BackupFragment) open(R.id.backup_fragment);
        AlertDialog dialog = clickForDialog(backup, R.id.backup_button);
        assertStyled(dialog, "Backup", 20);
        clickButton(dialog, -1);
        SystemClock.sleep(1000);
        prefs.edit().putBoolean("black_theme", false).putInt("count", 3).commit();
        clickButton(clickForDialog(backup, R.id.backup_button), -1);
        prefs.edit().clear().putBoolean("black_theme", true).commit();
        clickButton(clickForDialog(backup, R.id.backup_button), -2);
        assertFalse(AppPreferences.isBlackTheme());
        assertEquals(3, prefs.getInt("count", 0));
        assertEquals("20", prefs.getString("dialog_text_size", null));
        assertEquals(2, backup.getBackupDir().list().length);
    }

    @Test
    public void deleteBackupsAsksFirst() {
        prefs.edit().putString("dialog_text_size", "13").commit();
        BackupFragment backup = (BackupFragment) open(R.id.backup_fragment);
        clickButton(clickForDialog(backup, R.id.backup_button), -1);
        AlertDialog dialog = clickForDialog(backup, R.id.delete_backups_button);
        assertStyled(dialog, "Delete backups", 13);
        clickButton(dialog, -2);
        assertFalse(dialog.isShowing());
        assertEquals(1, backup.getBackupDir().list().length);
        clickButton(clickForDialog(backup, R.id.delete_backups_button), -1);
        assertEquals(0, backup.getBackupDir().list().length);
    }

    @Test
    public void errorDetailsDialogShowsTheCrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get())
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom");
        DefaultErrorActivity error = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();
        new ClickListener(0, error).onClick(error.findViewById(R.id.customactivityoncrash_error_activity_more_info_button));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(error.getString(R.string.customactivityoncrash_error_activity_error_details_title),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("boom"));
        assertEquals(error.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size), message.getTextSize(), 0.01);
        assertEquals(View.VISIBLE, dialog.getButton(-3).getVisibility());
    }

    @Test
    public void settingsBackActionReturnsHome() {
        Fragment settings = open(R.id.settings_fragment);
        new ClickHandler(17, settings).onClick(settings.requireView().findViewById(R.id.toolbar));
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.home_fragment, nav.getCurrentDestination().getId());
    }
}
