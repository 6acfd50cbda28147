/*
 * Defines a random source with two abstract calls; IMPLEMENTATION is built once when the class
 * initializes, and DEFAULT, a PlatformRandom, answers through it.
 */
package app.random;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RandomBase {
    public static final RandomBase IMPLEMENTATION = u.n.b.a.b();
    public static final PlatformRandom DEFAULT = new PlatformRandom(null);

    /** Delegates every call to the platform implementation. */
    public static final class PlatformRandom extends RandomBase {
        /**
         * The marker argument is ignored; DEFAULT passes null for it.
         */
        public PlatformRandom(DefaultConstructorMarker marker) {
        }

        @Override // app.random.RandomBase
        public float nextFloat2() {
            return RandomBase.IMPLEMENTATION.nextFloat2();
        }

        @Override // app.random.RandomBase
        public int nextInt2() {
            return RandomBase.IMPLEMENTATION.nextInt2();
        }
    }

    public abstract float nextFloat2();

    public abstract int nextInt2();
}
