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
import com.ttop.app.apex.util.MusicUtil;

import java.util.ArrayList;

import app.settings.FeedbackSettings;
import app.util.AppUtils;
import kotlin.Pair;
import ui.click.ClickHandler;

import static androidx.core.os.BundleKt.bundleOf;

/** Song folders below the "path" argument, else below the root (folder-root setting) or the storage. */
public class FoldersFragment extends Fragment {
    public FoldersFragment() {
        super(R.layout.fragment_action_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String path = requireArguments().getString("path");
        if (path == null) {
            path = FeedbackSettings.isFolderRoot() ? "/" : Environment.getExternalStorageDirectory().getPath();
        }
        ((TextView) view.findViewById(R.id.title)).setText(path);
        ((TextView) view.findViewById(R.id.action_button)).setText(R.string.music_root);
        view.findViewById(R.id.action_button).setOnClickListener(new ClickHandler(7, this));
        ((RecyclerView) view.findViewById(R.id.list)).setAdapter(new TextAdapter(
                new ArrayList<>(MusicUtil.INSTANCE.getFolders(path)), folder -> AppUtils.findNavController(this)
                .navigate(R.id.action_folder, bundleOf(new Pair<>("path", folder)))));
    }

    /** Going to the root replaces the folder screens on the back stack. */
    public NavOptions getNavExtras() {
        return new NavOptions.Builder().setPopUpTo(R.id.folders_fragment, true).build();
    }
}
