/*
 * Draws the app's first screen to an image. The songs must be installed before launch. NATIVE
 * graphics mode makes the draw call paint real pixels into the bitmap.
 */
package com.ttop.app.apex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import app.ui.fragments.search.MainActivityBase;

import static org.junit.Assert.assertNotNull;

/** The start: Robolectric plays the host, launches MainActivityBase and saves its window. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        TestMedia.install(12);
        ActivityController<MainActivityBase> c = Robolectric.buildActivity(MainActivityBase.class).setup();
        View root = c.get().getWindow().getDecorView();
        assertNotNull(root.findViewById(R.id.nav_host_fragment));
        // The decor view must already have a non-zero size after setup(), or createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must exist there, or
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
