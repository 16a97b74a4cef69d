package com.ttop.app.apex.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

/** A text view whose lines sit on the baseline grid. */
public class BaselineGridTextView extends MaterialTextView {
    /**
     * Inflation from XML uses this constructor, with the tag's attributes.
     */
    public BaselineGridTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
