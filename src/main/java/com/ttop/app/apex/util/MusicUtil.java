/*
 * Reads songs from the MediaStore external audio table and derives albums, artists, genres,
 * folders, recent songs and search hits from them. Every query method starts from a fresh getSongs
 * call, directly or through filter, so results reflect the store at call time and nothing is kept
 * between calls. The constructor is private; callers use the shared INSTANCE.
 */
package com.ttop.app.apex.util;

import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;

import com.ttop.app.apex.App;
import com.ttop.app.apex.model.Album;
import com.ttop.app.apex.model.Artist;
import com.ttop.app.apex.model.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;

/** The library of the device's media store: songs, albums, artists, genres and folders. */
public final class MusicUtil {
    public static final MusicUtil INSTANCE = new MusicUtil();

    /**
     * The order here fixes the cursor indices read in getSongs, from 0 for _ID to 9 for GENRE.
     */
    private static final String[] COLUMNS = {Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.ALBUM_ID,
            Media.ARTIST_ID, Media.DATA, Media.DATE_ADDED, Media.TRACK, Media.GENRE};

    private MusicUtil() {
    }

    /** Every song of the media store, in title order. */
    public List<Song> getSongs() {
        List<Song> songs = new ArrayList<>();
        // Only rows flagged as music are read. Try-with-resources closes the cursor, and a null
        // cursor leaves the list empty.
        try (Cursor c = App.getContext().getContentResolver().query(Media.EXTERNAL_CONTENT_URI, COLUMNS,
                Media.IS_MUSIC + " != 0", null, Media.DEFAULT_SORT_ORDER)) {
            while (c != null && c.moveToNext()) {
                songs.add(new Song(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getLong(4),
                        c.getLong(5), c.getString(6), c.getLong(7), c.getInt(8), c.getString(9)));
            }
        }
        return songs;
    }

    private List<Song> filter(Predicate<Song> test) {
        List<Song> songs = getSongs();
        // Keeps the songs the predicate accepts, working on a list of its own from getSongs.
        songs.removeIf(test.negate());
        return songs;
    }

    public Album getAlbum(long albumId) {
        return new Album(albumId, filter(s -> s.albumId == albumId));
    }

    public Artist getArtist(long artistId) {
        return new Artist(artistId, filter(s -> s.artistId == artistId));
    }

    /** Genre names with their song counts, in name order. */
    public TreeMap<String, Integer> getGenres() {
        TreeMap<String, Integer> genres = new TreeMap<>();
        for (Song song : filter(s -> s.genre != null)) {
            // merge starts a genre at 1 and adds 1 for each further song; for example, three rock
            // songs give rock=3. Songs without a genre were already dropped by the filter.
            genres.merge(song.genre, 1, Integer::sum);
        }
        return genres;
    }

    public List<Song> getGenreSongs(String genre) {
        // Calling equals on the argument means songs whose genre is null never match.
        return filter(s -> genre.equals(s.genre));
    }

    /** Songs added within the last days, newest first. */
    public List<Song> getRecentSongs(int days) {
        // DATE_ADDED is in seconds, hence the division. For example, days = 7 puts the cutoff
        // 604800 seconds before now, and the 86400L literal keeps the product a long.
        long cutoff = System.currentTimeMillis() / 1000 - days * 86400L;
        List<Song> songs = filter(s -> s.dateAdded >= cutoff);
        // Comparing b to a sorts in descending order, newest first.
        songs.sort((a, b) -> Long.compare(b.dateAdded, a.dateAdded));
        return songs;
    }

    /** The folders right below parent that hold songs. */
    public TreeSet<String> getFolders(String parent) {
        // Normalises parent to end in a slash, so /music and /music/ give the same prefix.
        String prefix = parent.endsWith("/") ? parent : parent + "/";
        TreeSet<String> folders = new TreeSet<>();
        for (Song song : getSongs()) {
            // Finds the next slash past the prefix. With prefix /music/, the path
            // /music/rock/a.mp3 gives /music/rock, while /music/a.mp3 has no later slash and adds
            // nothing.
            int end = song.data.indexOf('/', prefix.length());
            if (song.data.startsWith(prefix) && end > 0) {
                // The TreeSet drops repeated folders and keeps them sorted.
                folders.add(song.data.substring(0, end));
            }
        }
        return folders;
    }

    /** The songs right in the folder. */
    public List<Song> getFolderSongs(String folder) {
        String prefix = folder.endsWith("/") ? folder : folder + "/";
        // A song counts only when no slash follows the prefix: /music/a.mp3 matches folder /music,
        // but /music/rock/b.mp3 does not.
        return filter(s -> s.data.startsWith(prefix) && s.data.indexOf('/', prefix.length()) < 0);
    }

    /** Songs, albums and artists whose name holds the query, ignoring case. */
    public List<Object> search(String query) {
        String q = query.toLowerCase(Locale.ROOT);
        // Title hits come first in getSongs order, followed by the album groups and then the
        // artist groups.
        List<Object> found = new ArrayList<>(filter(s -> s.title.toLowerCase(Locale.ROOT).contains(q)));
        TreeMap<Long, Album> albums = new TreeMap<>();
        TreeMap<Long, Artist> artists = new TreeMap<>();
        for (Song song : getSongs()) {
            if (song.album.toLowerCase(Locale.ROOT).contains(q)) {
                // Each matching song is added to its album id's group, which is created on the
                // first match; the TreeMap orders the groups by id.
                albums.computeIfAbsent(song.albumId, id -> new Album(id, new ArrayList<>())).getSongs().add(song);
            }
            if (song.artist.toLowerCase(Locale.ROOT).contains(q)) {
                artists.computeIfAbsent(song.artistId, id -> new Artist(id, new ArrayList<>())).getSongs().add(song);
            }
        }
        found.addAll(albums.values());
        found.addAll(artists.values());
        return found;
    }
}
