package accent;

import android.content.Context;

import com.ttop.app.apex.R;

import app.ui.theme.ButtonUtil;
import prefs.AppPreferences;

/** The app's accent colour: the "accent_color" setting, with the theme's colorAccent as default. */
public final class AccentColorResolver {
    private AccentColorResolver() {
    }

    public static int accentColor(Context context) {
        // The theme default is resolved on every call, even when a colour is stored.
        return AppPreferences.sharedPreferences.getInt("accent_color", ButtonUtil.getThemeColor(R.attr.colorAccent, 0, context));
    }
}
