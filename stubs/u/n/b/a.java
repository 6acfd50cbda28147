// Stand-in for kotlin.internal.PlatformImplementations under its R8 name u.n.b.a: b is
// defaultPlatformRandom, answered with the app's in-tree twin of kotlin.random.
package u.n.b;

import app.random.RandomBase;
import app.random.threadlocal.CurrentThreadRandom;

public final class a {
    private a() {
    }

    public static RandomBase b() {
        return new CurrentThreadRandom();
    }
}
