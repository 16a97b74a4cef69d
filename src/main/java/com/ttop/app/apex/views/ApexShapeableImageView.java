/*
 * A ShapeableImageView that adds nothing of its own and offers only the constructor used when
 * inflating from XML.
 */
package com.ttop.app.apex.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

/** The app's shaped image view. */
public class ApexShapeableImageView extends ShapeableImageView {
    public ApexShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
