// Stand-in for Google Mobile Ads' internal wrapper of an AdListener (obfuscated).
package r.b.b.b.e.a;

import r.b.b.b.a.c;

public final class qi2 {
    final c listener;

    public qi2(c listener) {
        this.listener = listener;
    }
}
