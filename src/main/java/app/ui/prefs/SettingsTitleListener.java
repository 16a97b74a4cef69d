/*
 * Keeps the settings toolbar title in step with navigation. On each destination change it looks up
 * the navigation controller's current destination, maps its id to a string resource, and sets that
 * string as the title of the toolbar in the fragment's binding. The controller captured at
 * construction is the one queried; the controller and destination passed into the callback are
 * only null-checked.
 */
package app.ui.prefs;

import android.os.Bundle;

import app.binding.FragmentSettingsBinding;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.ttop.app.apex.ui.fragments.settings.SettingsFragment;
import com.ttop.app.apex.views.TopAppBarLayout;

import checks.NullChecks;

public final class SettingsTitleListener implements NavController.OnDestinationChangedListener {
    public final SettingsFragment fragment;
    public final NavController navController;

    public SettingsTitleListener(SettingsFragment settingsFragment, NavController navController) {
        this.fragment = settingsFragment;
        this.navController = navController;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        SettingsFragment settingsFragment = fragment;
        NullChecks.checkParameter("this$0", settingsFragment);
        NullChecks.checkParameter("$navController", navController);
        NullChecks.checkParameter("<anonymous parameter 0>", controller);
        NullChecks.checkParameter("<anonymous parameter 1>", destination);
        // checkNotNull is applied to the binding, so this callback relies on the fragment's view
        // binding being present.
        FragmentSettingsBinding binding = settingsFragment.binding;
        NullChecks.checkNotNull(binding);
        // The toolbar field is cast to TopAppBarLayout to reach its setTitle.
        TopAppBarLayout topAppBarLayout = (TopAppBarLayout) binding.toolbar;
        NavDestination currentDestination = navController.getCurrentDestination();
        String valueOf;
        // Destinations not in the chain below fall back to the settings title.
        if (currentDestination != null) {
            // The id is compared in order against each listed destination id and the first match
            // wins; an unmatched id gets the same resource as the first entry.
            int idd = currentDestination.getId();
            // picks the toolbar title resource for the current settings screen
            valueOf = settingsFragment.getString(idd == 2131362433 ? 2131951687
                    : idd == 2131362041 ? 2131952261
                    : idd == 2131362370 ? 2131952268
                    : idd == 2131362620 ? 2131952209
                    : idd == 2131362625 ? 2131952213
                    : idd == 2131362647 ? 2131952220
                    : idd == 2131362668 ? 2131952241
                    : idd == 2131362904 ? 2131951960
                    : idd == 2131361806 ? 2131951646
                    : idd == 2131362053 ? 2131951745
                    : idd == 2131362397 ? 2131952025
                    : 2131951687
            );
            NullChecks.checkExpression("getString(...)", valueOf);
        } else {
            valueOf = null;
        }
        topAppBarLayout.setTitle(String.valueOf(valueOf));
    }
}
