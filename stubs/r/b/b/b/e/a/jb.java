// Stand-in for Google Mobile Ads' internal mediation adapter creator (obfuscated): the fill source.
// Every request is filled with a plain placeholder native ad.
package r.b.b.b.e.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.NativeAd;

public final class jb {
    y4 placeholderAd(Context context, String adUnitId) {
        return new y4("WOD Timer Pro", "Placeholder ad for " + adUnitId, "Learn more",
                new NativeAd.Image(new ColorDrawable(Color.rgb(0xFF, 0x98, 0x00))),
                new MediaContent(new ColorDrawable(Color.rgb(0x45, 0x5A, 0x64))));
    }
}
