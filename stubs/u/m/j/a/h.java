// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its R8 name u.m.j.a.h: the served
// class runs the coroutine; h is its create and i its invokeSuspend.
package u.m.j.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import u.k;
import u.m.d;

public abstract class h extends SuspendLambda implements d<Object> {
    public h(int arity, d completion) {
        super(arity, completion);
    }

    public abstract d<k> h(Object value, d<?> completion);

    public abstract Object i(Object result);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) h(value, d.of(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return i(result);
    }
}
