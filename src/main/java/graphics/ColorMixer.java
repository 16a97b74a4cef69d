package graphics;

import androidx.core.graphics.ColorUtils;

/** Mixes two colours. */
public final class ColorMixer {
    private ColorMixer() {
    }

    /** color mixed into base, ratio being base's share: 0 gives color, 1 gives base. */
    public static int blend(float ratio, int color, int base) {
        // Example: ratio 0.25 is 75% color, 25% base, alpha included.
        return ColorUtils.blendARGB(color, base, ratio);
    }
}
