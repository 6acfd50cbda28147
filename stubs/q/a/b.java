// Stand-in for androidx.activity.OnBackPressedCallback under its obfuscated name q.a.b: the same
// class; the callbacks addCallback makes are of this type.
package q.a;

import androidx.activity.OnBackPressedCallback;

public abstract class b extends OnBackPressedCallback {
    public b(boolean enabled) {
        super(enabled);
    }
}
