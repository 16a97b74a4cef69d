/*
 * Blur now-playing screen with the play/pause label on its action button. Once the base wiring is
 * done, the button's clicks go to a ClickListener built with 13 and this fragment.
 */
package com.ttop.app.apex.ui.fragments.player.blur;

import android.os.Bundle;
import android.view.View;

import com.ttop.app.apex.R;
import com.ttop.app.apex.ui.fragments.player.AbsPlayerFragment;

import app.ui.listeners.ClickListener;

/** The blur now-playing screen; its button plays or pauses. */
public class BlurPlayerFragment extends AbsPlayerFragment {
    public BlurPlayerFragment() {
        super(R.string.action_play_pause);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs first so the covers, label and shared buttons exist before the action is wired.
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.player_action).setOnClickListener(new ClickListener(13, this));
    }
}
