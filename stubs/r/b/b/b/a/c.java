// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdListener under its obfuscated name:
// u(int) = onAdFailedToLoad(errorCode).
package r.b.b.b.a;

public abstract class c {
    public void u(int errorCode) {
    }
}
