package com.ttop.app.apex.ui.activities.tageditor;

import com.ttop.app.apex.model.Song;
import com.ttop.app.apex.util.MusicUtil;

/** Edits the tags of the song whose id the intent's "extra_id" names. */
public class SongTagEditorActivity extends AbsTagEditorActivity {
    @Override
    protected Song getSong() {
        // Without "extra_id" the id is -1; if no song has that id, the lookup throws below.
        long id = getIntent().getLongExtra("extra_id", -1);
        for (Song song : MusicUtil.INSTANCE.getSongs()) {
            if (song.id == id) {
                return song;
            }
        }
        throw new IllegalArgumentException("No song " + id);
    }
}
