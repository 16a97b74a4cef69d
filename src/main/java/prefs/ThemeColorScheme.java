/*
 * Styles a text view as a rounded bubble filled with the background colour and drawn in the text
 * colour; the constructor reads the screen density once so apply can turn dp sizes into pixels.
 */
package prefs;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** The fast scroller popup's colours: a bubble in the background colour with text in the text colour. */
public final class ThemeColorScheme {
    private final int backgroundColor;
    private final int textColor;
    private final float density;

    public ThemeColorScheme(int backgroundColor, int textColor, Context context) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        density = context.getResources().getDisplayMetrics().density;
    }

    public void apply(TextView popup) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        // The corner radius is 8 dp, so at density 2.0 it is 16 px.
        background.setCornerRadius(8 * density);
        popup.setBackground(background);
        popup.setTextColor(textColor);
        popup.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        popup.setGravity(Gravity.CENTER);
        // Horizontal padding is 12 dp and vertical padding is half of that; at density 1.5,
        // round(18.0) gives 18 px and then 9 px, and integer division rounds an odd value down.
        int padding = Math.round(12 * density);
        popup.setPadding(padding, padding / 2, padding, padding / 2);
    }
}
