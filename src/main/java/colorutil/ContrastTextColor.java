package colorutil;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ttop.app.apex.R;

/** Primary text colours that read on a given colour. */
public final class ContrastTextColor {
    private ContrastTextColor() {
    }

    /** dark is the luma test's result on the colour: true (a light colour) gives dark text, false white. */
    public static int primaryTextColor(Context context, boolean dark) {
        // The material_light colour is the dark text for light backgrounds; material_dark is the
        // white text.
        return ContextCompat.getColor(context, dark ? R.color.primary_text_default_material_light : R.color.primary_text_default_material_dark);
    }
}
