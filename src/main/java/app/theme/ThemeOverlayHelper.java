/*
 * Wraps a Context in a ThemedContextWrapper carrying a style overlay read from view attributes,
 * then layers any theme set on the view itself over it. The overlay comes from styleAttrs,
 * resolved with the default style attribute and resource. The view theme comes from themeAttrs,
 * where android:theme wins over the second attribute.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import themes.ThemedContextWrapper;

public final class ThemeOverlayHelper {
	public static final int[] themeAttrs = {android.R.attr.theme, 2130970052};
	public static final int[] styleAttrs = {2130969542};

	public static Context wrapContext(Context base, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray a = base.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
		int styleResId = a.getResourceId(0, 0);
		// Recycled before a is reused for the second read, since a TypedArray must not be used
		// after recycle.
		a.recycle();

		// No wrapping when no overlay is set or the context already carries this overlay
		boolean needsWrap = (styleResId != 0) && !(base instanceof ThemedContextWrapper && ((ThemedContextWrapper) base).themeResource == styleResId);
		if (!needsWrap) return base;
		ThemedContextWrapper wrapper = new ThemedContextWrapper(base, styleResId);
		a = base.obtainStyledAttributes(attrs, themeAttrs);
		styleResId = a.getResourceId(0, 0);
		int androidResId = a.getResourceId(1, 0);
		a.recycle();

		// Example: if android:theme is unset but the second attribute gives a style, that style is
		// applied. If both are 0, the wrapper keeps only the overlay.
		if (styleResId == 0) styleResId = androidResId;
		// applyStyle with force true lets the view theme override values the overlay already set.
		if (styleResId != 0) wrapper.getTheme().applyStyle(styleResId, true);

		return wrapper;
	}
}
