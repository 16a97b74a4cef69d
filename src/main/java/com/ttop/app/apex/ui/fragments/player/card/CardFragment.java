/*
 * Card now-playing screen with the queue label on its action button. After the base class wires
 * the shared parts, the button's clicks go to a ClickHandler built with 11 and this fragment.
 */
package com.ttop.app.apex.ui.fragments.player.card;

import android.os.Bundle;
import android.view.View;

import com.ttop.app.apex.R;
import com.ttop.app.apex.ui.fragments.player.AbsPlayerFragment;

import ui.click.ClickHandler;

/** The card now-playing screen; its button shows or hides the playing queue. */
public class CardFragment extends AbsPlayerFragment {
    public CardFragment() {
        super(R.string.action_queue);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must precede the listener, since the base method fills in the action button's label.
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.player_action).setOnClickListener(new ClickHandler(11, this));
    }
}
