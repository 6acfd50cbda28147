// Stand-in for kotlinx.coroutines.CoroutineDispatcher under its R8 name n.a.x: hands each block to the
// served dispatcher it wraps.
package n.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class x_2 extends CoroutineDispatcher {
    private final CoroutineDispatcher dispatcher;

    x_2(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
