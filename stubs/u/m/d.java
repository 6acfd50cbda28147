// Stand-in for kotlin.coroutines.Continuation under its R8 name u.m.d: the served interface. of hands
// a served Continuation (of a launched coroutine, withContext or a Kotlin caller) to the app as a u.m.d.
package u.m;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d<T> extends Continuation<T> {
    static d<Object> of(Continuation continuation) {
        if (continuation instanceof d) {
            return (d<Object>) continuation;
        }
        return new d<Object>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
