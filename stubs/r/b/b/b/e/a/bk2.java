// Stand-in for Google Mobile Ads' internal ad loader builder and ad loader (obfuscated):
// P1 = forUnifiedNativeAd, b3 = withNativeAdOptions, M1 = withAdListener, S2 = build (the loader is
// this object), T2(request) = loadAd. The placeholder ad of the adapter creator is posted to the
// native ad listener on the main looper; a load never fails, so the AdListener hears nothing.
package r.b.b.b.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

public final class bk2 {
    private final Handler handler;
    private final Context context;
    private final String adUnitId;
    private final jb adapterCreator;
    private i5 adLoadedListener;

    bk2(Handler handler, Context context, String adUnitId, jb adapterCreator) {
        this.handler = handler;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public void P1(i5 listener) throws RemoteException {
        adLoadedListener = listener;
    }

    public void b3(q2 options) throws RemoteException {
    }

    public void M1(qi2 listener) throws RemoteException {
    }

    public bk2 S2() throws RemoteException {
        return this;
    }

    public void T2(ui2 request) throws RemoteException {
        // The request is ignored here, whereas AdLoader.loadAd sends its targeting and test
        // devices with the fetch.
        handler.post(() -> adLoadedListener.listener.c(adapterCreator.placeholderAd(context, adUnitId)));
    }
}
