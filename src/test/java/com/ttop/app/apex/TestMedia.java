package com.ttop.app.apex;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;

import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.service.MusicService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part for tests: songs as the media store (a provider for authority "media"), their
 * files playable by the host's MediaPlayer, and MusicService handed to whoever binds it.
 * Song i: id i + 1, "Song i" by "Artist i%2" (artist id i%2) on "Album i%3" (album id i%3),
 * track i, genre Rock for even i else Jazz, file /music/genre/i.mp3, added i days ago.
 */
public class TestMedia extends ContentProvider {
    /**
     * Same order as the values in add(); a projection column missing here gives index -1 and query
     * throws.
     */
    private static final List<String> COLUMNS = Arrays.asList(Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM,
            Media.ALBUM_ID, Media.ARTIST_ID, Media.DATA, Media.DATE_ADDED, Media.TRACK, Media.GENRE);
    public final List<Object[]> rows = new ArrayList<>();

    /** Registers the media store with songs 0 to count - 1 and the service binding. */
    public static TestMedia install(int count) {
        // Registered under authority "media", so MediaStore queries reach this provider.
        TestMedia media = Robolectric.setupContentProvider(TestMedia.class, "media");
        for (int i = 0; i < count; i++) {
            media.add(i);
        }
        Application app = RuntimeEnvironment.getApplication();
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(null));
        // Clears a remote left by an earlier test in the same process.
        MusicPlayerRemote.musicService = null;
        return media;
    }

    public void add(int i) {
        String genre = i % 2 == 0 ? "Rock" : "Jazz";
        String path = "/music/" + genre + "/" + i + ".mp3";
        // Without this entry, Robolectric's MediaPlayer cannot prepare the path. 60000 ms
        // duration, 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        rows.add(new Object[]{i + 1L, "Song " + i, "Artist " + i % 2, "Album " + i % 3, (long) i % 3, (long) i % 2,
                path, System.currentTimeMillis() / 1000 + 43200 - i * 86400L, i, genre});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The cursor copies the rows as they stand, so a later add() shows only on the next query.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            Object[] values = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                values[c] = row[COLUMNS.indexOf(projection[c])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
