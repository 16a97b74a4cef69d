/*
 * Binds either of two option layouts rooted in a LinearLayout, storing their children in fields
 * typed loosely enough to take both. One constructor takes a title, an icon, a seek bar, a
 * controller binding and four text options. The other takes a text input, two buttons and four
 * checkboxes. No field records which constructor ran, so callers must know it to interpret
 * content, icon, controller and seekBar.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.RootViewBinding;

public final class SeekOptionsBinding implements RootViewBinding {
    public final View content;
    /**
     * Typed Object rather than View because the first constructor stores a ControllerBinding here,
     * while the second stores a MaterialButton.
     */
    public final Object controller;
    public final View icon;
    public final TextView optionFour;
    public final TextView optionOne;
    public final TextView optionThree;
    public final TextView optionTwo;
    public final LinearLayout rootLayout;
    public final View seekBar;
    public final MaterialTextView title;

    /**
     * Slider form: content is the inner LinearLayout and seekBar the AppCompatSeekBar. The four
     * MaterialTextViews fill optionOne to optionFour in order.
     */
    public SeekOptionsBinding(
            LinearLayout linearLayout,
            MaterialTextView materialTextView,
            LinearLayout linearLayout2,
            AppCompatImageView appCompatImageView,
            ControllerBinding controllerBinding,
            AppCompatSeekBar appCompatSeekBar,
            MaterialTextView materialTextView2,
            MaterialTextView materialTextView3,
            MaterialTextView materialTextView4,
            MaterialTextView materialTextView5) {
        this.rootLayout = linearLayout;
        this.title = materialTextView;
        this.content = linearLayout2;
        this.icon = appCompatImageView;
        this.controller = controllerBinding;
        this.seekBar = appCompatSeekBar;
        this.optionOne = materialTextView2;
        this.optionTwo = materialTextView3;
        this.optionThree = materialTextView4;
        this.optionFour = materialTextView5;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Input form: content holds the edit text and icon its TextInputLayout. controller gets the
     * first button and seekBar the second, with the four checkboxes in optionOne to optionFour.
     * title is the only text view.
     */
    public SeekOptionsBinding(LinearLayout linearLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, MaterialButton materialButton, MaterialCheckBox materialCheckBox, MaterialCheckBox materialCheckBox2, MaterialCheckBox materialCheckBox3, MaterialCheckBox materialCheckBox4, MaterialTextView materialTextView, MaterialButton materialButton2) {
        this.rootLayout = linearLayout;
        this.content = textInputEditText;
        this.icon = textInputLayout;
        this.controller = materialButton;
        this.optionOne = materialCheckBox;
        this.optionTwo = materialCheckBox2;
        this.optionThree = materialCheckBox3;
        this.optionFour = materialCheckBox4;
        this.title = materialTextView;
        this.seekBar = materialButton2;
    }
}
