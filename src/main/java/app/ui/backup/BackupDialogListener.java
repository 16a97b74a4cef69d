package app.ui.backup;

import android.content.DialogInterface;

import com.ttop.app.apex.ui.fragments.backup.BackupFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;

import prefs.AppPreferences;

/** The backup dialog's backup button: writes every setting to a new backup file. */
public final class BackupDialogListener implements DialogInterface.OnClickListener {
    private final BackupFragment fragment;

    public BackupDialogListener(int action, BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Zero-padded times sort by name in the order they were written.
        long time = System.currentTimeMillis();
        File file;
        // Counts the time up until a name is free, so two backups in one millisecond never share a
        // file.
        while ((file = new File(fragment.getBackupDir(), String.format("%019d.backup", time++))).exists()) {
            // the next name is free
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // Copied into a HashMap, which ObjectOutputStream can serialize.
            out.writeObject(new HashMap<>(AppPreferences.sharedPreferences.getAll()));
        } catch (IOException e) {
            // Wrapped unchecked, since onClick can't throw IOException.
            throw new UncheckedIOException(e);
        }
    }
}
