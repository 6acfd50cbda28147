// Stand-in for kotlin.jvm.functions.Function0 under its R8 name u.o.b.a: the served interface.
package u.o.b;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
}
