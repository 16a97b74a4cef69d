/*
 * Routes taps from many screens through one View.OnClickListener: each instance holds an integer
 * action chosen when it is built and a target object, and onClick switches on the action, casts
 * the target to the type that branch expects and calls into it. The branches are independent. They
 * cover a crash-report dialog, search and home navigation, playback queue changes, a backup
 * dialog, permission requests, haptic feedback and intro paging. No state is shared between
 * instances, and each click is handled by one branch.
 */
package app.ui.listeners;

import app.ui.fragments.search.MainActivityBase;
import app.ui.dialogs.AlbumDialogs;
import app.ui.backup.BackupDialogListener;
import app.ui.backup.RestoreDialogListener;
import com.ttop.app.apex.ui.activities.PermissionActivity;
import app.util.AppUtils;
import androidx.core.os.BundleKt;
import app.ui.theme.ButtonUtil;
import androidx.navigation.Navigation;
import app.settings.FeedbackSettings;
import app.tasks.ClickDelayTask;
import app.crash.CrashReport;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.ttop.app.apex.R;
import com.ttop.app.apex.adapter.song.PlaylistSongAdapter;
import com.ttop.app.apex.dialogs.SleepTimerDialog;
import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.model.Album;
import com.ttop.app.apex.model.Artist;
import com.ttop.app.apex.service.MusicService;
import com.ttop.app.apex.ui.fragments.albums.AlbumDetailsFragment;
import com.ttop.app.apex.ui.fragments.artists.AbsArtistDetailsFragment;
import com.ttop.app.apex.ui.fragments.backup.BackupFragment;
import com.ttop.app.apex.ui.fragments.base.AbsRecyclerViewFragment;
import com.ttop.app.apex.ui.fragments.genres.GenreDetailsFragment;
import com.ttop.app.apex.ui.fragments.home.HomeFragment;
import com.ttop.app.apex.ui.fragments.player.blur.BlurPlayerFragment;
import com.ttop.app.apex.ui.fragments.playlists.PlaylistDetailsFragment;
import com.ttop.app.apex.ui.fragments.search.SearchFragment;
import com.ttop.app.apex.util.MusicUtil;
import com.ttop.app.appintro.AppIntroBase;

import java.util.List;

import kotlin.Pair;

import app.ui.pager.PagerController;

