package com.ttop.app.apex.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** An app bar holding a MaterialToolbar, whose title it sets and reads. */
public class TopAppBarLayout extends AppBarLayout {
    private final MaterialToolbar toolbar;

    public TopAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        toolbar = new MaterialToolbar(context);
        addView(toolbar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    public CharSequence getTitle() {
        return toolbar.getTitle();
    }
}
