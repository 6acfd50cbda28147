// Stand-in for Google Mobile Ads' internal client singletons (obfuscated): j = the singleton,
// b = the main-looper handler on which the ads client answers.
package r.b.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

public final class tj2 {
    public static final tj2 j = new tj2();

    public final Handler b = new Handler(Looper.getMainLooper());
}
