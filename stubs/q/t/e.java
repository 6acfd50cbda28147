// Stand-in for androidx.navigation.NavArgs (obfuscated name q.t.e).
package q.t;

import androidx.navigation.NavArgs;

/** The same marker as the real one. */
public interface e extends NavArgs {
}
