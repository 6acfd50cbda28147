// Stand-in for Google Mobile Ads com.google.android.gms.ads.initialization.InitializationStatus
// (obfuscated): handed to the listener once MobileAds.initialize has finished.
package r.b.b.b.a.x;

/**
 * Empty in this stub, unlike InitializationStatus, whose getAdapterStatusMap reports each
 * adapter's state.
 */
public final class b {
}
