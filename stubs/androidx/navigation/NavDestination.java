// Stand-in for androidx.navigation.NavDestination.
package androidx.navigation;

import q.t.o;

/**
 * A fragment or dialog destination. The behaviour is q.t.o's (field g = id, q = getAction); this
 * adds the class to show and whether it is a dialog.
 */
public class NavDestination extends o {
    public final String className;
    public final boolean dialog;

    public NavDestination(int id, String className, boolean dialog) {
        super(id);
        this.className = className;
        this.dialog = dialog;
    }
}
