/*
 * Home now-playing screen with the back label on its action button. After the base class lays out
 * the covers and shared buttons, the button's clicks go to a ClickHandler built with 14 and this
 * fragment.
 */
package com.ttop.app.apex.ui.fragments.player.home;

import android.os.Bundle;
import android.view.View;

import com.ttop.app.apex.R;
import com.ttop.app.apex.ui.fragments.player.AbsPlayerFragment;

import ui.click.ClickHandler;

/** The home now-playing screen; its button goes back. */
public class HomePlayerFragment extends AbsPlayerFragment {
    public HomePlayerFragment() {
        super(R.string.action_back);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Called before the click handler is set so the shared wiring comes first.
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.player_action).setOnClickListener(new ClickHandler(14, this));
    }
}
