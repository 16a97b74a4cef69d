package com.ttop.app.apex.ui.fragments.artists;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.R;
import com.ttop.app.apex.adapter.song.SongAdapter;
import com.ttop.app.apex.model.Artist;

/** Base of the artist screens: the artist's name, songs album by album, and play buttons. */
public abstract class AbsArtistDetailsFragment extends Fragment {
    public Artist artist;

    protected AbsArtistDetailsFragment() {
        super(R.layout.fragment_artist_details);
    }

    protected abstract Artist loadArtist();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        artist = loadArtist();
        ((TextView) view.findViewById(R.id.title)).setText(artist.getName());
        ((RecyclerView) view.findViewById(R.id.list)).setAdapter(new SongAdapter(artist.getSortedSongs()));
    }
}
