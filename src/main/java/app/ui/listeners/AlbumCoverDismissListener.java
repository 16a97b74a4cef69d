/*
 * Handles a click on a dialog button tied to an album cover fragment. It optionally gives haptic
 * feedback from the fragment's view, then updates the album cover store with the fragment's state
 * and false, and finally dismisses that fragment's dialog.
 */
package app.ui.listeners;

import album.AlbumCoverStore;

import android.content.DialogInterface;

import com.ttop.app.apex.adapter.album.AlbumCoverPagerAdapter;

import app.settings.FeedbackSettings;
import app.ui.dialogs.AlbumDialogs;

public final class AlbumCoverDismissListener implements DialogInterface.OnClickListener {
    public final AlbumCoverPagerAdapter.AlbumCoverFragment fragment;

    public AlbumCoverDismissListener(AlbumCoverPagerAdapter.AlbumCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean enabled = FeedbackSettings.isHapticFeedbackDisabled();
        AlbumCoverPagerAdapter.AlbumCoverFragment fragment = this.fragment;
        // Despite the local's name, it holds the haptic-feedback-off setting: haptics run when it
        // is false.
        if (!enabled) {
            fragment.requireView().performHapticFeedback(1);
        }
        // The dialog and the button index passed in are ignored; the fragment alone selects both
        // the state and the dialog.
        AlbumCoverStore.updateState(AlbumCoverPagerAdapter.AlbumCoverFragment.getState(fragment), false);
        AlbumDialogs.getDialog(fragment).dismiss();
    }
}
