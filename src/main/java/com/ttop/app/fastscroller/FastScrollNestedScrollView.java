package com.ttop.app.fastscroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** A nested scroll view that a fast scroller can drive. */
public class FastScrollNestedScrollView extends NestedScrollView {
    public FastScrollNestedScrollView(Context context, AttributeSet attrs) {
        // The constructor layout inflation uses when this view appears in XML.
        super(context, attrs);
    }
}
