// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader under its R8 name n.a.a.n: b is the
// main dispatcher (Dispatchers.Main, from kotlinx-coroutines-android).
package n.a.a;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class n_2 {
    public static final MainCoroutineDispatcher b = Dispatchers.getMain();

    private n_2() {
    }
}
