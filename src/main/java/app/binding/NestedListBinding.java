/*
 * Binds one of two list-screen layouts through shared fields, with variant fixed by the
 * constructor used. Variant 0 is rooted in a MaterialCardView filled with text views and
 * ListItemViews. Variant 1 is rooted in a ConstraintLayout holding a toolbar, fragment containers,
 * a RecyclerView and a fast-scroll NestedScrollView. getRoot reads variant to pick which field is
 * the root.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ttop.app.apex.views.ListItemView;
import com.ttop.app.fastscroller.FastScrollNestedScrollView;

import viewbinding.RootViewBinding;

public final class NestedListBinding implements RootViewBinding {
    public final MaterialCardView card;
    public final View footer;
    public final View iconContainer;
    public final ViewGroup cardGroup;
    public final TextView label;
    public final MaterialTextView meta;
    public final View separator;
    public final ViewGroup rowGroup;
    public final View title;
    public final View subtitle;
    public final View scroll;
    public final int variant;
    public final FrameLayout videoContainer;


    /**
     * Parameter and field names differ: subtitle goes to meta, divider to separator, badge to
     * iconContainer, list to title, spacer to subtitle and frame to videoContainer. Check the
     * assignments before reordering arguments.
     */
    public NestedListBinding(MaterialCardView card, ListItemView cardGroup, TextView label, MaterialTextView subtitle, TextView divider, MaterialTextView footer, TextView badge, MaterialTextView list, ListItemView rowGroup, ListItemView spacer, ListItemView frame, MaterialTextView scroll) {
        this.variant = 0;
        this.card = card;
        this.cardGroup = cardGroup;
        this.label = label;
        this.meta = subtitle;
        this.separator = divider;
        this.footer = footer;
        this.iconContainer = badge;
        this.title = list;
        this.rowGroup = rowGroup;
        this.subtitle = spacer;
        this.videoContainer = frame;
        this.scroll = scroll;
    }

    /**
     * Here card is a child, not the root; the root is cardGroup. title holds the RecyclerView,
     * scroll the fast-scroll view and footer the toolbar, with the same parameter-to-field
     * renaming as the other constructor.
     */
    public NestedListBinding(ConstraintLayout cardGroup, ConstraintLayout rowGroup, TextView label, Guideline spacer, FragmentContainerView frame, FragmentContainerView divider, ConstraintLayout badge, MaterialCardView card, MaterialTextView subtitle, MaterialToolbar footer, RecyclerView list, FastScrollNestedScrollView scroll) {
        this.variant = 1;
        this.cardGroup = cardGroup;
        this.rowGroup = rowGroup;
        this.label = label;
        this.subtitle = spacer;
        this.videoContainer = frame;
        this.separator = divider;
        this.iconContainer = badge;
        this.card = card;
        this.meta = subtitle;
        this.footer = footer;
        this.title = list;
        this.scroll = scroll;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        // Variant 0 returns card directly, since it is already a MaterialCardView. Variant 1
        // returns cardGroup, cast to ConstraintLayout.
        switch (variant) {
            case 0:
                return card;
            default:
                return (ConstraintLayout) cardGroup;
        }
    }
}
