package app.binding;

import android.view.View;

import viewbinding.RootViewBinding;

/** Binding of the playback controls nested in SeekOptionsBinding's seek bar layout. */
public final class ControllerBinding implements RootViewBinding {
    public final View rootLayout;

    /**
     * Holds the inflated controls as given; getRoot returns this same view.
     */
    public ControllerBinding(View rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
