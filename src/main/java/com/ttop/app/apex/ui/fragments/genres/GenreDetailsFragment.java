/*
 * Shows the songs of one genre. The "extra_genre" string argument serves both as the title and as
 * the key for fetching the songs, which are shown under a header in a HeaderSongAdapter. The back
 * button's clicks go to a ClickListener built with this fragment.
 */
package com.ttop.app.apex.ui.fragments.genres;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.R;
import com.ttop.app.apex.adapter.song.HeaderSongAdapter;
import com.ttop.app.apex.util.MusicUtil;
import app.ui.listeners.ClickListener;

/** A genre's screen: its songs under a play-all header. */
public class GenreDetailsFragment extends Fragment {
    public GenreDetailsFragment() {
        // The back-list layout provides a back_button where the list screens have an
        // action_button.
        super(R.layout.fragment_back_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getString returns null when the argument is missing, and that same value is then passed
        // to getGenreSongs.
        String genre = requireArguments().getString("extra_genre");
        ((TextView) view.findViewById(R.id.title)).setText(genre);
        view.findViewById(R.id.back_button).setOnClickListener(new ClickListener(10, this));
        ((RecyclerView) view.findViewById(R.id.list)).setAdapter(new HeaderSongAdapter(MusicUtil.INSTANCE.getGenreSongs(genre)));
    }
}
