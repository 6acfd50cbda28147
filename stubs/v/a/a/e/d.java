// Stand-in for konfetti 1.2.0 models.Vector (obfuscated): new d(x, y). Particles are not drawn, so
// nothing reads a vector's x and y.
package v.a.a.e;

public final class d {
    /**
     * The coordinates are dropped here, unlike konfetti's Vector, which keeps x and y.
     */
    public d(float x, float y) {
    }
}
