// Stand-in for addCallback$default of androidx.activity.OnBackPressedDispatcherKt under its obfuscated
// name p.a.b.a.a.a: the mask's bits take the defaults (1: no owner, 2: enabled), then addCallback.
package p.a.b.a;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a {
    public static OnBackPressedCallback a(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, boolean enabled,
            Function1<q.a.b, Unit> onBackPressed, int mask) {
        if ((mask & 1) != 0) {
            owner = null;
        }
        if ((mask & 2) != 0) {
            enabled = true;
        }
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, enabled, callback -> {
            onBackPressed.invoke((q.a.b) callback);
            return Unit.INSTANCE;
        });
    }
}
