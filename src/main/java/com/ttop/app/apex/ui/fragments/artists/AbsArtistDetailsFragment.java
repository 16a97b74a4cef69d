/*
 * Gives artist screens a shared view. The artist named by the "extra_artist_id" argument is
 * fetched into the public artist field, its name becomes the title, and its sorted songs fill the
 * list. Subclasses inherit this onViewCreated, and the play buttons' click handlers are built with
 * this fragment only after the field is set.
 */
package com.ttop.app.apex.ui.fragments.artists;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.R;
import com.ttop.app.apex.adapter.song.SongAdapter;
import com.ttop.app.apex.model.Artist;
import com.ttop.app.apex.util.MusicUtil;
import app.ui.listeners.ClickListener;
import ui.click.ClickHandler;

/** Base of the artist screen: the artist of the "extra_artist_id" argument, its songs album by album, and play buttons. */
public abstract class AbsArtistDetailsFragment extends Fragment {
    public Artist artist;

    protected AbsArtistDetailsFragment() {
        // Uses the same song-details layout as the album screen, so both rely on the same title,
        // list and button ids.
        super(R.layout.fragment_song_details);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // As on the album screen, a missing id key reads as 0 through getLong.
        artist = MusicUtil.INSTANCE.getArtist(requireArguments().getLong("extra_artist_id"));
        ((TextView) view.findViewById(R.id.title)).setText(artist.getName());
        ((RecyclerView) view.findViewById(R.id.list)).setAdapter(new SongAdapter(artist.getSortedSongs()));
        view.findViewById(R.id.play_button).setOnClickListener(new ClickListener(7, this));
        view.findViewById(R.id.play_all_button).setOnClickListener(new ClickHandler(5, this));
    }
}
