/*
 * Lays a track, a thumb and a popup into the host view's overlay and keeps them in step with the
 * ViewHelper. The helper's pre-draw and scroll hooks call updateLayout, which places the thumb in
 * proportion to offset over range; a scroll also shows the bar and schedules an auto-hide. A touch
 * in the edge strip starts a drag that turns the thumb position back into a scroll proportion and
 * refreshes the popup text. The animationHelper field holds the ScrollAnimationHelper passed in,
 * which showScrollbar and autoHide cast back.
 */
package com.ttop.app.fastscroller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.TextView;

import androidx.core.math.MathUtils;

import prefs.ThemeColorScheme;

/** A thumb on a track laid over a scrolling view: it follows the scrolling and drives it when dragged. */
public class FastScroller {
    /**
     * How long the bar stays up after the last scroll or drag release before it hides, when
     * auto-hide is on.
     */
    private static final long AUTO_HIDE_DELAY_MILLIS = 1500;

    public boolean dragging;
    public final View trackView;
    public final View thumbView;
    public final Object animationHelper;
    private final ViewGroup view;
    private final ViewHelper viewHelper;
    private final TextView popupView;
    private final int touchWidth;
    /**
     * Main-thread handler for the delayed hide; its messages carry this scroller as their token.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Together with dragStartThumbTop, records where the drag began, so a move shifts the thumb by
     * the finger's travel instead of snapping the thumb's top to the finger.
     */
    private float dragStartY;
    private int dragStartThumbTop;

    public FastScroller(ViewGroup view, ViewHelper viewHelper, Drawable thumb, Drawable track, ThemeColorScheme popup, ScrollAnimationHelper animationHelper) {
        this.view = view;
        this.viewHelper = viewHelper;
        this.animationHelper = animationHelper;
        Context context = view.getContext();
        trackView = new View(context);
        trackView.setBackground(track);
        thumbView = new View(context);
        thumbView.setBackground(thumb);
        popupView = new TextView(context);
        popup.apply(popupView);
        popupView.setVisibility(View.INVISIBLE);
        // Overlay views take no part in the host's layout, so updateLayout and updatePopup
        // position them by hand with layout() calls.
        ViewGroupOverlay overlay = view.getOverlay();
        overlay.add(trackView);
        overlay.add(thumbView);
        overlay.add(popupView);
        // 48dp converted to pixels gives the width of the strip at the scrollbar edge that accepts
        // touches; for example, density 2.0 gives 96 px.
        touchWidth = Math.round(48 * context.getResources().getDisplayMetrics().density);
        // An auto-hiding scrollbar starts hidden and shows when the view scrolls.
        if (animationHelper.scrollbarAutoHide) {
            animationHelper.showingScrollbar = false;
            trackView.setAlpha(0);
            thumbView.setAlpha(0);
        }
        // The hooks are registered last, after all three views exist and sit in the overlay.
        viewHelper.addOnPreDrawListener(this::updateLayout);
        viewHelper.addOnScrollChangedListener(this::onScrollChanged);
        viewHelper.addOnTouchEventListener(this::onTouchEvent);
    }

