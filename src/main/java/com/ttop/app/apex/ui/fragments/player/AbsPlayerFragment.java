/*
 * Gives every now-playing screen the same layout and wiring: a pager of album covers sized to the
 * playing queue and opened at the current position, a labelled action button, and buttons for the
 * sleep timer, sharing and tag editing. Subclasses choose only the action's label through the
 * constructor, then attach its click handler after calling this onViewCreated. PlayerController
 * toggles a queue list under the covers and needs this fragment's view. PlayerControls only talks
 * to MusicPlayerRemote, and one instance of each lives as long as the fragment.
 */
package com.ttop.app.apex.ui.fragments.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ttop.app.apex.R;
import com.ttop.app.apex.adapter.album.AlbumCoverPagerAdapter;
import com.ttop.app.apex.dialogs.SleepTimerDialog;
import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.model.Song;
import com.ttop.app.apex.ui.activities.ShareInstagramStory;
import com.ttop.app.apex.ui.activities.tageditor.SongTagEditorActivity;

import java.util.ArrayList;
import java.util.List;

/** Base of the now-playing screens: the queue's album covers, a hidden playing queue and one action button. */
public abstract class AbsPlayerFragment extends Fragment {
    /**
     * A string resource id, set as the action button's text.
     */
    private final int actionLabel;
    /**
     * PlayerController is an inner class and so reaches this fragment's view, while PlayerControls
     * is static and holds no reference to the fragment.
     */
    private final PlayerController playerController = new PlayerController();
    private final PlayerControls playerControls = new PlayerControls();

    protected AbsPlayerFragment(int actionLabel) {
        super(R.layout.fragment_player);
        this.actionLabel = actionLabel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewPager pager = view.findViewById(R.id.player_album_cover_pager);
        // The cover count is the queue size at view creation and is passed to the adapter as a
        // plain int.
        pager.setAdapter(new AlbumCoverPagerAdapter(getChildFragmentManager(), MusicPlayerRemote.getPlayingQueue().size()));
        pager.setCurrentItem(MusicPlayerRemote.getPosition());
        ((Button) view.findViewById(R.id.player_action)).setText(actionLabel);
        // The dialog is shown on the child fragment manager under the tag "SLEEP_TIMER".
        view.findViewById(R.id.player_sleep_timer).setOnClickListener(v -> new SleepTimerDialog().show(getChildFragmentManager(), "SLEEP_TIMER"));
        view.findViewById(R.id.player_share).setOnClickListener(v -> {
            // For a negative position the tap does nothing, and the tag button below applies the
            // same check.
            if (MusicPlayerRemote.getPosition() >= 0) {
                startActivity(new Intent(requireContext(), ShareInstagramStory.class));
            }
        });
        view.findViewById(R.id.player_edit_tags).setOnClickListener(v -> {
            if (MusicPlayerRemote.getPosition() >= 0) {
                // The id of the song at the current queue position goes out as "extra_id", so the
                // editor receives that song.
                long id = MusicPlayerRemote.getPlayingQueue().get(MusicPlayerRemote.getPosition()).id;
                startActivity(new Intent(requireContext(), SongTagEditorActivity.class).putExtra("extra_id", id));
            }
        });
    }

    public PlayerController getPlayerController() {
        return playerController;
    }

    public PlayerControls getPlayerControls() {
        return playerControls;
    }

    /** The playing queue's list under the covers. */
    public final class PlayerController {
        /** Shows the playing queue's titles, or hides them when shown. */
        public void toggleQueue() {
            // requireView throws when the fragment has no view, so this works only while the
            // screen is shown.
            ListView queue = requireView().findViewById(R.id.player_queue);
            // A visible list is hidden without rebuilding it, and each opening reads the queue
            // afresh, so the titles match the queue at that moment.
            if (queue.getVisibility() == View.VISIBLE) {
                queue.setVisibility(View.GONE);
                return;
            }
            List<String> titles = new ArrayList<>();
            for (Song song : MusicPlayerRemote.getPlayingQueue()) {
                titles.add(song.title);
            }
            // Titles are shown with the platform's one-line list item layout, in queue order.
            queue.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
            queue.setVisibility(View.VISIBLE);
        }
    }

    /** The playback controls. */
    public static final class PlayerControls {
        /** Pauses a playing song, or plays the current one. */
        public void performAction() {
            // The playing state is read on each call, so repeated calls alternate between pause
            // and resume.
            if (MusicPlayerRemote.isPlaying()) {
                MusicPlayerRemote.pauseSong();
            } else {
                MusicPlayerRemote.resumePlaying();
            }
        }
    }
}
