// Stand-in for androidx.navigation.NavDirections.
package androidx.navigation;

import android.os.Bundle;

import q.t.p_2;

/** The real-named twin of q.t.p_2, its members mapped onto a()/b(). */
public interface NavDirections extends p_2 {
    int getActionId();

    Bundle getArguments();

    @Override
    default Bundle a() {
        return getArguments();
    }

    @Override
    default int b() {
        return getActionId();
    }
}
