// Stand-in for kotlin.jvm.internal.Reflection under its R8 name u.o.c.n: a is getOrCreateKotlinClass.
package u.o.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class n_2 {
    private n_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
