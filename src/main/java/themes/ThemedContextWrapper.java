package themes;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context wrapped in a theme overlay, remembering the overlay's resource. */
public class ThemedContextWrapper extends ContextThemeWrapper {
    /**
     * Lets callers see which overlay this context was wrapped with.
     */
    public final int themeResource;

    public ThemedContextWrapper(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
