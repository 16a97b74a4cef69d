package com.ttop.app.apex.ui.fragments.home;

import androidx.fragment.app.Fragment;

import com.ttop.app.apex.R;

/** The home screen, the main graph's start destination. */
public class HomeFragment extends Fragment {
    public HomeFragment() {
        super(R.layout.fragment_home);
    }
}
