/*
 * Lists the ad placements, each pairing an ad unit identifier with the layout resource its native
 * ad is shown in; GIFT alone uses the medium layout, the others the small one.
 */
package app.ads;

import org.torneno.wodTimer.R;

public enum AdUnit {
    MAIN("ca-app-pub-0000000000000000/0000000001", R.layout.google_native_ad_small),
    PROGRESS("ca-app-pub-0000000000000000/0000000002", R.layout.google_native_ad_small),
    LOGS("ca-app-pub-0000000000000000/0000000003", R.layout.google_native_ad_small),
    GIFT("ca-app-pub-0000000000000000/0000000004", R.layout.google_native_ad_medium);

    public final String adUnitId;
    public final int layoutRes;

    AdUnit(String adUnitId, int layoutRes) {
        this.adUnitId = adUnitId;
        this.layoutRes = layoutRes;
    }
}
