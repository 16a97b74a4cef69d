/*
 * Drives the app's library screens inside Robolectric and checks where each tap leads and what
 * ends up in the play queue. Every test starts from a fresh activity over twelve fake songs.
 * open() and click() both finish by draining the main looper and returning whichever fragment the
 * nav host now shows. Queue checks use the statically imported MusicPlayerRemote calls and compare
 * songs by id.
 */
package com.ttop.app.apex;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.transition.MaterialFadeThrough;
import com.google.android.material.transition.MaterialSharedAxis;
import com.ttop.app.apex.db.PlaylistStore;
import com.ttop.app.apex.model.Album;
import com.ttop.app.apex.model.Song;
import com.ttop.app.apex.service.MusicService;
import com.ttop.app.apex.ui.fragments.albums.AlbumDetailsFragment;
import com.ttop.app.apex.ui.fragments.artists.AbsArtistDetailsFragment;
import com.ttop.app.apex.ui.fragments.home.HomeFragment;
import com.ttop.app.apex.ui.fragments.search.SearchFragment;
import com.ttop.app.apex.util.MusicUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.settings.FeedbackSettings;
import app.ui.fragments.search.MainActivityBase;
import kotlin.Pair;

import static android.os.Looper.getMainLooper;
import static androidx.core.os.BundleKt.bundleOf;
import static com.ttop.app.apex.helper.MusicPlayerRemote.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library screens' handlers, each clicked on its screen reached from the start through the main graph; the queue rules. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private TestMedia media;
    private MainActivityBase activity;
    private NavController nav;

    @Before
    public void start() {
        // Installed before the activity is built so the twelve songs and the MusicService binding
        // exist when it starts; song i gets id i + 1, so ids run 1 to 12.
        media = TestMedia.install(12);
        activity = Robolectric.buildActivity(MainActivityBase.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int destination, Pair<String, Object> arg) {
        // Destination 0 skips navigation, so the same helper can just settle and fetch the screen
        // already shown, as click() and the first open() of several tests need.
        if (destination != 0) {
            nav.navigate(destination, arg == null ? null : bundleOf(arg));
        }
        // Runs main-looper work that is posted or delayed by up to a second, so it has finished
        // before the fragment is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The cast is unchecked: a wrong T only fails, with ClassCastException, at the caller's
        // assignment.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends Fragment> T click(Fragment screen, int view) {
        screen.requireView().findViewById(view).performClick();
        return open(0, null);
    }

    private static List<Long> ids(List<Song> songs) {
        // Comparing ids rather than Song objects keeps the checks independent of how Song defines
        // equality and of whether two lists share instances.
        return songs.stream().map(song -> song.id).collect(Collectors.toList());
    }

    private void assertPlaying(List<Song> songs) {
        assertEquals(ids(songs), ids(getPlayingQueue()));
        assertEquals(0, getPosition());
        assertTrue(isPlaying());
    }

    private int destination() {
        return nav.getCurrentDestination().getId();
    }

    private Bundle args() {
        return nav.getCurrentBackStackEntry().getArguments();
    }

    @Test
    public void homeSearchBarAndButtonOpenSearch() {
        HomeFragment home = open(0, null);
        // The bar and the button both lead to search, but they differ in the type argument and in
        // home's exit transition.
        click(home, R.id.search_bar);
        assertEquals(R.id.search_fragment, destination());
        assertEquals(0, args().getInt("type"));
        assertTrue(home.getExitTransition() instanceof MaterialSharedAxis);
        nav.popBackStack();
        home = open(0, null);
        click(home, R.id.search_button);
        assertEquals(10, args().getInt("type"));
        assertTrue(home.getExitTransition() instanceof MaterialFadeThrough);
    }

    @Test
    public void homeSectionQueuesEightSongsAfterTheCurrentAndPlaysThem() {
        HomeFragment home = open(0, null);
        click(home, R.id.play_button);
        List<Song> all = MusicUtil.INSTANCE.getSongs();
        List<Song> queue = getPlayingQueue();
        assertEquals(ids(all.subList(0, 8)), ids(queue.subList(0, 8)));
        assertEquals(ids(all.subList(1, 2)), ids(queue.subList(8, 9)));
        assertEquals(ids(all.subList(0, 1)), ids(queue.subList(9, 10)));
        assertEquals(20, queue.size());
        assertEquals(queue, musicService.originalPlayingQueue);
        assertEquals(0, getPosition());
        assertTrue(isPlaying() && home.requireView().findViewById(R.id.play_button).isClickable());
    }

    @Test
    public void homeRefreshReloadsTheSections() {
        HomeFragment home = open(0, null);
        // Adds song 12 (id 13) to the provider's rows only; the home sections are expected to show
        // it only after the refresh tap reloads them.
        media.add(12);
        click(home, R.id.refresh_button);
        TextView songs = home.requireView().findViewById(R.id.section_songs);
        assertTrue(songs.getText().toString().endsWith("Song 12"));
    }

    @Test
    public void searchActionFindsAndClearButtonsEmpty() {
        SearchFragment search = open(R.id.search_fragment, null);
        // Albums are titled Album i%3, so "album 1" must put the album with id 1 first.
        search.editText.setText("album 1");
        click(search, R.id.search_button);
        assertEquals(1L, ((Album) search.adapter.dataSet.get(0)).id);
        click(search, R.id.clear_text_button);
        assertEquals("", search.editText.getText().toString());
        assertTrue(search.adapter.dataSet.isEmpty());
        // Among Song 0 to Song 11, the titles Song 1, Song 10 and Song 11 contain this text, which
        // gives the expected count of 3.
        search.editText.setText("song 1");
        click(search, R.id.search_button);
        assertEquals(3, search.adapter.dataSet.size());
        click(search, R.id.clear_all_button);
        assertEquals("", search.binding.searchView.getText().toString());
        assertTrue(search.adapter.dataSet.isEmpty());
    }

    @Test
    public void albumButtonsPlayTheAlbum() {
        // Album id 1 holds songs 1, 4, 7 and 10, since song i sits on album i%3.
        AlbumDetailsFragment album = open(R.id.album_details_fragment, new Pair<>("extra_album_id", 1L));
        click(album, R.id.play_button);
        assertPlaying(MusicUtil.INSTANCE.getAlbum(1).getSongs());
        // Moving to position 3 first shows that play-all restarts the album at position 0 instead
        // of keeping the current song.
        playSongAt(3);
        click(album, R.id.play_all_button);
        assertPlaying(album.album.getSongs());
    }

    @Test
    public void artistButtonsPlaySortedOrAllSongs() {
        // Artist id 0 owns every even song, 0 to 10; the play button must use the sorted order,
        // play-all the plain list.
        AbsArtistDetailsFragment artist = open(R.id.artist_details_fragment, new Pair<>("extra_artist_id", 0L));
        click(artist, R.id.play_button);
        assertPlaying(artist.artist.getSortedSongs());
        click(artist, R.id.play_all_button);
        assertPlaying(MusicUtil.INSTANCE.getArtist(0).getSongs());
    }

    @Test
    public void playlistPlayButtonStartsItsSongs() {
        List<Song> songs = MusicUtil.INSTANCE.getSongs().subList(3, 6);
        long id = new PlaylistStore(activity).createPlaylist("Mix", songs);
        click(open(R.id.playlist_details_fragment, new Pair<>("extra_playlist_id", id)), R.id.action_button);
        assertPlaying(songs);
    }

    @Test
    public void genresDisplayModeOpensTheDetailListWhoseBackReturns() {
        Fragment list = click(open(R.id.genres_fragment, null), R.id.action_button);
        assertEquals(R.id.detail_list_fragment, destination());
        // Odd songs are Jazz, six of the twelve, and the list's first row must show that count.
        assertEquals("Jazz: 6 songs", ((TextView) ((RecyclerView) list.requireView().findViewById(R.id.list)).getChildAt(0)).getText());
        assertFalse(FeedbackSettings.isDisplayModeRequested());
        click(list, R.id.back_button);
        assertEquals(R.id.genres_fragment, destination());
    }

    @Test
    public void genreHeaderPlaysItsSongsAndBackReturns() {
        // Genres is opened first so that back from the genre details has a screen to return to.
        open(R.id.genres_fragment, null);
        Fragment genre = open(R.id.genre_details_fragment, new Pair<>("extra_genre", "Rock"));
        click(genre, R.id.play_all_button);
        assertPlaying(MusicUtil.INSTANCE.getGenreSongs("Rock"));
        click(genre, R.id.back_button);
        assertEquals(R.id.genres_fragment, destination());
    }

    @Test
    public void foldersRootButtonOpensTheRoot() {
        Fragment root = click(open(R.id.folders_fragment, null), R.id.action_button);
        assertTrue(FeedbackSettings.isFolderRoot());
        assertEquals("/", ((TextView) root.requireView().findViewById(R.id.title)).getText());
        // The entry under the current one must be home, so the folders screen is not left beneath
        // the root.
        assertEquals(R.id.home_fragment, nav.getPreviousBackStackEntry().getDestination().getId());
    }

    @Test
    public void positionsStayInRangeAndPlaybackToggles() {
        // Index 99 lies past the end of twelve songs and must settle on the last position, 11.
        openQueue(99, MusicUtil.INSTANCE.getSongs(), true);
        assertEquals(11, getPosition());
        pauseSong();
        assertFalse(isPlaying());
        resumePlaying();
        assertTrue(isPlaying());
        playSongAt(-2);
        assertPlaying(MusicUtil.INSTANCE.getSongs());
        // An empty queue has no current song, so the position must be -1.
        startQueue(MusicUtil.INSTANCE.getSongs().subList(0, 0), false);
        assertEquals(-1, getPosition());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(MusicService.QUEUE_CHANGED, sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void theCurrentSongIsFollowedWhenSongsMove() {
        playSongsAt(2, MusicUtil.INSTANCE.getSongs().subList(0, 5), false);
        // Read only once, so the loop relies on this list reflecting every move, that is, on
        // getPlayingQueue returning the live queue.
        List<Song> queue = getPlayingQueue();
        Song current = queue.get(2);
        // Traced from the current song at 2: {2,0} moves it to 0; {0,99} sends it to the end, 4;
        // {1,4} shifts it to 3; {4,0} pushes it back to 4; {2,3} leaves it; {7,0} names no song
        // among five, so it stays at 4.
        int[][] moves = {{2, 0}, {0, 99}, {1, 4}, {4, 0}, {2, 3}, {7, 0}};
        int[] positions = {0, 4, 3, 4, 4, 4};
        for (int i = 0; i < moves.length; i++) {
            moveSong(moves[i][0], moves[i][1]);
            assertEquals(positions[i], getPosition());
            assertSame(current, queue.get(getPosition()));
            assertEquals(queue, musicService.originalPlayingQueue);
        }
    }
}
