package colorutil;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Tints a drawable, leaving other drawables from the same resource untouched. */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    public static Drawable tint(Drawable drawable, int color) {
        // mutate gives this drawable its own state, so the tint doesn't spread to shared copies.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }
}
