/*
 * Shows a song list with one extra row at the top: a play-all button built in code. Position 0
 * gets view type 1 and the header button. Every later position gets view type 0 and is created and
 * bound by SongAdapter with the position shifted down by one, so the song at dataSet index i
 * appears at adapter position i + 1.
 */
package com.ttop.app.apex.adapter.song;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.R;
import com.ttop.app.apex.model.Song;

import java.util.List;
import ui.click.ClickHandler;

/** Song rows under a header whose button plays them all. */
public class HeaderSongAdapter extends SongAdapter {
    public HeaderSongAdapter(List<Song> dataSet) {
        super(dataSet);
    }

    @Override
    public int getItemCount() {
        // One row more than the songs, for the header, so an empty song list still shows the
        // button.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // SongAdapter does not override the view type, so its song rows already use 0 and the
        // header takes 1.
        return position == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return super.onCreateViewHolder(parent, viewType);
        }
        Button header = new Button(parent.getContext());
        header.setId(R.id.play_all_button);
        header.setText(R.string.music_play_all);
        header.setOnClickListener(new ClickHandler(0, this));
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header and needs no binding. Adapter position 3 binds dataSet.get(2),
        // and the tap listener then passes that shifted index to playSongsAt, so playback starts
        // at the song that was tapped.
        if (position > 0) {
            super.onBindViewHolder(holder, position - 1);
        }
    }
}
