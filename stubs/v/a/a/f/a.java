// Stand-in for konfetti 1.2.0 modules.LocationModule (obfuscated): a = minX, b = maxX, c = minY,
// d = maxY (null max = a single point).
package v.a.a.f;

import java.util.Random;

public final class a {
    public float a;
    public Float b;
    public float c;
    public Float d;

    /** The random source would pick the values; nothing is rendered here. */
    public a(Random random) {
    }
}
