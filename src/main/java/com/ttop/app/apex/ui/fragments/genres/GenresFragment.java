/*
 * Lists every genre name from the key set of MusicUtil's genre map, copied into a new ArrayList
 * for the adapter, in that key set's iteration order. Tapping a name navigates to
 * genre_details_fragment with the name as "extra_genre". The action button is relabelled for the
 * display mode, and its clicks go to a ClickListener built with this fragment.
 */
package com.ttop.app.apex.ui.fragments.genres;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.R;
import com.ttop.app.apex.adapter.TextAdapter;
import com.ttop.app.apex.ui.fragments.base.AbsRecyclerViewFragment;
import com.ttop.app.apex.util.MusicUtil;

import java.util.ArrayList;

import app.util.AppUtils;
import kotlin.Pair;
import app.ui.listeners.ClickListener;

import static androidx.core.os.BundleKt.bundleOf;

/** The genres list; a genre opens its songs. */
public class GenresFragment extends AbsRecyclerViewFragment {
    public GenresFragment() {
        // Reuses the action-list layout of the folder screen, whose title and action button are
        // set in onViewCreated.
        super(R.layout.fragment_action_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.title)).setText(R.string.music_genres);
        ((TextView) view.findViewById(R.id.action_button)).setText(R.string.music_display_mode);
        // The button's text is set on the line above, and its handler receives this fragment
        // rather than the view.
        view.findViewById(R.id.action_button).setOnClickListener(new ClickListener(9, this));
        ((RecyclerView) view.findViewById(R.id.list)).setAdapter(new TextAdapter(
                new ArrayList<>(MusicUtil.INSTANCE.getGenres().keySet()), genre -> AppUtils.findNavController(this)
                .navigate(R.id.genre_details_fragment, bundleOf(new Pair<>("extra_genre", genre)))));
    }
}
