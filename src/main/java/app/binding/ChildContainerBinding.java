/*
 * Binds the children of one of several layouts whose root types differ. The variant field records
 * which layout it came from, so getRoot can return the right view with the right runtime type.
 * Instances come from inflate, which inflates a layout into a container and looks up its required
 * children. They also come from the two constructors that fix variant at 0 and 1.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;
import com.ttop.app.apex.R;
import com.ttop.app.apex.views.LollipopFixedWebView;

import util.NavHelper;
import viewbinding.RootViewBinding;

public final class ChildContainerBinding implements RootViewBinding {
    public final Object extra;
    public final View child;
    public final ViewGroup rootGroup;
    /**
     * Chooses the root in getRoot. 0 is a NestedScrollView in rootGroup, 1 the CoordinatorLayout
     * in child, and 2 a LinearLayout in rootGroup. Anything else is a ConstraintLayout in
     * rootGroup, and inflate uses 3.
     */
    public final int variant;

    public ChildContainerBinding(ViewGroup rootGroup, View child, View extra, int variant) {
        this.variant = variant;
        this.rootGroup = rootGroup;
        this.child = child;
        this.extra = extra;
    }


    public static ChildContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup container) {
        // Passing false makes inflate return the new view itself rather than the container, which
        // is why the view is added to the container separately.
        View view = layoutInflater.inflate(2131558700, container, false);
        container.addView(view);
        int id = R.id.art;
        AppCompatImageView art = (AppCompatImageView) NavHelper.findChild(id, view);
        if (art != null) {
            id = R.id.service_name;
            MaterialTextView serviceName = (MaterialTextView) NavHelper.findChild(id, view);
            if (serviceName != null) {
                return new ChildContainerBinding((ConstraintLayout) view, art, serviceName, 3);
            }
        }
        // id holds whichever lookup came back null, so the message names the first missing child.
        // For example, if art is found but service_name is not, the service_name resource name is
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return (switch (variant) {
    case 0 -> (NestedScrollView) rootGroup;
    case 1 -> (CoordinatorLayout) child;
    case 2 -> (LinearLayout) rootGroup;
    default -> (ConstraintLayout) rootGroup;
}
);
    }

    public ChildContainerBinding(NestedScrollView rootGroup, ScrollContentBinding extra, NestedScrollView child) {
        this.variant = 0;
        this.rootGroup = rootGroup;
        this.extra = extra;
        this.child = child;
    }

    public ChildContainerBinding(CoordinatorLayout child, NestedScrollView rootGroup, LollipopFixedWebView extra) {
        this.variant = 1;
        this.child = child;
        this.rootGroup = rootGroup;
        this.extra = extra;
    }
}
