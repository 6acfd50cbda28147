// Stand-in for Google Mobile Ads' internal AdRequest data (obfuscated): new yl2(builder) =
// AdRequest.Builder.build().
package r.b.b.b.e.a;

import java.util.HashSet;
import java.util.Set;

public final class yl2 {
    final Set<String> testDevices;

    public yl2(wl2 builder) {
        this.testDevices = new HashSet<>(builder.d);
    }
}
