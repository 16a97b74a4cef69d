package insets;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Asks for the insets again when a detached view is attached anew. */
public final class DetachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
        // A detached view misses inset dispatches, so it asks again on return.
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
