// Stand-in for androidx.databinding.ViewDataBinding (obfuscated members a, b, c, d, g, i; field c =
// mRoot): the base of the app's binding classes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** The layout's root view (mRoot). */
    public final View c;
    private boolean pendingRebind;
    private final Runnable rebindRunnable = () -> {
        pendingRebind = false;
        c();
    };

    /**
     * bindingComponent and localFieldCount are dropped, so this stub watches no observable fields
     * and a field change requests no rebind. In the library, field listeners request one.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.c = root;
    }

    /** checkAndCastToBindingComponent. */
    public static DataBindingComponent a(Object bindingComponent) {
        return (DataBindingComponent) bindingComponent;
    }

    /** executeBindings. */
    public abstract void b();

    /** executePendingBindings. */
    public void c() {
        if (d()) {
            b();
        }
    }

    /** hasPendingBindings. */
    public abstract boolean d();

    /**
     * mapBindings: slot 0 is the root (tag layout/NAME_0), views tagged binding_N go to slot N, and
     * the other views to the slot that viewsWithIds gives their id.
     */
    public static Object[] g(DataBindingComponent bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && text.startsWith("layout")) {
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (text.startsWith("binding_")) {
            index = Integer.parseInt(text.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** requestRebind: b() runs later on the main thread, never inside this call. */
    public void i() {
        if (!pendingRebind) {
            pendingRebind = true;
            // This stub posts to a main-looper Handler. The library posts a Choreographer frame
            // callback and schedules nothing while its lifecycle owner is below STARTED.
            new Handler(Looper.getMainLooper()).post(rebindRunnable);
        }
    }

    public View getRoot() {
        return c;
    }
}