    private boolean isRtl() {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    private void updateLayout() {
        int width = view.getWidth();
        int top = view.getPaddingTop();
        // Sizes come from the drawables' intrinsic sizes. The track spans the padded height on the
        // right edge, or on the left in RTL.
        int trackWidth = trackView.getBackground().getIntrinsicWidth();
        int trackLeft = isRtl() ? 0 : width - trackWidth;
        trackView.layout(trackLeft, top, trackLeft + trackWidth, view.getHeight() - view.getPaddingBottom());
        int thumbWidth = thumbView.getBackground().getIntrinsicWidth();
        int thumbHeight = thumbView.getBackground().getIntrinsicHeight();
        int range = viewHelper.getScrollRange();
        // trackView.getHeight() already reflects the layout call above. For example, a 1000 px
        // track, a 100 px thumb and offset 450 of range 900 give top + 450.
        int thumbTop = top + (range > 0 ? Math.round((float) (trackView.getHeight() - thumbHeight) * viewHelper.getScrollOffset() / range) : 0);
        int thumbLeft = isRtl() ? 0 : width - thumbWidth;
        thumbView.layout(thumbLeft, thumbTop, thumbLeft + thumbWidth, thumbTop + thumbHeight);
        // With nothing to scroll the bar is hidden, and onTouchEvent then refuses drags because it
        // checks the track's visibility.
        int visibility = range > 0 ? View.VISIBLE : View.INVISIBLE;
        trackView.setVisibility(visibility);
        thumbView.setVisibility(visibility);
    }

    private void onScrollChanged() {
        updateLayout();
        showScrollbar();
        autoHide();
    }

    private boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches within touchWidth of the scrollbar edge can start a drag; all
                // others fall through to the view.
                boolean inTouchArea = isRtl() ? event.getX() < touchWidth : event.getX() >= view.getWidth() - touchWidth;
                if (!inTouchArea || trackView.getVisibility() != View.VISIBLE) {
                    return false;
                }
                // A touch on the track off the thumb first jumps the thumb's centre there.
                if (y < thumbView.getTop() || y > thumbView.getBottom()) {
                    scrollToThumbTop(Math.round(y) - thumbView.getHeight() / 2);
                }
                dragging = true;
                dragStartY = y;
                // Read after the possible jump, so the drag starts from the thumb's new top.
                dragStartThumbTop = thumbView.getTop();
                showScrollbar();
                updatePopup();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    scrollToThumbTop(dragStartThumbTop + Math.round(y - dragStartY));
                    updatePopup();
                }
                // Moves are claimed only during a drag, which leaves ordinary scrolling to the
                // view.
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                popupView.setVisibility(View.INVISIBLE);
                // Releasing the thumb starts the hide delay again.
                autoHide();
                return true;
            default:
                return dragging;
        }
    }

    private void scrollToThumbTop(int thumbTop) {
        // The inverse of the thumb placement in updateLayout. For example, thumb top 450 on a
        // track at 0 with 900 px free gives 0.5, and the clamp maps drags past either end to 0 or
        // 1.
        int thumbRange = trackView.getHeight() - thumbView.getHeight();
        float proportion = thumbRange > 0 ? (float) (thumbTop - trackView.getTop()) / thumbRange : 0;
        viewHelper.scrollToProportion(MathUtils.clamp(proportion, 0f, 1f));
        // Lays out again at once so the thumb follows the finger without waiting for the next
        // draw.
        updateLayout();
    }

    private void updatePopup() {
        CharSequence text = viewHelper.getPopupText();
        popupView.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        if (text == null) {
            return;
        }
        popupView.setText(text);
        // Measured without constraints, because overlay views get no measure pass from a parent.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = popupView.getMeasuredWidth();
        int height = popupView.getMeasuredHeight();
        // Places the popup beside the thumb on the content side: to its left normally, to its
        // right in RTL.
        int left = isRtl() ? thumbView.getRight() : thumbView.getLeft() - width;
        // Centres the popup on the thumb and clamps it inside the view. For example, a thumb
        // spanning 400..500 with a 60 px popup gives top 420; a popup taller than the view is
        // pinned at 0.
        int top = MathUtils.clamp((thumbView.getTop() + thumbView.getBottom() - height) / 2, 0, Math.max(0, view.getHeight() - height));
        popupView.layout(left, top, left + width, top + height);
    }

    private void showScrollbar() {
        // Cancelling before showing means a hide that was timed to fire during a drag or scroll
        // never runs.
        handler.removeCallbacksAndMessages(this);
        ((ScrollAnimationHelper) animationHelper).showScrollbar(trackView, thumbView);
    }

    private void autoHide() {
        if (((ScrollAnimationHelper) animationHelper).scrollbarAutoHide) {
            postAutoHide();
        }
    }

    // Posts the hide with this scroller as token, so that showScrollbar cancels a pending one.
    private void postAutoHide() {
        // uptimeMillis is the clock postAtTime schedules against, so the hide fires
        // AUTO_HIDE_DELAY_MILLIS from now.
        handler.postAtTime(new app.tasks.SwitchTaskRunnable(0, this), this, SystemClock.uptimeMillis() + AUTO_HIDE_DELAY_MILLIS);
    }
}
