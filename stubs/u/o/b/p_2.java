// Stand-in for kotlin.jvm.functions.Function2 under its R8 name u.o.b.p: e is invoke, with the erased
// parameters the app's implementations declare.
package u.o.b;

import kotlin.jvm.functions.Function2;

public interface p_2<A, B, R> extends Function2<A, B, R> {
    R e(Object first, Object second);

    @Override
    default R invoke(A first, B second) {
        return e(first, second);
    }
}
