package com.ttop.app.apex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view of the app's web pages. */
public class LollipopFixedWebView extends WebView {
    /**
     * Only XML inflation is supported; there is no single-argument constructor.
     */
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
