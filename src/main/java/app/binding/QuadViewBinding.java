/*
 * Holds a root ViewGroup and four child views, with the root type given by the caller through
 * variant: 0 for CoordinatorLayout, 1 for LinearLayout and anything else MaterialCardView. The
 * constructor does not check the pairing. For example, variant 2 with a LinearLayout root throws
 * ClassCastException only when getRoot is called.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;

import viewbinding.RootViewBinding;

public final class QuadViewBinding implements RootViewBinding {
    public final View fourth;
    public final ViewGroup root;
    public final View second;
    public final View third;
    public final int variant;
    public final View first;

    public QuadViewBinding(ViewGroup root, View first, View second, View third, View fourth, int variant) {
        this.variant = variant;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return (switch (variant) {
    case 0 -> (CoordinatorLayout) root;
    case 1 -> (LinearLayout) root;
    default -> (MaterialCardView) root;
}
);
    }
}
