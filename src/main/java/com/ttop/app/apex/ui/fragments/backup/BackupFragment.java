package com.ttop.app.apex.ui.fragments.backup;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ttop.app.apex.R;

import java.io.File;

import app.ui.listeners.ClickListener;
import ui.click.ClickHandler;

/** The backup screen: backs the settings up, restores the newest backup, or deletes every backup. */
public class BackupFragment extends Fragment {
    public BackupFragment() {
        super(R.layout.fragment_backup);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.backup_button).setOnClickListener(new ClickListener(8, this));
        view.findViewById(R.id.delete_backups_button).setOnClickListener(new ClickHandler(6, this));
    }

    /** The folder in the app's files dir that holds the backup files, created when missing. */
    public File getBackupDir() {
        // Under the app's private files, so backups go when the app's data is cleared.
        File dir = new File(requireContext().getFilesDir(), "backups");
        // mkdirs returns false when the folder already exists; the result is ignored, so the path
        // is returned either way.
        dir.mkdirs();
        return dir;
    }
}
