/*
 * Holds the views of a layout whose root is a ConstraintLayout, exposing that root through
 * RootViewBinding.getRoot. Callers reach the baseline-grid text view through a field. The
 * constructor keeps the root and the grid text view, and getRoot hands back that same root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ttop.app.apex.views.BaselineGridTextView;

import viewbinding.RootViewBinding;

public final class BaselineTextBinding implements RootViewBinding {
    public final ConstraintLayout rootLayout;
    public final BaselineGridTextView text;

    public BaselineTextBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, BaselineGridTextView baselineGridTextView, MaterialTextView materialTextView) {
        this.rootLayout = constraintLayout;
        this.text = baselineGridTextView;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
