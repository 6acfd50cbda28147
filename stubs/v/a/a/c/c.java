// Stand-in for konfetti 1.2.0 emitters.StreamEmitter (obfuscated): b = maxParticles,
// d = emittingTime (ms), f = amountPerMs.
package v.a.a.c;

public final class c {
    public int b;
    public long d;
    public float f;
}
