package insets;

import android.view.View;

import java.util.List;

/** Which WindowInsetsCompat types pad and which margin a view, which animate, and the views moved with it. */
public final class InsetsConfig {
    public final int paddingTypes;
    public final int marginTypes;
    public final int animatingTypes;
    public final List<View> syncViews;

    /**
     * A type mask of 0 means that kind of inset is not applied; the list is stored as given.
     */
    public InsetsConfig(int paddingTypes, int marginTypes, int animatingTypes, List<View> syncViews) {
        this.paddingTypes = paddingTypes;
        this.marginTypes = marginTypes;
        this.animatingTypes = animatingTypes;
        this.syncViews = syncViews;
    }
}
