/*
 * Builds tinted copies of drawables for buttons. The tint comes from a color state list resource
 * or, when none is given, from a fallback based on the theme's foreground color.
 */
package ui.widget;

import com.google.android.gms.common.internal.Preconditions;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public final class WidgetUtil {
	private static final String log_tag = "WidgetUtil";

  static {
    Preconditions.checkNotEmpty(log_tag, "The log tag cannot be null or empty.");
    TextUtils.isEmpty(null);
  }

  /**
   * i is a color state list resource id, or 0 to use the theme fallback, and i2 is the drawable
   * resource id. mutate gives this drawable its own state, so tinting it does not change other
   * drawables loaded from the same resource. SRC_IN keeps the drawable's shape and fills it with
   * the tint color.
   */
  public static Drawable getTintedDrawable(int i, int i2, Context context) {
    Drawable mutate = context.getResources().getDrawable(i2).mutate();
    DrawableCompat.setTintMode(mutate, PorterDuff.Mode.SRC_IN);
    ColorStateList b = i != 0 ? ContextCompat.getColorStateList(context, i) : getCustomButtonColorStateList(context);
    DrawableCompat.setTintList(mutate, b);
    return mutate;
  }

  // Theme foreground color when enabled, half transparent when disabled.
  private static ColorStateList getCustomButtonColorStateList(Context context) {
	int[] iArr1 = new int[2];
	// Reads the theme's foreground color, which falls back to 0 if the attribute is missing. The
	// typed array is recycled as soon as the color has been read.
	TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.colorForeground});
	int color = obtainStyledAttributes.getColor(0, 0);
	obtainStyledAttributes.recycle();
	iArr1[0] = color;
	// Alpha 128 of 255 is about half opacity, so a fully opaque foreground becomes roughly 50
	// percent transparent for the disabled state.
	iArr1[1] = ColorUtils.setAlphaComponent(color, 128);
	int[][] iArr = new int[2][];
	iArr[0] = new int[]{android.R.attr.state_enabled};
	// A negated attribute id matches when that state is absent. ColorStateList uses the first row
	// that matches, so enabled views take index 0 and all other views take index 1.
	iArr[1] = new int[]{-android.R.attr.state_enabled};
	ColorStateList colorStateList = new ColorStateList(iArr, iArr1);
	return colorStateList;
  }
}
