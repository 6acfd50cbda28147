// Stand-in for Google Mobile Ads com.google.android.gms.ads.MediaContent: the ad's main image.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public final class MediaContent {
    private final Drawable mainImage;

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
