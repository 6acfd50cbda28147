// Stand-in for Google Mobile Ads com.google.android.gms.ads.formats.NativeAdOptions under its
// obfuscated name; c.a = NativeAdOptions.Builder with fields d = videoOptions, e = adChoicesPlacement
// and a() = build().
package r.b.b.b.a.u;

import r.b.b.b.a.s_2;

public final class c {
    public final s_2 d;
    public final int e;

    private c(a builder) {
        this.d = builder.d;
        this.e = builder.e;
    }

    public static final class a {
        public s_2 d;
        public int e;

        public c a() {
            return new c(this);
        }
    }
}
