// Stand-in for konfetti 1.2.0 models.ConfettiConfig (obfuscated): a_4 = fadeOut, b = timeToLive (ms).
// Mask bit 1 leaves fadeOut at false, bit 2 leaves timeToLive at 2000.
package v.a.a.e;

public final class a {
    public boolean a_4;
    public long b;

    public a(boolean fadeOut, long timeToLive, int mask) {
        this.a_4 = (mask & 1) != 0 ? false : fadeOut;
        this.b = (mask & 2) != 0 ? 2000L : timeToLive;
    }
}
