/*
 * Holds the paints, path and gradient colors used to draw a shadow, with the colors derived from
 * one base color. The constructor sets an initial base color through setBaseColor. Each later call
 * recomputes the three gradient colors and the ambient paint color together.
 */
package ui.shadow;

import androidx.core.graphics.ColorUtils;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
    /**
     * ambientColors lines up index by index with the three ambientStops, and spotColors with the
     * four spotStops. The color arrays start out as zeros.
     */
    public static final int[] ambientColors;
    public static final float[] ambientStops;
    public static final int[] spotColors;
    public static final float[] spotStops;

    public final Paint ambientPaint;

    public final Paint blurPaint;

    public final Paint clearPaint;
    public int endColor;
    public int midColor;
    public final Path path = new Path();

    public final Paint spotPaint;
    public int startColor;

    public ShadowPainter() {
        Paint paint = new Paint();
        // ambientPaint must be assigned before setBaseColor runs, because that method sets its
        // color.
        this.ambientPaint = paint;
        setBaseColor(-16777216);
        Paint paint2 = new Paint();
        this.clearPaint = paint2;
        paint2.setColor(0);
        Paint paint3 = new Paint(4);
        this.blurPaint = paint3;
        paint3.setStyle(Paint.Style.FILL);
        // Copy of blurPaint taken after the fill style is set, so spotPaint starts with the same
        // flags and style but is a separate object.
        this.spotPaint = new Paint(paint3);
    }

    // Derives the shadow gradient colors from the base color at decreasing alpha.
    public final void setBaseColor(int i) {
        // Only alpha changes, to 68, 20 and 0 out of 255, so all three colors keep the base
        // color's red, green and blue.
        this.startColor = ColorUtils.setAlphaComponent(i, 68);
        this.midColor = ColorUtils.setAlphaComponent(i, 20);
        this.endColor = ColorUtils.setAlphaComponent(i, 0);
        this.ambientPaint.setColor(this.startColor);
    }

    static {
        int[] iArr = new int[3];
        ambientColors = iArr;
        int[] iArr2 = new int[4];
        spotColors = iArr2;
        float[] fArr = {0.0f, 0.5f, 1.0f};
        ambientStops = fArr;
        float[] fArr2 = {0.0f, 0.0f, 0.5f, 1.0f};
        spotStops = fArr2;
    }
}
