/*
 * Binds each Song of dataSet to Android's two-line list item, with the title on the first line and
 * the artist and album on the second. Adapter positions match dataSet indices one to one, and the
 * row count, the popup text and the tap handler all rely on that. A tap passes the whole list and
 * the tapped index to MusicPlayerRemote, which replaces the service's queue and starts playing at
 * that song.
 */
package com.ttop.app.apex.adapter.song;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.model.Song;
import com.ttop.app.fastscroller.PopupTextProvider;

import java.util.List;

import app.ui.theme.ButtonUtil;

/** Song rows, title over artist and album, with a fast scroller; a tap plays the list from that song. */
public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PopupTextProvider {
    /**
     * Held as passed, not copied, so changes to the list only show once the adapter is notified of
     * them.
     */
    public List<Song> dataSet;

    public SongAdapter(List<Song> dataSet) {
        this.dataSet = dataSet;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ButtonUtil.applyFastScroller(recyclerView, true);
    }

    /** The first letter of the song's title. */
    @Override
    public CharSequence getPopupText(int position) {
        String title = dataSet.get(position).title;
        // An empty title would make substring throw, so it gives an empty popup instead; the title
        // "Zoo" gives "Z".
        return title.isEmpty() ? "" : title.substring(0, 1);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Song song = dataSet.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(song.title);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(song.artist + " · " + song.album);
        // The lambda keeps the position given at bind time, so it must match the list again after
        // any rebind.
        holder.itemView.setOnClickListener(v -> MusicPlayerRemote.playSongsAt(position, dataSet, true));
    }
}
