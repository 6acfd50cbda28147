// Stand-in for konfetti 1.2.0 modules.VelocityModule (obfuscated): a = minAngle, b = maxAngle
// (radians), c = minSpeed, d = maxSpeed (null max = fixed value).
package v.a.a.f;

import java.util.Random;

public final class b {
    public double a;
    public Double b;
    public float c;
    public Float d;

    /** The random source would pick the values; nothing is rendered here. */
    public b(Random random) {
    }
}
