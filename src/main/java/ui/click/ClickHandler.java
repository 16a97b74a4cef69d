/*
 * Routes a click to one of many UI actions, chosen by an integer code fixed at construction, and
 * applies it to a target object. onClick reads action and target once and casts target to the type
 * that code expects. The branch then starts playback, shares an image, opens system settings,
 * shows a dialog, navigates, or clears search state. Codes 0 to 16 each have their own branch.
 * Every other value, negative ones included, falls to the default branch, which treats target as a
 * SettingsFragment. A code paired with a target of another type fails with ClassCastException on
 * the first click, not at construction.
 */
package ui.click;

import app.binding.FragmentSearchBinding;
import app.binding.ShapedCardBinding;

import app.ui.dialogs.AlbumDialogs;

import checks.NullChecks;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewKt;

import com.ttop.app.apex.adapter.song.HeaderSongAdapter;
import com.ttop.app.apex.adapter.song.SongAdapter;
import com.ttop.app.apex.dialogs.CreatePlaylistDialog;
import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.model.Album;
import com.ttop.app.apex.model.Artist;
import com.ttop.app.apex.ui.activities.ShareInstagramStory;
import com.ttop.app.apex.ui.activities.tageditor.AbsTagEditorActivity;
import com.ttop.app.apex.ui.fragments.albums.AlbumDetailsFragment;
import com.ttop.app.apex.ui.fragments.artists.AbsArtistDetailsFragment;
import com.ttop.app.apex.ui.fragments.backup.BackupFragment;
import com.ttop.app.apex.ui.fragments.folder.FoldersFragment;
import com.ttop.app.apex.ui.fragments.home.HomeFragment;
import com.ttop.app.apex.ui.fragments.other.DetailListFragment;
import com.ttop.app.apex.ui.fragments.player.adaptive.AdaptiveFragment;
import com.ttop.app.apex.ui.fragments.player.card.CardFragment;
import com.ttop.app.apex.ui.fragments.player.classic.ClassicPlayerFragment;
import com.ttop.app.apex.ui.fragments.player.gradient.GradientPlayerFragment;
import com.ttop.app.apex.ui.fragments.player.home.HomePlayerFragment;
import com.ttop.app.apex.ui.fragments.player.peek.PeekPlayerFragment;
import com.ttop.app.apex.ui.fragments.search.SearchFragment;
import com.ttop.app.apex.ui.fragments.settings.SettingsFragment;

import app.ui.theme.ButtonUtil;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.CancelListener;
import app.settings.FeedbackSettings;
import com.ttop.app.apex.ui.activities.PermissionActivity;
import androidx.core.os.BundleKt;
import com.ttop.app.apex.adapter.SearchAdapter;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.EmptyList;

