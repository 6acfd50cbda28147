// Stand-in for Google Mobile Ads' internal UnifiedNativeAd implementation (obfuscated): the ad's
// assets; field c = its icon image. a() (destroy) drops the assets.
package r.b.b.b.e.a;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.NativeAd;

import r.b.b.b.a.u.j;

public final class y4 extends j {
    private String headline;
    private String body;
    private String callToAction;
    private MediaContent mediaContent;
    public NativeAd.Image c;

    y4(String headline, String body, String callToAction, NativeAd.Image icon, MediaContent mediaContent) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon;
        this.mediaContent = mediaContent;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public String c() {
        return body;
    }

    @Override
    public String d() {
        return callToAction;
    }

    @Override
    public MediaContent h() {
        return mediaContent;
    }

    @Override
    public void a() {
        headline = null;
        body = null;
        callToAction = null;
        mediaContent = null;
        c = null;
    }
}
