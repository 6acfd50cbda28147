// Stand-in for Google Mobile Ads' internal parcel of NativeAdOptions (obfuscated): the options
// change nothing about a placeholder ad.
package r.b.b.b.e.a;

import r.b.b.b.a.u.c;

public final class q2 {
    public q2(c options) {
    }
}
