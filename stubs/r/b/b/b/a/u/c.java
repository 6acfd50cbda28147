// Stand-in for Google Mobile Ads com.google.android.gms.ads.formats.NativeAdOptions under its
// obfuscated name; c.a = NativeAdOptions.Builder with fields d = videoOptions, e = adChoicesPlacement
// and a() = build(). The options change nothing about a placeholder ad.
package r.b.b.b.a.u;

import r.b.b.b.a.s_2;

public final class c {
    private c() {
    }

    public static final class a {
        public s_2 d;
        public int e;

        public c a() {
            return new c();
        }
    }
}
