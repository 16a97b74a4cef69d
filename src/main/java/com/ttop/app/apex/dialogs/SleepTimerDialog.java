/*
 * Shows a radio group of durations inside an alert dialog. When the user presses start, the
 * checked button's tag is read as a number of minutes, and a pause of playback is scheduled on the
 * main thread after that many minutes.
 */
package com.ttop.app.apex.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ttop.app.apex.R;
import com.ttop.app.apex.helper.MusicPlayerRemote;

import app.ui.listeners.ClickListener;

/** The sleep timer: pauses playback once the chosen minutes have passed. */
public class SleepTimerDialog extends DialogFragment {
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RadioGroup minutes = (RadioGroup) LayoutInflater.from(requireContext()).inflate(R.layout.dialog_sleep_timer, null);
        ClickListener haptics = new ClickListener(4, this);
        for (int i = 0; i < minutes.getChildCount(); i++) {
            minutes.getChildAt(i).setOnClickListener(haptics);
        }
        dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.sleep_timer)
                .setView(minutes)
                .setPositiveButton(R.string.start, (d, which) -> {
                    // Each radio button's tag holds its minutes as a string. A tag of "15" gives
                    // 15 * 60000 = 900000 ms, and the long literal keeps the product in long.
                    long millis = Integer.parseInt((String) minutes.findViewById(minutes.getCheckedRadioButtonId()).getTag()) * 60000L;
                    // The delay is posted to a main-looper handler, not to the dialog, so the
                    // pause still fires after the dialog has closed.
                    new Handler(Looper.getMainLooper()).postDelayed(MusicPlayerRemote::pauseSong, millis);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        return dialog;
    }
}
