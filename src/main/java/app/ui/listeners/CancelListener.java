package app.ui.listeners;

import android.content.DialogInterface;

/** A dialog's cancel button: dismisses the dialog. */
public final class CancelListener implements DialogInterface.OnClickListener {
    public CancelListener(int action) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the button's own dialog, so one listener serves any dialog.
        dialog.dismiss();
    }
}
