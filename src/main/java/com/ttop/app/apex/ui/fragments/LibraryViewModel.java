/*
 * Builds the home list as one recently-added section followed by one section for each saved
 * playlist in id order, and publishes it through LiveData. The constructor loads it once, and
 * reload rebuilds the whole list.
 */
package com.ttop.app.apex.ui.fragments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ttop.app.apex.App;
import com.ttop.app.apex.R;
import com.ttop.app.apex.db.PlaylistStore;
import com.ttop.app.apex.model.HomeSection;
import com.ttop.app.apex.util.MusicUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.settings.FeedbackSettings;

/** The activity's home sections: recently added songs, then each saved playlist; loaded at once and on reload. */
public class LibraryViewModel extends ViewModel {
    private final MutableLiveData<List<HomeSection>> home = new MutableLiveData<>();

    public LibraryViewModel() {
        reload(ReloadType.HomeSections);
    }

    public LiveData<List<HomeSection>> getHome() {
        return home;
    }

    public void reload(ReloadType type) {
        List<HomeSection> sections = new ArrayList<>();
        sections.add(new HomeSection(App.getContext().getString(R.string.music_recently_added),
                MusicUtil.INSTANCE.getRecentSongs(FeedbackSettings.getLastAddedDays()), -1));
        PlaylistStore store = new PlaylistStore(App.getContext());
        for (Map.Entry<Long, String> playlist : store.getPlaylists().entrySet()) {
            // getSongs opens the database again for each playlist and matches its ids against the
            // library, leaving out songs gone from the media store.
            sections.add(new HomeSection(playlist.getValue(), store.getSongs(playlist.getKey()), playlist.getKey()));
        }
        // LiveData.setValue may only be called on the main thread, so reload must be called there
        // too.
        home.setValue(sections);
    }
}
