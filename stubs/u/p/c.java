// Stand-in for kotlin.random.Random under its R8 name u.p.c: nested a is Random.Default, b_3 its
// instance, a() its nextFloat. The work is done by the app's in-tree twin app.random.RandomBase.
package u.p;

import app.random.RandomBase;

public final class c {
    public static final a b_3 = new a();

    private c() {
    }

    public static final class a {
        private a() {
        }

        public static float a() {
            return RandomBase.DEFAULT.nextFloat2();
        }
    }
}
