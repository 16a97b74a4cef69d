/*
 * Holds a fast scroller's show and auto-hide flags and animates the track and thumb back to full
 * alpha and zero x offset over 150 ms. When scrollbarAutoHide is set, FastScroller clears
 * showingScrollbar at construction, so the first scroll runs this show animation.
 */
package com.ttop.app.fastscroller;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/** Shows the fast scroller's track and thumb (fade and slide in); SwitchTaskRunnable hides them. */
public class ScrollAnimationHelper {
    public static final Interpolator HIDE_INTERPOLATOR = new FastOutLinearInInterpolator();
    private static final Interpolator SHOW_INTERPOLATOR = new LinearOutSlowInInterpolator();

    public final View view;
    public boolean showingScrollbar = true;
    public boolean scrollbarAutoHide = true;

    public ScrollAnimationHelper(View view) {
        this.view = view;
    }

    public void showScrollbar(View trackView, View thumbView) {
        // Does nothing while the bar is already shown, so repeated scroll events never restart the
        // animation.
        if (showingScrollbar) {
            return;
        }
        showingScrollbar = true;
        trackView.animate().alpha(1).translationX(0).setDuration(150).setInterpolator(SHOW_INTERPOLATOR).start();
        thumbView.animate().alpha(1).translationX(0).setDuration(150).setInterpolator(SHOW_INTERPOLATOR).start();
    }
}
