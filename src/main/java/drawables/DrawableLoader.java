/*
 * Loads the drawable through AppCompatResources and tints it with the colour that
 * ButtonUtil.getThemeColor resolves from the given attribute, passing 0 as its second argument.
 */
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import app.ui.theme.ButtonUtil;
import colorutil.DrawableTinter;

/** Loads drawables tinted with a theme colour attribute. */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable tintedDrawable(int resId, int colorAttr, Context context) {
        return DrawableTinter.tint(AppCompatResources.getDrawable(context, resId), ButtonUtil.getThemeColor(colorAttr, 0, context));
    }
}