/** Shared click listener; {@code action} selects the behaviour for {@code target}. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Branch selector for onClick. It is final, so one instance performs the same action on every
     * click.
     */
    public final int action;
    /**
     * Object the chosen branch acts on. Its runtime type must match the cast in that branch; for
     * example, action 8 needs a HomeFragment and action 13 a GradientPlayerFragment.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a mismatched pair only shows up when onClick
     * casts target.
     */
    public ClickHandler(int init_action, Object init_target) {
        this.action = init_action;
        this.target = init_target;
    }

    /**
     * Every branch ends in return or throw, so no case falls through into the next one.
     */
    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The target must be a HeaderSongAdapter even though it is held as a SongAdapter.
                // Its whole dataSet is handed over for playback, starting at index 0.
                SongAdapter songAdapter = (HeaderSongAdapter) obj;
                NullChecks.checkParameter("this$0", songAdapter);
                MusicPlayerRemote.playSongsAt(0, songAdapter.dataSet, true);
                return;
            case 1:
                ShareInstagramStory shareInstagramStory = (ShareInstagramStory) obj;
                NullChecks.checkParameter("this$0", shareInstagramStory);
                ContentResolver contentResolver = shareInstagramStory.getContentResolver();
                ShapedCardBinding shapedCardBinding = shareInstagramStory.binding;
                if (shapedCardBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    // If throwUninitialized returns instead of throwing, throw null still stops
                    // here with a NullPointerException, so a missing binding never reaches the
                    // drawing below. Actions 4, 5 and 16 end the same way.
                    throw null;
                }
                LinearLayout linearLayout = (LinearLayout) shapedCardBinding.list;
                NullChecks.checkExpression("mainContent", linearLayout);
                // Renders the current layout into an ARGB_8888 bitmap and inserts it into the
                // device image store. insertImage gives back a content URI as a string, or null if
                // the insert fails, and the next check runs before that string is parsed.
                String insertImage = MediaStore.Images.Media.insertImage(contentResolver, ViewKt.drawToBitmap(linearLayout, Bitmap.Config.ARGB_8888), shareInstagramStory.getString(2131951894), null);
                NullChecks.checkExpression("insertImage(...)", insertImage);
                Uri parse = Uri.parse(insertImage);
                NullChecks.checkParameter("uri", parse);
                // Shares the stored image through a generic send intent, so the user picks the
                // receiving app. The stream extra carries the URI parsed above.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", parse);
                shareInstagramStory.startActivity(intent, null);
                return;
            case 2:
                Context permissionActivity = (PermissionActivity) obj;
                NullChecks.checkParameter("this$0", permissionActivity);
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds a URI of the form package:<this app's package name>, which makes the
                // application details settings screen open on this app.
                intent2.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                permissionActivity.startActivity(intent2);
                return;
            case 3:
                AbsTagEditorActivity absTagEditorActivity = (AbsTagEditorActivity) obj;
                NullChecks.checkParameter("this$0", absTagEditorActivity);
                absTagEditorActivity.save();
                return;
            case 4:
                AlbumDetailsFragment albumDetailsFragment = (AlbumDetailsFragment) obj;
                NullChecks.checkParameter("this$0", albumDetailsFragment);
                Album album = albumDetailsFragment.album;
                // Plays all of the album's songs. If the album field was never set, the branch
                // throws instead of playing nothing. Action 5 does the same with the artist's
                // songs.
                if (album != null) {
                    MusicPlayerRemote.playSongs(album.getSongs(), true);
                    return;
                }
                NullChecks.throwUninitialized("album");
                throw null;
            case 5:
                AbsArtistDetailsFragment absArtistDetailsFragment = (AbsArtistDetailsFragment) obj;
                NullChecks.checkParameter("this$0", absArtistDetailsFragment);
                Artist artist = absArtistDetailsFragment.artist;
                if (artist != null) {
                    MusicPlayerRemote.playSongs(artist.getSongs(), true);
                    return;
                }
                NullChecks.throwUninitialized("artist");
                throw null;
            case 6:
                BackupFragment backupFragment = (BackupFragment) obj;
                NullChecks.checkParameter("this$0", backupFragment);
                // Confirmation dialog. Its positive button hands the fragment to
                // DialogClickListener with code 6, and its negative button uses CancelListener
                // with code 1.
                AlertDialog.Builder builder = new AlertDialog.Builder(backupFragment.requireContext());
                builder.setTitle(2131952362);
                builder.setMessage(2131952363);
                builder.setPositiveButton(2131952495, new DialogClickListener(6, backupFragment));
                builder.setNegativeButton(2131952193, new CancelListener(1));
                AlertDialog dialog = builder.create();
                // show must run before findViewById and getButton below, because an AlertDialog
                // only builds its content view when it is first shown; earlier calls would return
                // null.
                dialog.show();
                AlbumDialogs.applyTheme(dialog);
                TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                String fontSize = FeedbackSettings.getDialogTextSize();
                // Apply the configured font size to the dialog message.
                if (fontSize != null) {
                    // Switches on hashCode first and then confirms with equals, since different
                    // strings can share a hash. For "12" the hash is 49 * 31 + 50 = 1569, and for
                    // "20" it is 50 * 31 + 48 = 1598, which is why the labels jump after 1576. A
                    // null setting, or a value such as "11" or "25", matches no branch and leaves
                    // the default text size.
                    switch (fontSize.hashCode()) {
                        case 1569:
                            if (fontSize.equals("12")) {
                                // findViewById can return null, so the message view is checked
                                // before each resize.
                                NullChecks.checkNotNull(textView);
                                textView.setTextSize(12.0f);
                                break;
                            } else {
                                break;
                            }
                        case 1570:
                            if (fontSize.equals("13")) {
                                NullChecks.checkNotNull(textView);
                                textView.setTextSize(13.0f);
                                break;
                            } else {
                                break;
                            }
                        case 1571:
                            if (fontSize.equals("14")) {
                                NullChecks.checkNotNull(textView);
                                textView.setTextSize(14.0f);
                                break;
                            } else {
                                break;
                            }
                        case 1572:
                            if (fontSize.equals("15")) {
                                NullChecks.checkNotNull(textView);
                                textView.setTextSize(15.0f);
                                break;
                            } else {
                                break;
                            }
                        case 1573:
                            if (fontSize.equals("16")) {
                                NullChecks.checkNotNull(textView);
                                textView.setTextSize(16.0f);
                                break;
                            } else {
                                break;
                            }
                        case 1574:
                            if (fontSize.equals("17")) {
                                NullChecks.checkNotNull(textView);
                                textView.setTextSize(17.0f);
                                break;
                            } else {
                                break;
                            }
                        case 1575:
                            if (fontSize.equals("18")) {
                                NullChecks.checkNotNull(textView);
                                textView.setTextSize(18.0f);
                                break;
                            } else {
                                break;
                            }
                        case 1576:
                            if (fontSize.equals("19")) {
                                NullChecks.checkNotNull(textView);
                                textView.setTextSize(19.0f);
                                break;
                            } else {
                                break;
                            }
                        case 1598:
                            if (fontSize.equals("20")) {
                                NullChecks.checkNotNull(textView);
                                textView.setTextSize(20.0f);
                                break;
                            } else {
                                break;
                            }
                        case 1599:
                            if (fontSize.equals("21")) {
                                NullChecks.checkNotNull(textView);
                                textView.setTextSize(21.0f);
                                break;
                            } else {
                                break;
                            }
                        case 1600:
                            if (fontSize.equals("22")) {
                                NullChecks.checkNotNull(textView);
                                textView.setTextSize(22.0f);
                                break;
                            } else {
                                break;
                            }
                        case 1601:
                            if (fontSize.equals("23")) {
                                NullChecks.checkNotNull(textView);
                                textView.setTextSize(23.0f);
                                break;
                            } else {
                                break;
                            }
                        case 1602:
                            if (fontSize.equals("24")) {
                                NullChecks.checkNotNull(textView);
                                textView.setTextSize(24.0f);
                                break;
                            } else {
                                break;
                            }
                    }
                }
                // -1 and -2 are the dialog's positive and negative button slots. Both buttons
                // exist because both were set on the builder, and both get the accent text color
                // after the theme is applied.
                Button positiveButton = dialog.getButton(-1);
                NullChecks.checkExpression("getButton(...)", positiveButton);
                ButtonUtil.applyAccentTextColor(positiveButton);
                Button negativeButton = dialog.getButton(-2);
                NullChecks.checkExpression("getButton(...)", negativeButton);
                ButtonUtil.applyAccentTextColor(negativeButton);
                return;
            case 7:
                FoldersFragment foldersFragment = (FoldersFragment) obj;
                NullChecks.checkParameter("this$0", foldersFragment);
                // The flag is stored before navigate is called, so it is already set when the
                // navigation runs.
                FeedbackSettings.setFolderRoot(true);
                // Navigates to a fixed destination with the fragment's own navigation extras and
                // no argument bundle.
                AppUtils.findNavController(foldersFragment).navigate(2131361947, null, foldersFragment.getNavExtras(), null);
                return;
            case 8:
                HomeFragment homeFragment = (HomeFragment) obj;
                NullChecks.checkParameter("this$0", homeFragment);
                homeFragment.getAdapter().refresh();
                return;
            case 9:
                DetailListFragment detailListFragment = (DetailListFragment) obj;
                NullChecks.checkParameter("this$0", detailListFragment);
                // Goes through the back-pressed dispatcher, so any registered back callbacks get
                // to handle it. Action 14 and the default branch do the same.
                detailListFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 10:
                AdaptiveFragment adaptiveFragment = (AdaptiveFragment) obj;
                NullChecks.checkParameter("this$0", adaptiveFragment);
                // Haptic feedback is skipped only when the setting reports it disabled; the queue
                // toggle below runs either way. Actions 11, 12 and 15 repeat this pattern for
                // their own player fragments.
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    // requireView throws IllegalStateException when the fragment has no view, so
                    // this branch needs the fragment's view to exist.
                    adaptiveFragment.requireView().performHapticFeedback(1);
                }
                adaptiveFragment.getPlayerController().toggleQueue();
                return;
            case 11:
                CardFragment cardFragment = (CardFragment) obj;
                NullChecks.checkParameter("this$0", cardFragment);
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    cardFragment.requireView().performHapticFeedback(1);
                }
                cardFragment.getPlayerController().toggleQueue();
                return;
            case 12:
                ClassicPlayerFragment classicPlayerFragment = (ClassicPlayerFragment) obj;
                NullChecks.checkParameter("this$0", classicPlayerFragment);
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    classicPlayerFragment.requireView().performHapticFeedback(1);
                }
                classicPlayerFragment.getPlayerController().toggleQueue();
                return;
            case 13:
                GradientPlayerFragment gradientPlayerFragment = (GradientPlayerFragment) obj;
                NullChecks.checkParameter("this$0", gradientPlayerFragment);
                // Copies the playing queue into a new list, so later changes to the queue list do
                // not alter the songs handed to the dialog.
                ArrayList arrayList = new ArrayList(MusicPlayerRemote.getPlayingQueue());
                CreatePlaylistDialog createPlaylistDialog = new CreatePlaylistDialog();
                // The copy reaches the dialog as its extra_songs argument. The ADD_TO_PLAYLIST
                // string below is the tag the dialog gets in the child fragment manager.
                createPlaylistDialog.setArguments(BundleKt.bundleOf(new Pair("extra_songs", arrayList)));
                createPlaylistDialog.show(gradientPlayerFragment.getChildFragmentManager(), "ADD_TO_PLAYLIST");
                return;
            case 14:
                HomePlayerFragment homePlayerFragment = (HomePlayerFragment) obj;
                NullChecks.checkParameter("this$0", homePlayerFragment);
                homePlayerFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 15:
                PeekPlayerFragment peekPlayerFragment = (PeekPlayerFragment) obj;
                NullChecks.checkParameter("this$0", peekPlayerFragment);
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    peekPlayerFragment.requireView().performHapticFeedback(1);
                }
                peekPlayerFragment.getPlayerController().toggleQueue();
                return;
            case 16:
                SearchFragment searchFragment = (SearchFragment) obj;
                NullChecks.checkParameter("this$0", searchFragment);
                FragmentSearchBinding fragmentSearchBinding = searchFragment.binding;
                NullChecks.checkNotNull(fragmentSearchBinding);
                TextView textView2 = fragmentSearchBinding.searchView;
                NullChecks.checkExpression("searchView", textView2);
                textView2.setText(null);
                SearchAdapter searchAdapter = searchFragment.adapter;
                if (searchAdapter != null) {
                    // Replaces the results with the shared empty list and notifies the adapter, so
                    // no results remain after the field is cleared. A missing adapter throws
                    // instead.
                    EmptyList list = EmptyList.INSTANCE;
                    NullChecks.checkParameter("dataSet", list);
                    searchAdapter.dataSet = list;
                    searchAdapter.notifyDataChanged();
                    return;
                }
                NullChecks.throwUninitialized("searchAdapter");
                throw null;
            default:
                // Reached for every action without its own case, so a new code added without a
                // case lands here and casts target to SettingsFragment.
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                NullChecks.checkParameter("this$0", settingsFragment);
                settingsFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
