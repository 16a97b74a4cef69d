/*
 * When an inset animation starts, records the end insets of the animating types. On each progress
 * step it offsets the view and every sync view by how far the current insets still fall short of
 * that end, and on end it resets the offset to zero. DISPATCH_MODE_STOP keeps the callback from
 * being dispatched on to child views.
 */
package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/** Moves the view and its synced views with the animating inset types, from where the end insets laid it out. */
public final class InsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {
    private final InsetsConfig config;
    private final View view;
    private Insets end = Insets.NONE;

    public InsetsAnimationCallback(InsetsConfig config, View view) {
        super(DISPATCH_MODE_STOP);
        this.config = config;
        this.view = view;
    }

    @Override
    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        // Read in onStart, when the root insets already hold the end state the layout was made
        // for.
        end = ViewCompat.getRootWindowInsets(view).getInsets(config.animatingTypes);
        return bounds;
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        Insets now = insets.getInsets(config.animatingTypes);
        // For example, a keyboard ending at bottom 800 and now at 300 moves the views down 500,
        // back toward where they sat without it; top insets shift them the other way.
        translate((end.bottom - now.bottom) - (end.top - now.top));
        return insets;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        translate(0);
    }

    private void translate(float y) {
        view.setTranslationY(y);
        for (View synced : config.syncViews) {
            synced.setTranslationY(y);
        }
    }
}
