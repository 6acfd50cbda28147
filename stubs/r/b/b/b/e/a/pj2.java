// Stand-in for Google Mobile Ads' internal broker task that creates an ad loader builder
// (obfuscated): new pj2(client handler, context, adUnitId, adapterCreator).b(context, false) is the
// body of AdLoader.Builder(context, adUnitId).
package r.b.b.b.e.a;

import android.content.Context;
import android.os.Handler;

public final class pj2 {
    private final Handler handler;
    private final String adUnitId;
    private final jb adapterCreator;

    public pj2(Handler handler, Context context, String adUnitId, jb adapterCreator) {
        this.handler = handler;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public bk2 b(Context context, boolean remoteOnly) {
        return new bk2(handler, context, adUnitId, adapterCreator);
    }
}
