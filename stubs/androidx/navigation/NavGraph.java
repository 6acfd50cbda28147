// Stand-in for androidx.navigation.NavGraph.
package androidx.navigation;

import java.util.HashMap;

/** A graph's destinations by id and its start destination. */
public class NavGraph extends NavDestination {
    public final int startDestination;
    public final HashMap<Integer, NavDestination> nodes = new HashMap<>();

    public NavGraph(int id, int startDestination) {
        super(id, null, false);
        this.startDestination = startDestination;
    }

    public void addDestination(NavDestination node) {
        // Unlike the library, which throws, id 0 is accepted.
        node.parent = this;
        nodes.put(node.g, node);
    }
}
