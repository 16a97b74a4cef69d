package com.ttop.app.apex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A list row: a frame holding the row's views. */
public class ListItemView extends FrameLayout {
    /**
     * Needed for inflating this view from layout XML.
     */
    public ListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
