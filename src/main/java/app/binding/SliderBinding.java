/*
 * Inflates one of two slider layouts, each a LinearLayout holding a label and a Slider, and binds
 * those children. Both factories look up the same two ids and build the same binding, differing
 * only in the layout inflated. getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.ttop.app.apex.R;

import util.NavHelper;
import viewbinding.RootViewBinding;

public final class SliderBinding implements RootViewBinding {
    public final LinearLayout rootLayout;
    public final TextView label;
    public final Slider slider;

    public SliderBinding(LinearLayout linearLayout, TextView textView, Slider slider, int variant) {
        this.rootLayout = linearLayout;
        this.label = textView;
        this.slider = slider;
    }

    public static SliderBinding inflateSlider(LayoutInflater layoutInflater) {
        // A null parent means the result is not attached anywhere and the root's layout_
        // attributes are not applied. The caller must add the root to a parent itself.
        View view = layoutInflater.inflate(2131558689, null, false);
        int i = R.id.label;
        TextView label = (TextView) NavHelper.findChild(R.id.label, view);
        if (label != null) {
            i = R.id.slider;
            Slider slider = (Slider) NavHelper.findChild(R.id.slider, view);
            if (slider != null) {
                return new SliderBinding((LinearLayout) view, label, slider, 0);
            }
        }
        // i is set to each id just before its lookup. So if the label is found but the slider is
        // not, the slider's resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SliderBinding inflateSliderCompact(LayoutInflater layoutInflater) {
        // Same steps as inflateSlider, with a different numeric layout id.
        View view = layoutInflater.inflate(2131558693, null, false);
        int i = R.id.label;
        TextView label = (TextView) NavHelper.findChild(R.id.label, view);
        if (label != null) {
            i = R.id.slider;
            Slider slider = (Slider) NavHelper.findChild(R.id.slider, view);
            if (slider != null) {
                return new SliderBinding((LinearLayout) view, label, slider, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
