/*
 * Wraps a layout whose root is itself a StatusBarView, keeping it together with a second
 * StatusBarView. getRoot returns the first constructor argument.
 */
package app.binding;

import android.view.View;

import com.ttop.app.apex.views.StatusBarView;

import viewbinding.RootViewBinding;

public final class DualStatusBarBinding implements RootViewBinding {
    public final StatusBarView rootLayout;
    public final StatusBarView statusBar;

    public DualStatusBarBinding(StatusBarView statusBarView, StatusBarView statusBarView2) {
        this.rootLayout = statusBarView;
        this.statusBar = statusBarView2;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
