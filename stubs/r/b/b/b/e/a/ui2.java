// Stand-in for Google Mobile Ads' internal ad request parcel and its factory (obfuscated):
// ui2.a(context, request) makes the parcel that the loader's T2 takes.
package r.b.b.b.e.a;

import android.content.Context;

public final class ui2 {
    private ui2() {
    }

    public static ui2 a(Context context, yl2 request) {
        return new ui2();
    }
}
