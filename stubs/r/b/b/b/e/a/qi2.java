// Stand-in for Google Mobile Ads' internal wrapper of an AdListener (obfuscated): a placeholder
// load never fails, so the listener is never called.
package r.b.b.b.e.a;

import r.b.b.b.a.c;

public final class qi2 {
    public qi2(c listener) {
    }
}
