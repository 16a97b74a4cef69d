/*
 * Keeps two MaterialToolbar references for a layout whose root is a toolbar. getRoot returns the
 * first constructor argument, the one stored in rootLayout.
 */
package app.binding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import viewbinding.RootViewBinding;

public final class DualToolbarBinding implements RootViewBinding {
    public final MaterialToolbar rootLayout;
    public final MaterialToolbar toolbar;

    public DualToolbarBinding(MaterialToolbar rootLayout, MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
