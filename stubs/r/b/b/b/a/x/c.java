// Stand-in for Google Mobile Ads
// com.google.android.gms.ads.initialization.OnInitializationCompleteListener (obfuscated):
// a(status) = onInitializationComplete.
package r.b.b.b.a.x;

public interface c {
    void a(b initializationStatus);
}
