package com.ttop.app.apex.adapter.song;

import com.ttop.app.apex.model.Song;

import java.util.List;

/** The song rows of a playlist. */
public class PlaylistSongAdapter extends SongAdapter {
    public List<Song> songs;

    public PlaylistSongAdapter(List<Song> songs) {
        super(songs);
        // This is the same list as dataSet, not a copy, so a change through either field shows in
        // both.
        this.songs = songs;
    }
}
