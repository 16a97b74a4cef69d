/*
 * Binds a form screen rooted in a CoordinatorLayout. It has an app bar with a toolbar and an
 * image, a divider view, and four text-input rows, each a TextInputLayout with its
 * TextInputEditText. The constructor only stores references, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import viewbinding.RootViewBinding;

public final class TextInputFormBinding implements RootViewBinding {
    public final View divider;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final CoordinatorLayout rootLayout;
    public final AppBarLayout appBar;
    public final AppCompatImageView avatar;
    public final MaterialToolbar toolbar;

    /**
     * Argument order does not consistently pair each layout with its edit text. The name layout
     * comes before its input, but the email input comes before the email layout. The app bar and
     * image sit between the email and password rows, and the divider and toolbar between the
     * password and phone rows. Match positions to fields when calling.
     */
    public TextInputFormBinding(CoordinatorLayout coordinatorLayout, TextInputLayout nameLayout,
                                 TextInputEditText editText, TextInputEditText editText2,
                                 TextInputLayout layout, AppBarLayout appBarLayout,
                                 AppCompatImageView appCompatImageView,
                                 TextInputLayout layout2, TextInputEditText editText3,
                                 View view, MaterialToolbar materialToolbar,
                                 TextInputLayout layout3, TextInputEditText editText4) {
        this.rootLayout = coordinatorLayout;
        this.nameLayout = nameLayout;
        this.nameInput = editText;
        this.emailInput = editText2;
        this.emailLayout = layout;
        this.appBar = appBarLayout;
        this.avatar = appCompatImageView;
        this.passwordLayout = layout2;
        this.passwordInput = editText3;
        this.divider = view;
        this.toolbar = materialToolbar;
        this.phoneLayout = layout3;
        this.phoneInput = editText4;
    }

    @Override // viewbinding.RootViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
