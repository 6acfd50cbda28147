// Stand-in for Google Mobile Ads' internal AdRequest data (obfuscated): new yl2(builder) =
// AdRequest.Builder.build(). A placeholder fill needs nothing from the request.
package r.b.b.b.e.a;

public final class yl2 {
    public yl2(wl2 builder) {
    }
}
