package com.ttop.app.apex.views.insets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A recycler view of the app's lists. */
public class InsetsRecyclerView extends RecyclerView {
    /**
     * Declared in layouts, so inflation calls this constructor.
     */
    public InsetsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
