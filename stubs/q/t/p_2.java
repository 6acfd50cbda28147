// Stand-in for androidx.navigation.NavDirections (obfuscated name q.t.p_2).
package q.t;

import android.os.Bundle;

/** An action id and its arguments. */
public interface p_2 {
    /** getArguments */
    Bundle a();

    /** getActionId */
    int b();
}
