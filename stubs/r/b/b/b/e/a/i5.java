// Stand-in for Google Mobile Ads' internal wrapper of an OnUnifiedNativeAdLoadedListener
// (obfuscated).
package r.b.b.b.e.a;

import r.b.b.b.a.u.j;

public final class i5 {
    final j.a listener;

    public i5(j.a listener) {
        this.listener = listener;
    }
}
