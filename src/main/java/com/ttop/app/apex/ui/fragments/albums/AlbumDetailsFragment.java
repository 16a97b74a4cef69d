/*
 * Shows one album, read from the "extra_album_id" argument, as a title over its song list, and
 * wires two play buttons. The album is looked up on each view creation and stored in the public
 * album field before either click handler is built with this fragment.
 */
package com.ttop.app.apex.ui.fragments.albums;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.R;
import com.ttop.app.apex.adapter.song.SongAdapter;
import com.ttop.app.apex.model.Album;
import com.ttop.app.apex.util.MusicUtil;
import app.ui.listeners.ClickListener;
import ui.click.ClickHandler;

/** An album's screen: its title, songs and play buttons. */
public class AlbumDetailsFragment extends Fragment {
    public Album album;

    public AlbumDetailsFragment() {
        // Passing the layout id to the Fragment constructor lets the base class inflate it, so no
        // onCreateView override is needed.
        super(R.layout.fragment_song_details);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without arguments, and a Bundle
        // lacking the key yields id 0 from getLong.
        album = MusicUtil.INSTANCE.getAlbum(requireArguments().getLong("extra_album_id"));
        ((TextView) view.findViewById(R.id.title)).setText(album.getTitle());
        ((RecyclerView) view.findViewById(R.id.list)).setAdapter(new SongAdapter(album.getSongs()));
        view.findViewById(R.id.play_button).setOnClickListener(new ClickListener(6, this));
        view.findViewById(R.id.play_all_button).setOnClickListener(new ClickHandler(4, this));
    }
}
