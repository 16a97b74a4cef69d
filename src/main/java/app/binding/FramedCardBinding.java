/*
 * Keeps a root FrameLayout with a panel and an overlay view. getRoot casts the root to
 * MaterialCardView for variant 0 and to CollapsingToolbarLayout for every other variant. The
 * constructor checks nothing, so a root of the wrong type only surfaces as a ClassCastException
 * when getRoot runs.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

import viewbinding.RootViewBinding;

public final class FramedCardBinding implements RootViewBinding {
    public final FrameLayout frame;
    public final ViewGroup panel;
    public final View overlay;
    public final int variant;

    public FramedCardBinding(FrameLayout frame, ViewGroup panel, View overlay, int variant) {
        this.variant = variant;
        this.frame = frame;
        this.panel = panel;
        this.overlay = overlay;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return (switch (variant) {
    case 0 -> (MaterialCardView) frame;
    default -> (CollapsingToolbarLayout) frame;
}
);
    }
}
