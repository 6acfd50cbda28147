// Stand-in for androidx.navigation.NavBackStackEntry.
package androidx.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import q.t.o;

/** A destination on the back stack, its arguments and the fragment that shows it. */
public final class NavBackStackEntry {
    /** the destination */
    public final o f;
    public final Bundle arguments;
    /** the fragment shown for it; null while a later fragment destination covers it */
    Fragment fragment;

    NavBackStackEntry(o destination, Bundle arguments) {
        this.f = destination;
        this.arguments = arguments;
    }
}
