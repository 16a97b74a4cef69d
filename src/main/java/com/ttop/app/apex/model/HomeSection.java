package com.ttop.app.apex.model;

import java.util.List;

/** A home screen section: a titled group of songs, from a saved playlist when playlistId is not -1. */
public class HomeSection {
    public final String title;
    public final List<Song> songs;
    /**
     * -1 means the songs are not from a saved playlist; otherwise it holds a PlaylistStore id.
     */
    public final long playlistId;

    public HomeSection(String title, List<Song> songs, long playlistId) {
        this.title = title;
        this.songs = songs;
        this.playlistId = playlistId;
    }
}
