// Stand-in for kotlin.jvm.functions.Function1 under its R8 name u.o.b.l: c is invoke.
package u.o.b;

import kotlin.jvm.functions.Function1;

public interface l<P, R> extends Function1<P, R> {
    R c(P p);

    @Override
    default R invoke(P p) {
        return c(p);
    }
}
