/*
 * Creates its own MaterialToolbar with a back arrow and adds it at full width, then forwards
 * navigation clicks and the title to it. The toolbar field is private, so these three methods are
 * the only way to reach it.
 */
package com.ttop.app.apex.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ttop.app.apex.R;

/** An app bar holding a MaterialToolbar with a back button, whose title it sets and reads. */
public class TopAppBarLayout extends AppBarLayout {
    private final MaterialToolbar toolbar;

    public TopAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        toolbar = new MaterialToolbar(context);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The toolbar is added in the constructor, so it already exists when the forwarding
        // methods are called.
        addView(toolbar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    public CharSequence getTitle() {
        return toolbar.getTitle();
    }
}
