/*
 * Hosts the settings navigation graph under a toolbar. Once the view exists, it wires the
 * toolbar's back button to a ClickHandler, takes the controller of the child NavHostFragment, and
 * registers a SettingsTitleListener on it. onDestroyView removes that listener and drops the
 * binding, so registration and removal follow the view's lifecycle rather than the fragment's.
 */
package com.ttop.app.apex.ui.fragments.settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ttop.app.apex.R;
import com.ttop.app.apex.views.TopAppBarLayout;

import app.binding.FragmentSettingsBinding;
import app.ui.prefs.SettingsTitleListener;
import ui.click.ClickHandler;

/** The settings screen: a toolbar titled after the shown destination over a host of the settings graph. */
public class SettingsFragment extends Fragment {
    public FragmentSettingsBinding binding;
    private NavController navController;
    private SettingsTitleListener titleListener;

    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = new FragmentSettingsBinding(view, view.findViewById(R.id.toolbar));
        ((TopAppBarLayout) binding.toolbar).setNavigationOnClickListener(new ClickHandler(17, this));
        // The nav host is a child fragment, so it is looked up through the child fragment manager,
        // not the activity's.
        navController = ((NavHostFragment) getChildFragmentManager().findFragmentById(R.id.settings_nav_host)).getNavController();
        titleListener = new SettingsTitleListener(this, navController);
        navController.addOnDestinationChangedListener(titleListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal the controller would keep calling a listener tied to a destroyed
        // view.
        navController.removeOnDestinationChangedListener(titleListener);
        // Releases the view references between onDestroyView and a later onViewCreated.
        binding = null;
    }
}
