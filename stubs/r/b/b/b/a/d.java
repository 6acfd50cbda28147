// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdLoader under its obfuscated name:
// a_4 = its context, b = the loader whose T2(request) loads an ad.
package r.b.b.b.a;

import android.content.Context;

import r.b.b.b.e.a.bk2;

public final class d {
    public final Context a_4;
    public final bk2 b;

    public d(Context context, bk2 loader) {
        this.a_4 = context;
        this.b = loader;
    }
}
