// Stand-in for kotlinx.coroutines.CoroutineScope under its R8 name n.a.b0: the served interface.
package n.a;

import kotlinx.coroutines.CoroutineScope;

public interface b0 extends CoroutineScope {
}
