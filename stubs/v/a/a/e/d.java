// Stand-in for konfetti 1.2.0 models.Vector (obfuscated): a = x, b = y.
package v.a.a.e;

public final class d {
    public float a;
    public float b;

    public d(float x, float y) {
        this.a = x;
        this.b = y;
    }
}
