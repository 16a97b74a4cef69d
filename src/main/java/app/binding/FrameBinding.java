/*
 * Holds two views and two FrameLayouts. getRoot returns frame, cast to MaterialCardView when
 * variant is 0 and returned as a plain FrameLayout otherwise. A variant-0 instance whose frame is
 * not a MaterialCardView fails with ClassCastException in getRoot, not at construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;

import viewbinding.RootViewBinding;

public final class FrameBinding implements RootViewBinding {
    public final View first;
    public final FrameLayout frame;
    public final FrameLayout secondFrame;
    public final View second;
    public final int variant;

    public FrameBinding(int variant, View first, View second, FrameLayout frame, FrameLayout secondFrame) {
        this.variant = variant;
        this.frame = frame;
        this.secondFrame = secondFrame;
        this.first = first;
        this.second = second;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return (switch (variant) {
    case 0 -> (MaterialCardView) frame;
    default -> frame;
}
);
    }
}
