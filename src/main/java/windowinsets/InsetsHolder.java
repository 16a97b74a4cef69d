/*
 * Listens for window insets and sets a view's padding and margins to the base values in the shared
 * InsetsState plus the insets of the configured types. Because each pass adds to the stored base
 * rather than to the view's current values, repeated dispatches do not accumulate.
 */
package windowinsets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import insets.InsetsConfig;
import insets.InsetsState;
import insets.Padding;

/** Pads and margins a view by the configured inset types, on top of the first padding and margins kept in the state. */
public final class InsetsHolder implements OnApplyWindowInsetsListener {
    private final InsetsConfig config;
    private final InsetsState state;

    public InsetsHolder(InsetsConfig config, InsetsState state) {
        this.config = config;
        this.state = state;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // A zero type mask skips this step and leaves padding untouched; with a base top of 8 and
        // a top inset of 24, the top padding becomes 32.
        if (config.paddingTypes != 0) {
            Insets add = insets.getInsets(config.paddingTypes);
            Padding base = state.padding;
            view.setPadding(base.left + add.left, base.top + add.top, base.right + add.right, base.bottom + add.bottom);
        }
        if (config.marginTypes != 0) {
            Insets add = insets.getInsets(config.marginTypes);
            Padding base = state.margins;
            // The cast requires layout params that carry margins; setting the params again is what
            // applies the new margins to the view.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(base.left + add.left, base.top + add.top, base.right + add.right, base.bottom + add.bottom);
            view.setLayoutParams(params);
        }
        // The insets are returned unchanged.
        return insets;
    }
}
