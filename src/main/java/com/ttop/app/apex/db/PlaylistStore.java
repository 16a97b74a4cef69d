/*
 * Keeps saved playlists in an SQLite file with two tables. The playlists table holds an
 * auto-numbered id and a name. The playlist_songs table has one row per entry, giving the playlist
 * id, the entry's index and a media-store song id. createPlaylist writes a playlist and its
 * entries in one transaction, and getPlaylists lists ids and names in id order. getSongs turns a
 * playlist's stored ids back into Song objects by matching them against the current library.
 */
package com.ttop.app.apex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ttop.app.apex.model.Song;
import com.ttop.app.apex.util.MusicUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** The saved playlists: a small SQLite database of playlists and their songs. */
public class PlaylistStore extends SQLiteOpenHelper {
    public PlaylistStore(Context context) {
        super(context, "playlists.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE playlists (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
        // Nothing makes a row unique, so the same song id can appear several times in one
        // playlist, each time at its own position.
        db.execSQL("CREATE TABLE playlist_songs (playlist_id INTEGER NOT NULL, position INTEGER NOT NULL, song_id INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Saves a playlist of the songs, all or nothing, and returns its id. */
    public long createPlaylist(String name, List<Song> songs) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("name", name);
                // insertOrThrow throws on failure instead of returning -1; the throw skips
                // setTransactionSuccessful, so the whole playlist is rolled back.
                long id = db.insertOrThrow("playlists", null, values);
                for (int i = 0; i < songs.size(); i++) {
                    values = new ContentValues();
                    values.put("playlist_id", id);
                    // Positions run 0, 1, 2 in list order, and getSongs orders by them to restore
                    // that order.
                    values.put("position", i);
                    values.put("song_id", songs.get(i).id);
                    db.insertOrThrow("playlist_songs", null, values);
                }
                db.setTransactionSuccessful();
                return id;
            } finally {
                // Runs on success and on failure alike; without the success mark it rolls
                // everything back, so no half-saved playlist is left.
                db.endTransaction();
            }
        }
    }

    public LinkedHashMap<Long, String> getPlaylists() {
        LinkedHashMap<Long, String> playlists = new LinkedHashMap<>();
        try (SQLiteDatabase db = getReadableDatabase();
                Cursor c = db.rawQuery("SELECT id, name FROM playlists ORDER BY id", null)) {
            while (c.moveToNext()) {
                // The LinkedHashMap keeps the query's ascending id order when callers iterate it.
                playlists.put(c.getLong(0), c.getString(1));
            }
        }
        return playlists;
    }

    /** The playlist's songs still in the media store. */
    public List<Song> getSongs(long playlistId) {
        List<Song> library = MusicUtil.INSTANCE.getSongs();
        List<Song> songs = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase();
                Cursor c = db.rawQuery("SELECT song_id FROM playlist_songs WHERE playlist_id = ? ORDER BY position",
                        new String[]{String.valueOf(playlistId)})) {
            while (c.moveToNext()) {
                for (Song song : library) {
                    // Each stored id is found by a linear scan of the library, and ids no longer
                    // there are skipped; a playlist of 5 entries with one deleted song returns 4
                    // songs.
                    if (song.id == c.getLong(0)) {
                        songs.add(song);
                        break;
                    }
                }
            }
        }
        return songs;
    }
}
