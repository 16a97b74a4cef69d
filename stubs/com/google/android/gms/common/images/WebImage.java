// Stand-in for play-services-base's WebImage: keeps the image's version, address and size.
package com.google.android.gms.common.images;

import android.net.Uri;

/** An image on the web: its address and size. */
public final class WebImage {
    final int versionCode;
    private final Uri url;
    private final int width;
    private final int height;

    /**
     * Skips the null-url and negative-size checks that play-services throws on.
     */
    public WebImage(int versionCode, Uri url, int width, int height) {
        this.versionCode = versionCode;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public Uri getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
