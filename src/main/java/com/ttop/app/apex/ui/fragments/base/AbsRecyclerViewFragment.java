package com.ttop.app.apex.ui.fragments.base;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;

/** Base of the library list screens: a layout with a list, and how the screen navigates away. */
public abstract class AbsRecyclerViewFragment extends Fragment {
    protected AbsRecyclerViewFragment(int layout) {
        super(layout);
    }

    /** Single top, so a repeated tap does not stack the destination twice. */
    public NavOptions getNavOptions() {
        return new NavOptions.Builder().setLaunchSingleTop(true).build();
    }
}
