// Stand-in for kotlin.coroutines.Continuation under its R8 name u.m.d: the served interface.
package u.m;

import kotlin.coroutines.Continuation;

public interface d<T> extends Continuation<T> {
}
