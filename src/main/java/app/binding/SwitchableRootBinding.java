/*
 * Holds a root ViewGroup, a body view and two untyped slots, header and footer, which may hold
 * views or other objects. getRoot returns root cast to ConstraintLayout when variant is 1. For
 * every other value, including 0 and any unexpected number, it casts to LinearLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.RootViewBinding;

public final class SwitchableRootBinding implements RootViewBinding {
    public final View body;
    public final Object footer;
    public final ViewGroup root;
    public final int variant;
    public final Object header;

    public SwitchableRootBinding(ViewGroup root, Object header, View body, Object footer, int variant) {
        this.variant = variant;
        this.root = root;
        this.header = header;
        this.body = body;
        this.footer = footer;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        switch (variant) {
            case 1:
                return (ConstraintLayout) root;
            default:
                // Both inner branches cast to LinearLayout, so any variant other than 1 gives the
                // same result.
                return switch (variant) {
            case 0 -> (LinearLayout) root;
            default -> (LinearLayout) root;
        };
        }
    }
}
