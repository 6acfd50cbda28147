// Stand-in for androidx.navigation.NavAction (obfuscated name q.t.d).
package q.t;

import android.os.Bundle;

/** An action of a destination. */
public final class d {
    /** destinationId */
    public final int a;
    /** navOptions, null when the action pops nothing */
    public final u_2 b;
    /** defaultArguments (the graphs give none) */
    public Bundle c;

    public d(int destinationId, u_2 navOptions) {
        this.a = destinationId;
        this.b = navOptions;
    }
}
