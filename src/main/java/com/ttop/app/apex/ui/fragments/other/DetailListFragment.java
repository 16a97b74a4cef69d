/*
 * One screen for two lists, chosen by a one-shot flag in FeedbackSettings. When display mode was
 * requested, the flag is cleared and each genre is shown as a formatted line with its song count,
 * with taps doing nothing. Otherwise the list shows songs added within the last-added-days
 * setting.
 */
package com.ttop.app.apex.ui.fragments.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.R;
import com.ttop.app.apex.adapter.TextAdapter;
import com.ttop.app.apex.adapter.song.SongAdapter;
import com.ttop.app.apex.util.MusicUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.settings.FeedbackSettings;
import ui.click.ClickHandler;

/** A full list: genres with song counts if the display mode was requested (used up), else recent songs. */
public class DetailListFragment extends Fragment {
    public DetailListFragment() {
        super(R.layout.fragment_back_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView title = view.findViewById(R.id.title);
        RecyclerView list = view.findViewById(R.id.list);
        view.findViewById(R.id.back_button).setOnClickListener(new ClickHandler(9, this));
        if (FeedbackSettings.isDisplayModeRequested()) {
            // Because the flag is cleared first, the genre view shows once per request, and a
            // later recreation of the view shows recent songs instead.
            FeedbackSettings.setDisplayModeRequested(false);
            title.setText(R.string.music_genres);
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> genre : MusicUtil.INSTANCE.getGenres().entrySet()) {
                // Each row is finished text. An entry of "Rock" with count 12 fills the two
                // placeholders of music_genre_count.
                rows.add(getString(R.string.music_genre_count, genre.getKey(), genre.getValue()));
            }
            // The empty lambda makes rows inert.
            list.setAdapter(new TextAdapter(rows, row -> { }));
        } else {
            title.setText(R.string.music_recently_added);
            list.setAdapter(new SongAdapter(MusicUtil.INSTANCE.getRecentSongs(FeedbackSettings.getLastAddedDays())));
        }
    }
}
