/*
 * Handles changes on the other-settings screen by mode. Mode 0 sends the preference and its new
 * value to the shared settings handler, then asks the library view model to reload its home
 * sections. Any other mode only gives haptic feedback when it is not disabled. Every change is
 * accepted.
 */
package app.ui.prefs;

import androidx.preference.Preference;

import com.ttop.app.apex.ui.fragments.LibraryViewModel;
import com.ttop.app.apex.ui.fragments.ReloadType;
import com.ttop.app.apex.ui.fragments.settings.AbsSettingsFragment;
import com.ttop.app.apex.ui.fragments.settings.OtherSettingsFragment;

import java.io.Serializable;

import app.settings.FeedbackSettings;
import checks.NullChecks;

public final class OtherSettingsLastAddedListener implements Preference.OnPreferenceChangeListener {
    /**
     * 0 picks the handle-and-reload branch, and anything else picks the haptic-only branch.
     */
    public final int mode;
    public final OtherSettingsFragment fragment;

    public OtherSettingsLastAddedListener(OtherSettingsFragment otherSettingsFragment, int i) {
        this.mode = i;
        this.fragment = otherSettingsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object serializable) {
        int i = mode;
        OtherSettingsFragment otherSettingsFragment = fragment;
        switch (i) {
            case 0:
                NullChecks.checkParameter("this$0", otherSettingsFragment);
                NullChecks.checkParameter("lastAdded", preference);
                // The handler runs before the reload, so the home sections reload after the shared
                // handler has received the new value. The result of libraryViewModel.getValue() is
                // cast to LibraryViewModel before reload is called.
                AbsSettingsFragment.handlePreferenceChange(preference, serializable);
                ((LibraryViewModel) otherSettingsFragment.libraryViewModel.getValue()).reload(ReloadType.HomeSections);
                break;
            default:
                NullChecks.checkParameter("this$0", otherSettingsFragment);
                NullChecks.checkParameter("<anonymous parameter 0>", preference);
                if (!FeedbackSettings.isHapticFeedbackDisabled()) {
                    otherSettingsFragment.requireView().performHapticFeedback(1);
                    break;
                }
                break;
        }
        return true;
    }
}
