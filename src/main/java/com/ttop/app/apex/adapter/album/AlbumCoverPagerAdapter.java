/*
 * Pages album covers. getItem makes a fresh cover fragment carrying its position in its arguments.
 * That position picks the queue song for the details dialog and keys the open-dialog flag in
 * AlbumCoverStore. A long press sets the flag and shows the dialog, and a cover view made again
 * while the flag is set shows it again. Destroying the view dismisses and drops the dialog but
 * leaves the flag as it was.
 */
package com.ttop.app.apex.adapter.album;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ttop.app.apex.R;

import album.AlbumCoverStore;
import app.ui.dialogs.AlbumDialogs;
import app.ui.listeners.GestureTouchListener;

/** Pages the covers of the playing queue's songs, one AlbumCoverFragment per song. */
public class AlbumCoverPagerAdapter extends FragmentStatePagerAdapter {
    private final int count;

    public AlbumCoverPagerAdapter(FragmentManager fragmentManager, int count) {
        // Only the current page is resumed; its neighbours are held at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
    }

    @Override
    public int getCount() {
        // The count is fixed at construction, so a different count needs a new adapter.
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        AlbumCoverFragment fragment = new AlbumCoverFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the position survives the fragment being recreated from saved
        // state.
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /** One queue song's cover; a long press opens the song's details dialog. */
    public static class AlbumCoverFragment extends Fragment {
        /**
         * Built lazily by AlbumDialogs.getDialog and cleared in onDestroyView, so each view
         * lifetime gets its own dialog.
         */
        public AlertDialog dialog;

        public AlbumCoverFragment() {
            super(R.layout.fragment_album_cover);
        }

        /** The cover's key in AlbumCoverStore: its song's position in the playing queue. */
        public static int getState(AlbumCoverFragment fragment) {
            return fragment.requireArguments().getInt("position");
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            View cover = view.findViewById(R.id.player_image);
            GestureDetector gestureDetector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Claiming the down event keeps the detector receiving the gesture, which a
                    // long press needs.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    AlbumCoverStore.updateState(getState(AlbumCoverFragment.this), true);
                    AlbumDialogs.getDialog(AlbumCoverFragment.this).show();
                }
            });
            cover.setOnTouchListener(new GestureTouchListener(cover, gestureDetector));
            // A cover made again while its dialog was open opens it again.
            if (AlbumCoverStore.isShown(getState(this))) {
                AlbumDialogs.getDialog(this).show();
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Dismissing keeps the dialog from outliving the view. Clearing the field makes the
            // next view build a fresh dialog.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
