/*
 * Deletes each file directly in the backup directory once the confirmation is accepted.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.ttop.app.apex.ui.fragments.backup.BackupFragment;

import java.io.File;

/** The delete-backups confirmation's yes button: deletes every backup file. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final BackupFragment fragment;

    public DialogClickListener(int action, BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (File file : fragment.getBackupDir().listFiles()) {
            // delete()'s result is not checked, so a file that stays is passed over and the rest
            // are still tried.
            file.delete();
        }
    }
}
