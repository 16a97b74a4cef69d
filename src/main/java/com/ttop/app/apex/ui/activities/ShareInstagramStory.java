/*
 * Fills a share card with the title and artist of the song the service is at, looking it up by the
 * current position in the playing queue. It also sets up the share button. The card's views are
 * gathered into one binding object held in a public field.
 */
package com.ttop.app.apex.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.ttop.app.apex.R;
import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.model.Song;

import activity.HostActivity;
import app.binding.ShapedCardBinding;
import ui.click.ClickHandler;

/** Shares the current song as an image of its card. */
public class ShareInstagramStory extends HostActivity {
    public ShapedCardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_story);
        binding = new ShapedCardBinding(findViewById(R.id.share_root), findViewById(R.id.share_cover), findViewById(R.id.share_title),
                findViewById(R.id.share_container), findViewById(R.id.share_badge), findViewById(R.id.share_card),
                findViewById(R.id.share_button), findViewById(R.id.share_header), findViewById(R.id.share_subtitle), findViewById(R.id.toolbar));
        // Needs a bound service with a loaded song; unbound, the queue is an empty list and the
        // position is -1.
        Song song = MusicPlayerRemote.getPlayingQueue().get(MusicPlayerRemote.getPosition());
        binding.title.setText(song.title);
        ((TextView) binding.subtitle).setText(song.artist);
        findViewById(R.id.share_button).setOnClickListener(new ClickHandler(1, this));
    }
}
