package com.ttop.app.apex.model;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** An artist: the songs of the media store sharing an artist id. */
public class Artist {
    public final long id;
    private final List<Song> songs;

    public Artist(long id, List<Song> songs) {
        this.id = id;
        this.songs = songs;
    }

    public List<Song> getSongs() {
        return songs;
    }

    /** The songs album by album, each album in track order. */
    public List<Song> getSortedSongs() {
        List<Song> sorted = new ArrayList<>(songs);
        // Sorts a copy, leaving songs in its given order. The album comparison needs every song's
        // album to be non-null.
        sorted.sort(Comparator.comparing((Song s) -> s.album).thenComparingInt(s -> s.trackNumber));
        return sorted;
    }

    public String getName() {
        return songs.isEmpty() ? "" : songs.get(0).artist;
    }
}
