package app.tasks;

import android.view.View;

/** A delayed view task; type 16 makes its view clickable again. */
public final class ClickDelayTask implements Runnable {
    private final View view;

    public ClickDelayTask(int type, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Runs after its delay; from then on the view takes clicks again.
        view.setClickable(true);
    }
}
