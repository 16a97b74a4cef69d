/*
 * Binds one of two layouts behind one set of loosely typed fields. One is a MaterialCardView
 * holding six ListItemViews; the other is a ConstraintLayout holding a fragment container, a
 * toolbar, a status bar and three text views. Each constructor fixes variant, and getRoot uses it
 * to return rootGroup with the matching runtime type.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ttop.app.apex.views.ListItemView;
import com.ttop.app.apex.views.StatusBarView;

import viewbinding.RootViewBinding;

public final class ListItemBinding implements RootViewBinding {
    public final View first;
    public final FrameLayout frame;
    public final View fourth;
    public final ViewGroup panel;
    public final ViewGroup rootGroup;
    public final View second;
    public final View third;
    public final int variant;

    /**
     * Variant 0: rootGroup is the card, and frame, panel and first to fourth all receive
     * ListItemViews.
     */
    public ListItemBinding(MaterialCardView rootGroup, ListItemView frame, ListItemView panel, ListItemView first, ListItemView second, ListItemView third, ListItemView fourth) {
        this.variant = 0;
        this.rootGroup = rootGroup;
        this.frame = frame;
        this.panel = panel;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Variant 1: frame receives the FragmentContainerView, panel the toolbar and second the
     * StatusBarView. The text views go to first, third and fourth.
     */
    public ListItemBinding(ConstraintLayout rootGroup, FragmentContainerView frame, MaterialToolbar panel, MaterialTextView first, StatusBarView second, MaterialTextView third, MaterialTextView fourth) {
        this.variant = 1;
        this.rootGroup = rootGroup;
        this.frame = frame;
        this.panel = panel;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        int i = this.variant;
        View view = this.rootGroup;
        // Since variant is only ever 0 or 1, the default branch covers exactly the
        // ConstraintLayout constructor.
        switch (i) {
            case 0:
                return (MaterialCardView) view;
            default:
                return (ConstraintLayout) view;
        }
    }
}
