/*
 * Runs playback for the app. A bound client gets the service through MusicBinder and drives it
 * with openQueue, playSongAt, play, pause and moveSong. openQueue fills playingQueue and
 * originalPlayingQueue with the same songs, and moveSong reorders them together. position is the
 * index of the loaded song, or -1 for an empty queue. Loading resets the single MediaPlayer and
 * prepares the file synchronously; loaded records whether that worked, and play only starts when
 * it did.
 */
package com.ttop.app.apex.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.ttop.app.apex.model.Song;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The player service: holds the playing queues and plays the current song through MediaPlayer. */
public class MusicService extends Service {
    public static final String QUEUE_CHANGED = "com.ttop.app.apex.queuechanged";
    public static final String PLAY_STATE_CHANGED = "com.ttop.app.apex.playstatechanged";

    public final List<Song> playingQueue = new ArrayList<>();
    public final List<Song> originalPlayingQueue = new ArrayList<>();
    public int position = -1;
    private MediaPlayer player;
    private boolean loaded;

    public class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> {
            // When a song ends, the next one is played; after the last song playback stops and
            // position stays on it.
            if (position + 1 < playingQueue.size()) {
                playSongAt(position + 1);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MusicBinder();
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /** Broadcasts the action: the queue or playback changed. */
    public void notifyChange(String action) {
        // setPackage limits delivery to receivers inside this app.
        sendBroadcast(new Intent(action).setPackage(getPackageName()));
    }

    /** Replaces both queues and loads the song at startPosition, kept in range. */
    public void openQueue(List<Song> queue, int startPosition, boolean startPlaying) {
        playingQueue.clear();
        playingQueue.addAll(queue);
        originalPlayingQueue.clear();
        originalPlayingQueue.addAll(queue);
        notifyChange(QUEUE_CHANGED);
        load(startPosition);
        if (startPlaying) {
            play();
        }
    }

    public void playSongAt(int newPosition) {
        load(newPosition);
        play();
    }

    private void load(int newPosition) {
        // reset puts the player back into its idle state, which setDataSource requires.
        player.reset();
        loaded = false;
        // Clamped into the queue: with 4 songs, -2 becomes 0 and 9 becomes 3, while an empty queue
        // gives -1.
        position = playingQueue.isEmpty() ? -1 : Math.max(0, Math.min(newPosition, playingQueue.size() - 1));
        if (position >= 0) {
            try {
                player.setDataSource(playingQueue.get(position).data);
                // prepare blocks until the file is ready to play.
                player.prepare();
                loaded = true;
            } catch (IOException e) {
                // A file that can't be opened leaves the player reset and loaded false, so play
                // does nothing while position still points at that song.
                player.reset();
            }
        }
    }

    public void play() {
        if (loaded) {
            player.start();
            notifyChange(PLAY_STATE_CHANGED);
        }
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
            notifyChange(PLAY_STATE_CHANGED);
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** Moves a song in both queues (target kept in range); position follows the current song. */
    public void moveSong(int from, int to) {
        if (from < 0 || from >= playingQueue.size()) {
            return;
        }
        // The target is clamped the way load clamps; a source out of range already ended the call
        // above.
        to = Math.max(0, Math.min(to, playingQueue.size() - 1));
        playingQueue.add(to, playingQueue.remove(from));
        originalPlayingQueue.add(to, originalPlayingQueue.remove(from));
        // position follows the same song. With queue A B C D playing C at index 2, moving 0 to 3
        // gives B C D A and position 1; moving 3 to 0 gives D A B C and position 3.
        if (position == from) {
            position = to;
        } else if (from < position && to >= position) {
            position--;
        } else if (from > position && to <= position) {
            position++;
        }
        notifyChange(QUEUE_CHANGED);
    }
}
