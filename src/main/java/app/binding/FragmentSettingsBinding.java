package app.binding;

import android.view.View;

import com.ttop.app.apex.views.TopAppBarLayout;

import viewbinding.RootViewBinding;

/** Binding of the settings layout: its root and its toolbar. */
public final class FragmentSettingsBinding implements RootViewBinding {
    public final View root;
    public final TopAppBarLayout toolbar;

    /**
     * Both views are taken as given; the toolbar is not looked up under root here.
     */
    public FragmentSettingsBinding(View root, TopAppBarLayout toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return root;
    }
}
