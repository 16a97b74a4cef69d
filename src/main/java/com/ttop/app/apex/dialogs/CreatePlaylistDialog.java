/*
 * Builds an alert dialog with one text field for the playlist's name. Pressing the positive button
 * saves that name and the songs from the fragment's arguments to PlaylistStore as a new playlist.
 * Cancel closes the dialog without saving.
 */
package com.ttop.app.apex.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ttop.app.apex.R;
import com.ttop.app.apex.db.PlaylistStore;
import com.ttop.app.apex.model.Song;

import java.util.List;

/** Names a new playlist and saves the songs given under "extra_songs" in it. */
public class CreatePlaylistDialog extends DialogFragment {
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The songs come through the fragment arguments, so they survive re-creation of the
        // fragment; requireArguments throws if none were set.
        List<Song> songs = (List<Song>) requireArguments().getSerializable("extra_songs");
        EditText name = new EditText(requireContext());
        name.setHint(R.string.playlist_name);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.new_playlist_title)
                .setView(name)
                .setPositiveButton(R.string.create_action, (d, which) -> new PlaylistStore(requireContext()).createPlaylist(name.getText().toString(), songs))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
