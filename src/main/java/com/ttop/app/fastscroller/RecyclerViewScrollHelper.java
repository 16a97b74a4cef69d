/*
 * Adapts a RecyclerView to the ViewHelper that FastScroller uses. Pre-draw hooks run from an item
 * decoration's onDraw, scroll hooks from an OnScrollListener, and touch hooks from an item touch
 * listener. Extent and offset come from the view's vertical scroll computations, which its layout
 * manager supplies.
 */
package com.ttop.app.fastscroller;

import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Predicate;

/** The RecyclerView's ViewHelper: its scroll extent, scrolling and touch hooks. */
public class RecyclerViewScrollHelper implements ViewHelper {
    private final RecyclerView view;

    public RecyclerViewScrollHelper(RecyclerView view) {
        this.view = view;
    }

    @Override
    public void addOnPreDrawListener(Runnable listener) {
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                listener.run();
            }
        });
    }

    @Override
    public void addOnScrollChangedListener(Runnable listener) {
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                listener.run();
            }
        });
    }

    @Override
    public void addOnTouchEventListener(Predicate<MotionEvent> listener) {
        view.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                // Returning true takes the gesture from the children, and onTouchEvent then
                // receives the rest of the stream.
                return listener.test(event);
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                // The result is ignored because the stream has already been claimed.
                listener.test(event);
            }
        });
    }

    @Override
    public int getScrollRange() {
        // Content height minus the visible part; for example, 5000 px of content in a 1000 px view
        // gives 4000.
        return view.computeVerticalScrollRange() - view.computeVerticalScrollExtent();
    }

    @Override
    public int getScrollOffset() {
        return view.computeVerticalScrollOffset();
    }

    @Override
    public void scrollToProportion(float proportion) {
        // Turns the proportion into an absolute offset and scrolls by the difference; for example,
        // 0.5 of 4000 starting from offset 1000 scrolls down 1000.
        int target = Math.round(proportion * getScrollRange());
        view.scrollBy(0, target - getScrollOffset());
    }

    @Override
    public CharSequence getPopupText() {
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        // Gives no text when the adapter does not label its items or when no child is laid out
        // yet.
        if (!(adapter instanceof PopupTextProvider) || view.getChildCount() == 0) {
            return null;
        }
        // Labels the current position by the adapter position of the first attached child.
        return ((PopupTextProvider) adapter).getPopupText(view.getChildAdapterPosition(view.getChildAt(0)));
    }
}
