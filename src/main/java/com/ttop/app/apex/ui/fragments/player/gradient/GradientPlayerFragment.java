package com.ttop.app.apex.ui.fragments.player.gradient;

import android.os.Bundle;
import android.view.View;

import com.ttop.app.apex.R;
import com.ttop.app.apex.ui.fragments.player.AbsPlayerFragment;

import ui.click.ClickHandler;

/** The gradient now-playing screen; its button saves the playing queue as a playlist. */
public class GradientPlayerFragment extends AbsPlayerFragment {
    public GradientPlayerFragment() {
        super(R.string.action_save_queue);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super sets up the covers, label and shared buttons first; this adds only the action
        // click.
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.player_action).setOnClickListener(new ClickHandler(13, this));
    }
}
