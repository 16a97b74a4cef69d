/*
 * Binds one of two screens under shared fields, with variant fixed by the constructor. Variant 0
 * is a CoordinatorLayout screen with images, texts, a button, a LinearLayout list and a toolbar.
 * Variant 1 has an untyped root holding a MaterialCardView, grid text views, an app bar, a shaped
 * image, a NestedScrollView and a nested ActionBinding. getRoot returns root, cast only for
 * variant 0.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ttop.app.apex.views.ApexShapeableImageView;
import com.ttop.app.apex.views.BaselineGridTextView;

import viewbinding.RootViewBinding;

public final class ShapedCardBinding implements RootViewBinding {
    /**
     * Typed Object because variant 0 stores a MaterialButton here and variant 1 a nested
     * ActionBinding.
     */
    public final Object action;
    public final AppCompatImageView avatar;
    public final ViewGroup container;
    public final View header;
    public final ViewGroup list;
    public final View secondary;
    public final View root;
    public final int variant;
    public final MaterialToolbar toolbar;
    public final MaterialTextView title;
    public final View subtitle;

    /**
     * Variant 0: root and container are both CoordinatorLayouts and secondary is an image. header
     * and subtitle are text views.
     */
    public ShapedCardBinding(
            CoordinatorLayout root,
            AppCompatImageView avatar,
            MaterialTextView title,
            CoordinatorLayout container,
            AppCompatImageView secondary,
            LinearLayout list,
            MaterialButton action,
            MaterialTextView header,
            MaterialTextView subtitle,
            MaterialToolbar toolbar) {
        this.variant = 0;
        this.root = root;
        this.avatar = avatar;
        this.title = title;
        this.container = container;
        this.secondary = secondary;
        this.list = list;
        this.action = action;
        this.header = header;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }

    /**
     * Variant 1 reuses the same fields for other roles. header is the AppBarLayout and subtitle
     * the shaped image. secondary and title are the grid text views, and list is the
     * NestedScrollView.
     */
    public ShapedCardBinding(
            View root,
            MaterialCardView container,
            BaselineGridTextView secondary,
            BaselineGridTextView title,
            AppBarLayout header,
            ApexShapeableImageView subtitle,
            NestedScrollView list,
            ActionBinding action,
            AppCompatImageView avatar,
            MaterialToolbar toolbar) {
        this.variant = 1;
        this.root = root;
        this.container = container;
        this.secondary = secondary;
        this.title = title;
        this.header = header;
        this.subtitle = subtitle;
        this.list = list;
        this.action = action;
        this.avatar = avatar;
        this.toolbar = toolbar;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        int i = this.variant;
        View view = this.root;
        switch (i) {
            case 0:
                // The cast requires a variant-0 root to be a CoordinatorLayout; variant 1 roots
                // are returned as any View.
                return (CoordinatorLayout) view;
            default:
                return view;
        }
    }
}
