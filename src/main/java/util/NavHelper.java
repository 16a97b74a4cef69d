package util;

import android.view.View;
import android.view.ViewGroup;

/** View lookups for the bindings. */
public final class NavHelper {
    private NavHelper() {
    }

    /** The view with this id below root (root itself excluded), or null. */
    public static View findChild(int id, View root) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Searching each child's subtree skips root itself; the first child holding a
                // match wins.
                View found = group.getChildAt(i).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
