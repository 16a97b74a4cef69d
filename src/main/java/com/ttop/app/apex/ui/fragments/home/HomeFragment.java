/*
 * Builds the home screen around a SectionAdapter fed from the activity-scoped LibraryViewModel,
 * where each value of its home LiveData replaces the adapter's data while the view is alive. The
 * search and refresh buttons hand their clicks to listeners built with this fragment. Three other
 * buttons navigate straight to the genres, folders and settings destinations. prepareForSearch and
 * onSearchOpened only swap the exit transition used when home is left.
 */
package com.ttop.app.apex.ui.fragments.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.transition.MaterialFadeThrough;
import com.google.android.material.transition.MaterialSharedAxis;
import com.ttop.app.apex.R;
import com.ttop.app.apex.adapter.SectionAdapter;
import com.ttop.app.apex.ui.fragments.LibraryViewModel;

import app.util.AppUtils;
import app.ui.listeners.ClickListener;
import ui.click.ClickHandler;

/** The home screen, the main graph's start destination: search, links to the library and the home sections. */
public class HomeFragment extends Fragment {
    public View rootView;
    private SectionAdapter adapter;

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // rootView must be set before link runs, since link finds buttons through this field
        // rather than through the view parameter.
        rootView = view;
        // Scoped to the activity, so other fragments asking the same provider share this view
        // model and its home data.
        LibraryViewModel viewModel = new ViewModelProvider(requireActivity()).get(LibraryViewModel.class);
        adapter = new SectionAdapter(viewModel, this);
        ((RecyclerView) view.findViewById(R.id.list)).setAdapter(adapter);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, and
        // a recreated view registers its own observer.
        viewModel.getHome().observe(getViewLifecycleOwner(), adapter::swapData);
        view.findViewById(R.id.search_bar).setOnClickListener(new ClickListener(3, this));
        view.findViewById(R.id.search_button).setOnClickListener(new ClickListener(11, this));
        view.findViewById(R.id.refresh_button).setOnClickListener(new ClickHandler(8, this));
        link(R.id.genres_button, R.id.genres_fragment);
        link(R.id.folders_button, R.id.folders_fragment);
        link(R.id.settings_button, R.id.settings_fragment);
    }

    private void link(int button, int destination) {
        // Navigates to the destination id with no arguments and no NavOptions.
        rootView.findViewById(button).setOnClickListener(v -> AppUtils.findNavController(this).navigate(destination));
    }

    public SectionAdapter getAdapter() {
        return adapter;
    }

    /** Before the search bar opens search: home leaves along the z axis. */
    public void prepareForSearch() {
        // The exit transition must be set before navigation to apply when search replaces home,
        // and true selects the forward direction along the z axis.
        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.Z, true));
    }

    /** Once the search button has opened search: home fades through to it. */
    public void onSearchOpened() {
        setExitTransition(new MaterialFadeThrough());
    }
}
