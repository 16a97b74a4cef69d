package app.binding;

import android.view.View;

import viewbinding.RootViewBinding;

/** Binding of a scroll view's content, nested in ChildContainerBinding. */
public final class ScrollContentBinding implements RootViewBinding {
    public final View rootLayout;

    /**
     * Wraps an already inflated view; getRoot returns it unchanged.
     */
    public ScrollContentBinding(View rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
