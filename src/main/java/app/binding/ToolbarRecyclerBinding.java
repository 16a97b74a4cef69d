/*
 * Binds an already inflated list screen: a CoordinatorLayout root with an app bar and toolbar, a
 * recycler view, a progress indicator and an empty-state container with its text. bind looks up
 * each required child by id. It either returns a complete binding or throws naming the first
 * missing view, while the constructor alone performs no lookups.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ttop.app.apex.views.insets.InsetsRecyclerView;

import util.NavHelper;
import viewbinding.RootViewBinding;

public final class ToolbarRecyclerBinding implements RootViewBinding {
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout emptyContainer;
    public final MaterialTextView emptyText;
    public final CircularProgressIndicator progress;
    public final InsetsRecyclerView recycler;
    public final MaterialToolbar toolbar;

    public ToolbarRecyclerBinding(
            CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout2,
            LinearLayout linearLayout, MaterialTextView materialTextView,
            CircularProgressIndicator circularProgressIndicator, InsetsRecyclerView insetsRecyclerView, MaterialToolbar materialToolbar) {
        this.rootLayout = coordinatorLayout;
        this.appBar = appBarLayout;
        this.coordinator = coordinatorLayout2;
        this.emptyContainer = linearLayout;
        this.emptyText = materialTextView;
        this.progress = circularProgressIndicator;
        this.recycler = insetsRecyclerView;
        this.toolbar = materialToolbar;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Lookups run in a fixed order. i is updated before each one, so the final throw reports
     * whichever id was being looked up when a null came back.
     */
    public static ToolbarRecyclerBinding bind(View view) {
        int i = 2131362020;
        AppBarLayout appBar = (AppBarLayout) NavHelper.findChild(2131362020, view);
        if (appBar != null) {
            // The passed view itself is the root and is stored in both rootLayout and coordinator.
            // If it is not a CoordinatorLayout, this cast throws ClassCastException instead of the
            // missing-view message.
            CoordinatorLayout coordinator = (CoordinatorLayout) view;
            i = android.R.id.empty;
            LinearLayout empty = (LinearLayout) NavHelper.findChild(android.R.id.empty, view);
            if (empty != null) {
                i = 2131362257;
                MaterialTextView emptyText = (MaterialTextView) NavHelper.findChild(2131362257, view);
                if (emptyText != null) {
                    i = 2131362258;
                    // This child must exist for binding to succeed, but the found view is only
                    // checked for null and not stored.
                    if ((MaterialTextView) NavHelper.findChild(2131362258, view) != null) {
                        i = 2131362703;
                        CircularProgressIndicator progress = (CircularProgressIndicator) NavHelper.findChild(2131362703, view);
                        if (progress != null) {
                            i = 2131362713;
                            InsetsRecyclerView recycler = (InsetsRecyclerView) NavHelper.findChild(2131362713, view);
                            if (recycler != null) {
                                i = 2131362915;
                                MaterialToolbar toolbar = (MaterialToolbar) NavHelper.findChild(2131362915, view);
                                if (toolbar != null) {
                                    return new ToolbarRecyclerBinding(coordinator, appBar, coordinator, empty, emptyText, progress, recycler, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: the app bar, the empty container and both texts are present but the progress
        // indicator is absent. Then i is 2131362703 here, and its resource name goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
