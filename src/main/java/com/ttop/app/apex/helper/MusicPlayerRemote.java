/*
 * Gives the rest of the app static access to the one MusicService it binds to. bindToService
 * starts and binds the service, and once the connection reports in, musicService is set and the
 * forwarding methods reach the service. Before that, and after unbinding or disconnection,
 * commands are dropped. In that state queries fall back to an empty queue, position -1 and not
 * playing. playSongs, playSongsAt and startQueue all route through openQueue.
 */
package com.ttop.app.apex.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ttop.app.apex.model.Song;
import com.ttop.app.apex.service.MusicService;

import java.util.ArrayList;
import java.util.List;

/** Static facade over the bound MusicService; without a bound service its calls do nothing. */
public final class MusicPlayerRemote {
    /**
     * Set by the connection callbacks below and cleared by unbindFromService; null means no
     * service can be reached.
     */
    public static MusicService musicService;

    private static final ServiceConnection CONNECTION = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            musicService = ((MusicService.MusicBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };

    private MusicPlayerRemote() {
    }

    public static void bindToService(Context context) {
        Intent intent = new Intent(context, MusicService.class);
        // Starting the service as well as binding it keeps it running after the last client
        // unbinds, until it is stopped.
        context.startService(intent);
        // Binding is asynchronous: musicService stays null, and the calls here do nothing, until
        // onServiceConnected runs.
        context.bindService(intent, CONNECTION, Context.BIND_AUTO_CREATE);
    }

    public static void unbindFromService(Context context) {
        context.unbindService(CONNECTION);
        // Cleared here because onServiceDisconnected is not called for a normal unbind.
        musicService = null;
    }

    public static void openQueue(int startPosition, List<Song> queue, boolean startPlaying) {
        if (musicService != null) {
            musicService.openQueue(queue, startPosition, startPlaying);
        }
    }

    public static void playSongs(List<Song> songs, boolean startPlaying) {
        openQueue(0, songs, startPlaying);
    }

    public static void playSongsAt(int position, List<Song> songs, boolean startPlaying) {
        openQueue(position, songs, startPlaying);
    }

    public static void startQueue(List<Song> songs, boolean startPlaying) {
        openQueue(0, songs, startPlaying);
    }

    public static boolean isPlaying() {
        return musicService != null && musicService.isPlaying();
    }

    public static void pauseSong() {
        if (musicService != null) {
            musicService.pause();
        }
    }

    public static void resumePlaying() {
        if (musicService != null) {
            musicService.play();
        }
    }

    public static List<Song> getPlayingQueue() {
        // Returns the service's own list, not a copy, so the result changes whenever the queue
        // changes.
        return musicService != null ? musicService.playingQueue : new ArrayList<>();
    }

    public static int getPosition() {
        return musicService != null ? musicService.position : -1;
    }

    public static void moveSong(int from, int to) {
        if (musicService != null) {
            musicService.moveSong(from, to);
        }
    }

    public static void playSongAt(int position) {
        if (musicService != null) {
            musicService.playSongAt(position);
        }
    }
}
