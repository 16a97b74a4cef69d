package com.ttop.app.apex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A view standing behind the status bar. */
public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        // Constructor used when the view is declared in layout XML.
        super(context, attrs);
    }
}
