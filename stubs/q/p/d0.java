// Stand-in for androidx.lifecycle.ViewModelStore under its obfuscated name q.p.d0: the models of one
// owner by key (field a is mMap).
package q.p;

import java.util.HashMap;

public class d0 {
    public final HashMap<String, b0> a = new HashMap<>();

    /** The owner is gone for good: every model is cleared (b() on each) and forgotten. */
    public final void clear() {
        for (b0 model : a.values()) {
            model.clear();
        }
        a.clear();
    }
}
