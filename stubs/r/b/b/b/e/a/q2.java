// Stand-in for Google Mobile Ads' internal parcel of NativeAdOptions (obfuscated).
package r.b.b.b.e.a;

import r.b.b.b.a.u.c;

public final class q2 {
    final c options;

    public q2(c options) {
        this.options = options;
    }
}
