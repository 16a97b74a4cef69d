/*
 * Shows one saved playlist from PlaylistStore, picked by the "extra_playlist_id" argument. Its
 * name comes from the store's playlist map as the title, its songs fill a PlaylistSongAdapter, and
 * the action button reads as play. The adapter is kept in a public field, set before the button's
 * click listener is built with this fragment.
 */
package com.ttop.app.apex.ui.fragments.playlists;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.R;
import com.ttop.app.apex.adapter.song.PlaylistSongAdapter;
import com.ttop.app.apex.db.PlaylistStore;
import app.ui.listeners.ClickListener;

/** A saved playlist's screen: its name, songs and a play button. */
public class PlaylistDetailsFragment extends Fragment {
    public PlaylistSongAdapter playlistSongAdapter;

    public PlaylistDetailsFragment() {
        super(R.layout.fragment_action_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A missing key reads as 0 from getLong and is then looked up like any other id.
        long id = requireArguments().getLong("extra_playlist_id");
        // A new store is made on each view creation and serves both the name lookup and the song
        // list.
        PlaylistStore store = new PlaylistStore(requireContext());
        ((TextView) view.findViewById(R.id.title)).setText(store.getPlaylists().get(id));
        ((TextView) view.findViewById(R.id.action_button)).setText(R.string.music_play);
        playlistSongAdapter = new PlaylistSongAdapter(store.getSongs(id));
        ((RecyclerView) view.findViewById(R.id.list)).setAdapter(playlistSongAdapter);
        view.findViewById(R.id.action_button).setOnClickListener(new ClickListener(14, this));
    }
}
