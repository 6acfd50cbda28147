// Stand-in for Google Mobile Ads com.google.android.gms.ads.MobileAds: initialize has nothing to set
// up and answers the listener (r.b.b.b.a.x.c) on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import r.b.b.b.a.x.b;
import r.b.b.b.a.x.c;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b()));
    }
}
