package com.ttop.app.apex;

import android.content.Intent;

import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.model.Song;
import com.ttop.app.apex.service.MusicService;
import com.ttop.app.apex.util.MusicUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.ui.fragments.search.MainActivityBase;

import static com.ttop.app.apex.helper.MusicPlayerRemote.getPosition;
import static com.ttop.app.apex.helper.MusicPlayerRemote.moveSong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The queue rules of MusicService behind MusicPlayerRemote, bound by the start. */
@RunWith(RobolectricTestRunner.class)
public class QueueTest {
    @Test
    public void positionsStayInRangeAndPlaybackToggles() {
        TestMedia.install(5);
        Robolectric.buildActivity(MainActivityBase.class).setup();
        MusicPlayerRemote.openQueue(9, MusicUtil.INSTANCE.getSongs(), true);
        assertEquals(4, getPosition());
        assertTrue(MusicPlayerRemote.isPlaying());
        MusicPlayerRemote.pauseSong();
        assertFalse(MusicPlayerRemote.isPlaying());
        MusicPlayerRemote.playSongAt(-2);
        assertEquals(0, getPosition());
        assertTrue(MusicPlayerRemote.isPlaying());
        MusicPlayerRemote.startQueue(MusicUtil.INSTANCE.getSongs().subList(0, 0), false);
        assertEquals(-1, getPosition());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(MusicService.QUEUE_CHANGED, sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void theCurrentSongIsFollowedWhenSongsMove() {
        TestMedia.install(5);
        Robolectric.buildActivity(MainActivityBase.class).setup();
        MusicPlayerRemote.playSongsAt(2, MusicUtil.INSTANCE.getSongs(), false);
        List<Song> queue = MusicPlayerRemote.getPlayingQueue();
        Song current = queue.get(2);
        int[][] moves = {{2, 0}, {0, 99}, {1, 4}, {4, 0}, {2, 3}};
        int[] positions = {0, 4, 3, 4, 4};
        for (int i = 0; i < moves.length; i++) {
            moveSong(moves[i][0], moves[i][1]);
            assertEquals(positions[i], getPosition());
            assertSame(current, queue.get(getPosition()));
            assertEquals(queue, MusicPlayerRemote.musicService.originalPlayingQueue);
        }
    }
}
