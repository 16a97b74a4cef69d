package com.ttop.app.apex.ui.fragments.base;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;

/** Base of the library list screens: navigates away single top. */
public abstract class AbsRecyclerViewFragment extends Fragment {
    protected AbsRecyclerViewFragment(int layout) {
        super(layout);
    }

    public NavOptions getNavOptions() {
        // Navigating to the destination already on top reuses it instead of stacking a copy.
        return new NavOptions.Builder().setLaunchSingleTop(true).build();
    }
}
