/*
 * Holds one media-store song's fields as unchanging values. It is Serializable, so lists of songs
 * can travel in a Bundle, as CreatePlaylistDialog reads them.
 */
package com.ttop.app.apex.model;

import java.io.Serializable;

/** A song of the device's media store. */
public class Song implements Serializable {
    public final long id;
    public final String title;
    public final String artist;
    public final String album;
    public final long albumId;
    public final long artistId;
    /**
     * The file path: MusicService hands it to MediaPlayer.setDataSource, and the tag editor opens
     * it as a File.
     */
    public final String data;
    public final long dateAdded;
    public final int trackNumber;
    public final String genre;

    public Song(long id, String title, String artist, String album, long albumId, long artistId, String data,
            long dateAdded, int trackNumber, String genre) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.albumId = albumId;
        this.artistId = artistId;
        this.data = data;
        this.dateAdded = dateAdded;
        this.trackNumber = trackNumber;
        this.genre = genre;
    }

    @Override
    public String toString() {
        // Gives only the title, with no artist or album.
        return title;
    }
}
