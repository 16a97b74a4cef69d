/*
 * Browses the file system for music. It picks a folder path and lists that folder's subfolders
 * followed by its songs in one list, then reacts to a tap by the item's type. A song tap plays the
 * folder's songs starting from that song. A folder tap navigates to this same screen with the
 * folder as the "path" argument, so each level adds a back stack entry, and getNavExtras supplies
 * options that pop those entries.
 */
package com.ttop.app.apex.ui.fragments.folder;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.R;
import com.ttop.app.apex.adapter.TextAdapter;
import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.model.Song;
import com.ttop.app.apex.util.MusicUtil;

import java.util.ArrayList;
import java.util.List;

import app.settings.FeedbackSettings;
import app.util.AppUtils;
import kotlin.Pair;
import ui.click.ClickHandler;

import static androidx.core.os.BundleKt.bundleOf;

/** Song folders and songs in the "path" argument, else in the root (folder-root setting) or the storage. */
public class FoldersFragment extends Fragment {
    public FoldersFragment() {
        super(R.layout.fragment_action_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String path = requireArguments().getString("path");
        // A missing path argument means the first level, where the folder-root setting chooses
        // between "/" and the external storage directory.
        if (path == null) {
            path = FeedbackSettings.isFolderRoot() ? "/" : Environment.getExternalStorageDirectory().getPath();
        }
        ((TextView) view.findViewById(R.id.title)).setText(path);
        ((TextView) view.findViewById(R.id.action_button)).setText(R.string.music_root);
        view.findViewById(R.id.action_button).setOnClickListener(new ClickHandler(7, this));
        // Folders come first because they are added before the songs, and the list is typed Object
        // because it holds both kinds.
        List<Object> items = new ArrayList<>(MusicUtil.INSTANCE.getFolders(path));
        // The songs are kept in their own list so a tapped song's index counts songs only. With
        // two folders and three songs, the fourth row is index 1 in songs.
        List<Song> songs = MusicUtil.INSTANCE.getFolderSongs(path);
        items.addAll(songs);
        ((RecyclerView) view.findViewById(R.id.list)).setAdapter(new TextAdapter(items, item -> {
            if (item instanceof Song) {
                MusicPlayerRemote.openQueue(songs.indexOf(item), songs, true);
            } else {
                // Any item that is not a Song is passed on as the next screen's "path".
                AppUtils.findNavController(this).navigate(R.id.action_folder, bundleOf(new Pair<>("path", item)));
            }
        }));
    }

    /** Going to the root replaces the folder screens on the back stack. */
    public NavOptions getNavExtras() {
        // Pops the back stack up to and including folders_fragment, so the folder levels opened
        // below it are removed.
        return new NavOptions.Builder().setPopUpTo(R.id.folders_fragment, true).build();
    }
}
