// Stand-in for kotlin.jvm.internal.Intrinsics under its R8 name u.o.c.h (Kotlin 1.3 names): a is
// areEqual, b checkExpressionValueIsNotNull, e throwParameterIsNullException, f
// throwUninitializedPropertyAccessException.
package u.o.c;

import kotlin.jvm.internal.Intrinsics;

public final class h {
    private h() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void e(String parameter) {
        throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameter);
    }

    public static void f(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
