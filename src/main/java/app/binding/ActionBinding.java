package app.binding;

import android.view.View;

import viewbinding.RootViewBinding;

/** Binding of the action row nested in ShapedCardBinding's card layout. */
public final class ActionBinding implements RootViewBinding {
    public final View rootLayout;

    /**
     * Holds the inflated row as given; getRoot returns this same view.
     */
    public ActionBinding(View rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