/**
 * Click listener shared by several screens; {@code action} selects the handler
 * and {@code target} is the object that handler works on.
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch. Values 0 to 15 each have their own case, and any other value
     * falls through to the intro-paging default.
     */
    public final int action;

    /**
     * The object the chosen branch acts on. Its runtime type must match the cast in that branch,
     * or onClick throws ClassCastException. For example, action 12 needs a List and action 6 needs
     * an AlbumDetailsFragment.
     */
    public final Object target;

    /**
     * Stores the pair unchecked. A mismatch between action and target only shows up on the first
     * click.
     */
    public ClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns instead of breaking, so exactly one branch runs per click.
        switch (this.action) {
            case 0:
                final DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) this.target;
                final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(defaultErrorActivity);
                alertBuilder.setTitle(2131951883);
                // The crash report text comes from the error activity's own launching intent and
                // becomes the dialog message.
                String errorInformation = CrashReport.build(defaultErrorActivity, defaultErrorActivity.getIntent());
                alertBuilder.setMessage(errorInformation);
                alertBuilder.setPositiveButton(2131951879, null);
                alertBuilder.setNeutralButton(2131951881, new RestartClickListener(0, defaultErrorActivity));
                final AlertDialog alertDialog = alertBuilder.create();
                alertDialog.show();
                // The message TextView exists only after show(), so the lookup comes after it. The
                // null check covers a dialog layout without that view.
                final TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // Unit 0 is pixels, which matches getDimension returning a pixel value.
                    textView.setTextSize(0, defaultErrorActivity.getResources().getDimension(2131165377));
                }
                return;
            case 1:
                SearchFragment searchFragment2 = (SearchFragment) this.target;
                EditText editText = searchFragment2.editText;
                // The text is cleared and onTextCleared runs only when the field exists. With a
                // null field the click does nothing.
                if (searchFragment2.editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    searchFragment2.onTextCleared();
                }
                return;
            case 2:
                MainActivityBase mainActivity = (MainActivityBase) this.target;
                mainActivity.handleClick();
                return;
            case 3:
                HomeFragment homeNavFragment = (HomeFragment) this.target;
                // prepareForSearch runs on the HomeFragment found from the clicked view, which may
                // differ from the target used for the NavController below.
                HomeFragment parentHomeFragment = (HomeFragment) AppUtils.findFragment(view);
                parentHomeFragment.prepareForSearch();
                NavController navController = Navigation.findNavController(homeNavFragment.rootView);
                // Opens search with type 0. Case 11 opens the same destination with type 10.
                navController.navigate(R.id.search_fragment, BundleKt.bundleOf(new Pair("type", 0)), null, null);
                return;
            case 4:
                SleepTimerDialog sleepTimerDialog = (SleepTimerDialog) this.target;
                // Only vibrates when haptic feedback is enabled. A null window or decor view skips
                // feedback silently.
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    Dialog timerDialog = sleepTimerDialog.dialog;
                    Window window = timerDialog.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            decorView.performHapticFeedback(1);
                        }
                    }
                }
                return;
            case 5:
                PermissionActivity permissionFragment = (PermissionActivity) this.target;
                String[] requestedPermissions = permissionFragment.permissions;
                // Request code 100 is the value the permission result callback will receive for
                // this request.
                ActivityCompat.requestPermissions(permissionFragment, requestedPermissions, 100);
                return;
            case 6:
                AlbumDetailsFragment albumDetailsFragment = (AlbumDetailsFragment) this.target;
                Album album = albumDetailsFragment.album;
                // Queues the album's songs from index 0, passing true for the final flag.
                MusicPlayerRemote.openQueue(0, album.getSongs(), true);
                return;
            case 7:
                com.ttop.app.apex.ui.fragments.artists.AbsArtistDetailsFragment absArtistDetailsFragment = (com.ttop.app.apex.ui.fragments.artists.AbsArtistDetailsFragment) this.target;
                Artist artist = absArtistDetailsFragment.artist;
                // Same as case 6 but uses the artist's sorted song list.
                MusicPlayerRemote.openQueue(0, artist.getSortedSongs(), true);
                return;
            case 8:
                BackupFragment backupFragment = (BackupFragment) this.target;
                final AlertDialog.Builder builder = new AlertDialog.Builder(backupFragment.requireContext());
                final String string = backupFragment.getString(2131951742);
                builder.setTitle(string);
                builder.setMessage(backupFragment.getString(2131951743));
                // The positive button goes to BackupDialogListener and the negative one to
                // RestoreDialogListener, each built with its own action code and the same
                // fragment.
                builder.setPositiveButton(backupFragment.getString(2131951746), new BackupDialogListener(4, backupFragment));
                final String string2 = backupFragment.getString(2131951741);
                final RestoreDialogListener restoreListener = new RestoreDialogListener(5, backupFragment);
                builder.setNegativeButton(string2, restoreListener);
                final AlertDialog dialog = builder.create();
                // show() must come before findViewById and getButton, since the dialog's views and
                // buttons are not created until then.
                dialog.show();
                AlbumDialogs.applyTheme(dialog);
                final TextView text_size = dialog.findViewById(android.R.id.message);
                // Message text size follows the dialog text size setting
                final String textSize = FeedbackSettings.getDialogTextSize();
                // A null setting keeps the default size. Any value other than "12" through "24"
                // matches no case and also keeps it. setTextSize(float) interprets the number as
                // scaled pixels, so "16" gives 16sp.
                if (textSize != null) {
                    switch (textSize) {
                        case "12":
                            text_size.setTextSize(12);
                            break;
                        case "13":
                            text_size.setTextSize(13);
                            break;
                        case "14":
                            text_size.setTextSize(14);
                            break;
                        case "15":
                            text_size.setTextSize(15);
                            break;
                        case "16":
                            text_size.setTextSize(16);
                            break;
                        case "17":
                            text_size.setTextSize(17);
                            break;
                        case "18":
                            text_size.setTextSize(18);
                            break;
                        case "19":
                            text_size.setTextSize(19);
                            break;
                        case "20":
                            text_size.setTextSize(20);
                            break;
                        case "21":
                            text_size.setTextSize(21);
                            break;
                        case "22":
                            text_size.setTextSize(22);
                            break;
                        case "23":
                            text_size.setTextSize(23);
                            break;
                        case "24":
                            text_size.setTextSize(24);
                            break;
                    }
                }
                // -1 and -2 are the positive and negative button ids, so both buttons get the
                // accent text color.
                Button b1 = dialog.getButton(-1);
                ButtonUtil.applyAccentTextColor(b1);
                Button b2 = dialog.getButton(-2);
                ButtonUtil.applyAccentTextColor(b2);
                return;
            case 9:
                AbsRecyclerViewFragment absRecyclerViewFragment = (AbsRecyclerViewFragment) this.target;
                // The flag is set before navigating so the display-mode destination can read it
                // once it opens.
                FeedbackSettings.setDisplayModeRequested(true);
                AppUtils.findNavController(absRecyclerViewFragment).navigate(R.id.action_genre_displayMode, null, absRecyclerViewFragment.getNavOptions(), null);
                return;
            case 10:
                GenreDetailsFragment genreDetailsFragment = (GenreDetailsFragment) this.target;
                FragmentActivity requireActivity = genreDetailsFragment.requireActivity();
                // Goes back through the activity's dispatcher, so any registered back callbacks
                // run as for a system back press.
                requireActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 11:
                HomeFragment homeFragment = (HomeFragment) this.target;
                NavController homeFragmentNavController = AppUtils.findNavController(homeFragment);
                homeFragmentNavController.navigate(R.id.search_fragment, BundleKt.bundleOf(new Pair("type", 10)), null, null);
                // onSearchOpened runs after navigate has been requested, not before.
                homeFragment.onSearchOpened();
                return;
            case 12:
                List songs = (List) this.target;
                // The view stays unclickable until the ClickDelayTask posted 500 ms later runs, so
                // repeated taps in that window are ignored.
                view.setClickable(false);
                view.postDelayed(new ClickDelayTask(16, view), 500);
                if (MusicPlayerRemote.isPlaying()) {
                    MusicPlayerRemote.pauseSong();
                }
                // Loads all songs from MusicUtil as a fresh queue without starting playback. Any
                // playing song was paused just before.
                MusicPlayerRemote.startQueue(MusicUtil.INSTANCE.getSongs(), false);
                // Takes the first eight songs of the target list, indices 0 to 7. The list must
                // hold at least eight entries, or subList throws IndexOutOfBoundsException.
                List newList = songs.subList(0,8);
                String message;
                // Queue insertion and the toast only happen when the service is connected. The
                // move and play calls below run either way.
                if (MusicPlayerRemote.musicService != null) {
                    if (!MusicPlayerRemote.getPlayingQueue().isEmpty()) {
                        MusicService musicService = MusicPlayerRemote.musicService;
                        if (musicService != null) {
                            // Inserts right after the current song in both the playing and
                            // original queues, so they stay aligned. At position 3, the eight
                            // songs land at indices 4 through 11.
                            int insertPosition = MusicPlayerRemote.getPosition() + 1;
                            musicService.playingQueue.addAll(insertPosition, newList);
                            musicService.originalPlayingQueue.addAll(insertPosition, newList);
                            // The broadcast-style change notice tells listeners the queue contents
                            // moved.
                            musicService.notifyChange("com.ttop.app.apex.queuechanged");
                        }
                    } else {
                        // With an empty queue, the eight songs become the whole queue, starting at
                        // index 0 without autoplay.
                        MusicPlayerRemote.openQueue(0, newList, false);
                    }
                    // Picks the singular string for one song, otherwise the plural one formatted
                    // with the count.
                    if (newList.size() == 1) {
                        Context context = MusicPlayerRemote.musicService;
                        message = context.getResources().getString(2131951701);
                    } else {
                        Context context2 = MusicPlayerRemote.musicService;
                        message = context2.getResources().getString(2131951702, Integer.valueOf(newList.size()));
                    }
                    Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
                }
                // After any insertion, the song at index 0 is moved to index 9 and playback starts
                // from index 0.
                MusicPlayerRemote.moveSong(0, 9);
                MusicPlayerRemote.playSongAt(0);
                return;
            case 13:
                BlurPlayerFragment blurPlayerFragment = (BlurPlayerFragment) this.target;
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    // Haptic feedback uses the fragment's root view and is skipped when disabled.
                    // The control action runs regardless.
                    blurPlayerFragment.requireView().performHapticFeedback(1);
                }
                blurPlayerFragment.getPlayerControls().performAction();
                return;
            case 14:
                PlaylistDetailsFragment playlistDetailsFragment = (PlaylistDetailsFragment) this.target;
                PlaylistSongAdapter adapter = playlistDetailsFragment.playlistSongAdapter;
                // Plays the adapter's current song list, so the queue reflects the order and
                // filtering the adapter shows.
                MusicPlayerRemote.startQueue(adapter.songs, true);
                return;
            case 15:
                SearchFragment searchFragment = (SearchFragment) this.target;
                searchFragment.handleSearchAction();
                return;
            default:
                // Every action outside 0 to 15 lands here, so the target must be an AppIntroBase
                // for those values.
                AppIntroBase appIntroBase = (AppIntroBase) this.target;
                appIntroBase.beforePageAction();
                PagerController pagerController = appIntroBase.pagerController;
                // The page action gets the ViewPager's current item index, bracketed by the before
                // and after hooks in that order.
                appIntroBase.onPageAction(pagerController.viewPager.getCurrentItem());
                appIntroBase.afterPageAction();
                return;
        }
    }
}
