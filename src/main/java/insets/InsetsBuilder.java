package insets;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The block of applyInsetsBuilder: collects the WindowInsetsCompat types that pad, margin or animate, and views to sync. */
public final class InsetsBuilder {
    public final Builder builder = new Builder();

    /**
     * Types are OR-ed in, so repeated calls add to the set instead of replacing it.
     */
    public void padding(int types) {
        builder.paddingTypes |= types;
    }

    public void margin(int types) {
        builder.marginTypes |= types;
    }

    public void animate(int types) {
        builder.animatingTypes |= types;
    }

    /** The view moves along with the insets animation. */
    public void sync(View view) {
        // Duplicates are kept, so a view added twice appears twice.
        builder.syncViews.add(view);
    }

    /** What the block collected. */
    public static final class Builder {
        public int paddingTypes;
        public int marginTypes;
        public int animatingTypes;
        public final List<View> syncViews = new ArrayList<>();
    }
}
