package app.ui.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ttop.app.apex.R;
import com.ttop.app.apex.adapter.album.AlbumCoverPagerAdapter.AlbumCoverFragment;
import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.model.Song;

import app.ui.listeners.AlbumCoverDismissListener;
import app.ui.theme.ButtonUtil;

/** The album cover's details dialog, and the theme colours the app's dialogs take. */
public final class AlbumDialogs {
    private AlbumDialogs() {
    }

    /** The cover's dialog with its song's title, album and artist, made once per cover. */
    public static AlertDialog getDialog(AlbumCoverFragment fragment) {
        // Built once and kept on the fragment, so later calls reuse it even if the queue changed.
        if (fragment.dialog == null) {
            // The cover's state is its index in the playing queue.
            Song song = MusicPlayerRemote.getPlayingQueue().get(AlbumCoverFragment.getState(fragment));
            fragment.dialog = new AlertDialog.Builder(fragment.requireContext())
                    .setTitle(song.title)
                    .setMessage(song.album + "\n" + song.artist)
                    .setCancelable(false)
                    .setPositiveButton(R.string.close, new AlbumCoverDismissListener(fragment))
                    .create();
        }
        return fragment.dialog;
    }

    /** Gives a shown dialog the theme's surface as background and the accent as title colour. */
    public static void applyTheme(AlertDialog dialog) {
        Context context = dialog.getContext();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ButtonUtil.getSurfaceColor(context)));
        TextView title = dialog.findViewById(R.id.alertTitle);
        // The title view may be absent, for example before the dialog is shown; then only the
        // background changes.
        if (title != null) {
            title.setTextColor(ButtonUtil.getAccentColor(context));
        }
    }
}
