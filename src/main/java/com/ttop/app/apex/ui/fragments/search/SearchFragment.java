/*
 * Searches the music library from a text box and shows mixed results in a SearchAdapter. Results
 * change through handleSearchAction and onTextCleared, which replace the adapter's data set and
 * notify it, and both rely on the binding, editText and adapter fields that onViewCreated sets
 * first. Tapping a result goes through open, which plays a song on its own or opens the album or
 * artist details screen with its id.
 */
package com.ttop.app.apex.ui.fragments.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ttop.app.apex.R;
import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.model.Album;
import com.ttop.app.apex.model.Artist;
import com.ttop.app.apex.model.Song;
import com.ttop.app.apex.util.MusicUtil;

import java.util.ArrayList;
import java.util.Collections;

import app.binding.FragmentSearchBinding;
import app.util.AppUtils;
import kotlin.Pair;
import com.ttop.app.apex.adapter.SearchAdapter;
import app.ui.listeners.ClickListener;
import ui.click.ClickHandler;

import static androidx.core.os.BundleKt.bundleOf;

/** The search screen: finds songs, albums and artists; a result plays the song or opens the album or artist. */
public class SearchFragment extends Fragment {
    public FragmentSearchBinding binding;
    public EditText editText;
    public SearchAdapter adapter;

    public SearchFragment() {
        super(R.layout.fragment_search);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding wraps the view the base class already inflated, and the search box and list
        // are taken from it.
        binding = new FragmentSearchBinding(view);
        editText = binding.searchView;
        adapter = new SearchAdapter(this::open);
        binding.list.setAdapter(adapter);
        view.findViewById(R.id.clear_text_button).setOnClickListener(new ClickListener(1, this));
        view.findViewById(R.id.search_button).setOnClickListener(new ClickListener(15, this));
        view.findViewById(R.id.clear_all_button).setOnClickListener(new ClickHandler(16, this));
    }

    /** The text was cleared: no results, and the box takes the next query. */
    public void onTextCleared() {
        // A new empty list replaces the data set instead of clearing the old one, then the adapter
        // is told to redraw.
        adapter.dataSet = new ArrayList<>();
        adapter.notifyDataChanged();
        editText.requestFocus();
    }

    /** Runs the typed query over the library; a blank query finds nothing. */
    public void handleSearchAction() {
        // Trimming makes a query of spaces blank, so "  " becomes "" and yields an empty result
        // list.
        String query = editText.getText().toString().trim();
        adapter.dataSet = query.isEmpty() ? new ArrayList<>() : MusicUtil.INSTANCE.search(query);
        adapter.notifyDataChanged();
    }

    private void open(Object item) {
        if (item instanceof Song) {
            // Only the tapped song is played, not the rest of the results.
            MusicPlayerRemote.playSongs(Collections.singletonList((Song) item), true);
        } else if (item instanceof Album) {
            AppUtils.findNavController(this).navigate(R.id.album_details_fragment,
                    bundleOf(new Pair<>("extra_album_id", ((Album) item).id)));
        } else {
            // Every result that is neither a Song nor an Album is taken to be an Artist.
            AppUtils.findNavController(this).navigate(R.id.artist_details_fragment,
                    bundleOf(new Pair<>("extra_artist_id", ((Artist) item).id)));
        }
    }
}
