package com.ttop.app.apex.model;

import java.util.List;

/** An album: the songs of the media store sharing an album id. */
public class Album {
    public final long id;
    private final List<Song> songs;

    public Album(long id, List<Song> songs) {
        this.id = id;
        this.songs = songs;
    }

    public List<Song> getSongs() {
        return songs;
    }

    public String getTitle() {
        // The title comes from the first song; an album with no songs gives "".
        return songs.isEmpty() ? "" : songs.get(0).album;
    }
}
