/*
 * Restores the settings from the backup directory. The files are sorted by name and the last one
 * is read as a serialized map. The preferences are then cleared and refilled from it in one edit,
 * each value through the put method for its runtime type.
 */
package app.ui.backup;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ttop.app.apex.ui.fragments.backup.BackupFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import prefs.AppPreferences;

/** The backup dialog's restore button: replaces the settings with the newest backup's. */
public final class RestoreDialogListener implements DialogInterface.OnClickListener {
    private final BackupFragment fragment;

    public RestoreDialogListener(int action, BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(DialogInterface dialog, int which) {
        File[] files = fragment.getBackupDir().listFiles();
        // With no backup files the settings stay as they are.
        if (files.length == 0) {
            return;
        }
        // Files sort by path, so the zero-padded time names put the newest backup last; for
        // example, …0001700.backup sorts before …0001701.backup.
        Arrays.sort(files);
        Map<String, Object> values;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(files[files.length - 1]))) {
            values = (Map<String, Object>) in.readObject();
        } catch (Exception e) {
            // A read or cast failure stops here, before the editor exists, so a bad file leaves
            // the current settings untouched.
            throw new IllegalStateException(e);
        }
        // clear() drops keys that are absent from the backup. The clear and every put take effect
        // together at apply().
        SharedPreferences.Editor editor = AppPreferences.sharedPreferences.edit().clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            } else {
                // The one stored type left is String.
                editor.putString(key, (String) value);
            }
        }
        editor.apply();
    }
}
