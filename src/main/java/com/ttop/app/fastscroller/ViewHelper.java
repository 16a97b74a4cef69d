package com.ttop.app.fastscroller;

import android.view.MotionEvent;

import java.util.function.Predicate;

/** What a fast scroller needs from the view it scrolls: hooks, scroll extent and scrolling. */
public interface ViewHelper {
    /**
     * Called before each draw, so the listener can lay out overlay views.
     */
    void addOnPreDrawListener(Runnable listener);

    void addOnScrollChangedListener(Runnable listener);

    /** The listener returns true while it handles the touch stream. */
    void addOnTouchEventListener(Predicate<MotionEvent> listener);

    /** How far the content can scroll. */
    int getScrollRange();

    /**
     * Between 0 and getScrollRange(); FastScroller maps it onto the track.
     */
    int getScrollOffset();

    /** Scrolls to a proportion (0..1) of the scrollable distance. */
    void scrollToProportion(float proportion);

    /** Text for the popup at the current position, or null for none. */
    CharSequence getPopupText();
}
