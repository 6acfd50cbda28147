// Stand-in for kotlin.jvm.functions.Function2 under its R8 name u.o.b.p: e is invoke, with the erased
// parameters the app's implementations declare.
package u.o.b;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import u.m.d;

public interface p_2<A, B, R> extends Function2<A, B, R> {
    R e(Object first, Object second);

    // A suspend lambda called directly (as a suspend function, or by withContext on the caller's
    // dispatcher) gets its completion as a served Continuation; the app's e takes it as a u.m.d.
    @Override
    default R invoke(A first, B second) {
        return e(first, second instanceof Continuation ? d.of((Continuation) second) : second);
    }
}
