// Stand-in for timber.log.Timber under its R8 name z.a.a: a is d, b is i, c is e.
package z.a;

import timber.log.Timber;

public final class a {
    private a() {
    }

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void b(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void c(String message, Object... args) {
        Timber.e(message, args);
    }
}
