// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under its R8 name u.m.i.a: the served
// enum is final, so this names its COROUTINE_SUSPENDED marker, the object a suspending call returns.
package u.m.i;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class a {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
