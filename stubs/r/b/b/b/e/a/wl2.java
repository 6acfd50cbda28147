// Stand-in for Google Mobile Ads' internal AdRequest builder data (obfuscated): d = the test devices
// (d.add(id) = AdRequest.Builder.addTestDevice).
package r.b.b.b.e.a;

import java.util.HashSet;
import java.util.Set;

public final class wl2 {
    public final Set<String> d = new HashSet<>();
}
