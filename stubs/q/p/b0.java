// Stand-in for androidx.lifecycle.ViewModel under its obfuscated name q.p.b0 (b is onCleared): the
// base of every model a ViewModelStore (q.p.d0) keeps.
package q.p;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class b0 {
    /** The model's viewModelScope once asked for; cancelled when the model is cleared. */
    public CoroutineScope modelScope;

    /** onCleared: the model is dropped for good. */
    public void b() {
    }

    /** clear: cancels the model's scope, then b(). */
    final void clear() {
        if (modelScope != null) {
            CoroutineScopeKt.cancel(modelScope, null);
        }
        b();
    }
}
