/*
 * Peek now-playing screen with the queue label on its action button. Once the base class has wired
 * the shared parts, the button's clicks go to a ClickHandler built with 15 and this fragment.
 */
package com.ttop.app.apex.ui.fragments.player.peek;

import android.os.Bundle;
import android.view.View;

import com.ttop.app.apex.R;
import com.ttop.app.apex.ui.fragments.player.AbsPlayerFragment;

import ui.click.ClickHandler;

/** The peek now-playing screen; its button shows or hides the playing queue. */
public class PeekPlayerFragment extends AbsPlayerFragment {
    public PeekPlayerFragment() {
        super(R.string.action_queue);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first, because the base method sets the action button's text.
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.player_action).setOnClickListener(new ClickHandler(15, this));
    }
}
