// Stand-in for konfetti 1.2.0 models.Size (obfuscated): a_4 = sizeInDp, b = mass. Mask bit 2 leaves
// the mass at 5.
package v.a.a.e;

public final class c {
    public final int a_4;
    public final float b;

    public c(int sizeInDp, float mass, int mask) {
        this.a_4 = sizeInDp;
        this.b = (mask & 2) != 0 ? 5f : mass;
    }
}
