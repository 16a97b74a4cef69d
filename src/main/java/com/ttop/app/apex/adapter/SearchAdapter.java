/*
 * Labels mixed search results for TextAdapter's rows. It starts with an empty list that callers
 * fill, then report through notifyDataChanged.
 */
package com.ttop.app.apex.adapter;

import androidx.core.util.Consumer;

import com.ttop.app.apex.adapter.TextAdapter;
import com.ttop.app.apex.model.Album;
import com.ttop.app.apex.model.Artist;
import com.ttop.app.apex.model.Song;

import java.util.ArrayList;

/** The search results: songs, albums and artists, one line each. */
public class SearchAdapter extends TextAdapter {
    public SearchAdapter(Consumer<Object> onClick) {
        super(new ArrayList<>(), onClick);
    }

    @Override
    protected CharSequence label(Object item) {
        if (item instanceof Song) {
            return ((Song) item).title + " · " + ((Song) item).artist;
        }
        // Items must be a Song, an Album or an Artist; any other type fails the Artist cast.
        return item instanceof Album ? ((Album) item).getTitle() : ((Artist) item).getName();
    }

    public void notifyDataChanged() {
        // Signals a full rebind with no per-item changes.
        notifyDataSetChanged();
    }
}
