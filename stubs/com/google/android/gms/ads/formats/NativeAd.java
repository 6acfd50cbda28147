// Stand-in for Google Mobile Ads com.google.android.gms.ads.formats.NativeAd, here only the holder
// of NativeAd.Image: an ad image whose drawable is field b_3.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public final class NativeAd {
    private NativeAd() {
    }

    public static final class Image {
        public final Drawable b_3;

        public Image(Drawable drawable) {
            this.b_3 = drawable;
        }
    }
}
