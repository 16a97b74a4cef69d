package viewbinding;

import android.view.View;

/** A binding of a layout's views, with the layout's root. */
public interface RootViewBinding {
    /**
     * The top view of the inflated or bound layout.
     */
    View getRoot();
}
