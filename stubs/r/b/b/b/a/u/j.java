// Stand-in for Google Mobile Ads com.google.android.gms.ads.formats.UnifiedNativeAd under its
// obfuscated name: e() headline, c() body, d() call to action, h() media content, a() destroy;
// j.a = OnUnifiedNativeAdLoadedListener with c(ad) = onUnifiedNativeAdLoaded.
package r.b.b.b.a.u;

import com.google.android.gms.ads.MediaContent;

public abstract class j {
    public abstract String e();

    public abstract String c();

    public abstract String d();

    public abstract MediaContent h();

    public abstract void a();

    public interface a {
        void c(j ad);
    }
}
