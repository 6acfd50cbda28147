// Stand-in for androidx.navigation.NavDestination (obfuscated name q.t.o).
package q.t;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;

/**
 * A destination of a graph with its actions. Every destination is an
 * androidx.navigation.NavDestination (a subclass of this), so both names reach one object.
 */
public class o {
    /** mId */
    public final int g;
    /** the enclosing graph, null for a root graph */
    public o parent;
    public final HashMap<Integer, d> actions = new HashMap<>();

    public o(int id) {
        this.g = id;
    }

    /** getAction: this destination's action, else its graph's. */
    public d q(int actionId) {
        d action = actions.get(actionId);
        return action == null && parent != null ? parent.q(actionId) : action;
    }

    /** getDisplayName: the resource name of an id, else the number. */
    public static String r(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    /**
     * Always prints the id in hex, unlike NavDestination.toString, which prints the id's resource
     * name when it is known and adds the label.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(g) + ")";
    }
}
