package com.ttop.app.apex.adapter.song;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.model.Song;

import java.util.List;

/** Song rows, title over artist and album; a tap plays the list from that song. */
public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Song> dataSet;

    public SongAdapter(List<Song> dataSet) {
        this.dataSet = dataSet;
    }

    protected List<Song> songs() {
        return dataSet;
    }

    @Override
    public int getItemCount() {
        return songs().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Song song = songs().get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(song.title);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(song.artist + " · " + song.album);
        holder.itemView.setOnClickListener(v -> MusicPlayerRemote.playSongsAt(position, songs(), true));
    }
}
