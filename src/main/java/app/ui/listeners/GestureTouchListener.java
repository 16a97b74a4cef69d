/*
 * Sends touches on a view to a gesture detector after reporting a click on the wrapped view.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import checks.NullChecks;

public final class GestureTouchListener implements View.OnTouchListener {

    public final View view;
    public final GestureDetector gestureDetector;

    public GestureTouchListener(View view, GestureDetector gestureDetector) {
        this.view = view;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.gestureDetector;
        NullChecks.checkParameter("$gestureDetector", gestureDetector);
        // performClick runs for every event passed in, including move and up events, not only for
        // a tap.
        this.view.performClick();
        // The touch is consumed only when the detector reports that it handled the event.
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
