// Stand-in for androidx.fragment.app.FragmentManager: keeps the fragments of an activity (or of a
// parent fragment, as its child manager) and moves each with its host's state. replace, add and remove
// are committed: they run on the main looper's next turn, one change after another.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    final Fragment parent;
    Lifecycle.State state = Lifecycle.State.INITIALIZED;
    private final List<Fragment> fragments = new ArrayList<>();
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean busy;

    /** The activity's manager (parent null) or a fragment's child manager (activity null). */
    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    /** Takes down the fragments in that container and brings the new one up into it. */
    public void replace(int containerViewId, Fragment fragment) {
        commit(() -> {
            for (Fragment old : new ArrayList<>(fragments)) {
                if (old.containerId == containerViewId) {
                    removeNow(old);
                }
            }
            addNow(fragment, containerViewId, null);
        });
    }

    /** Adds a fragment with no container (a dialog, for one). */
    public void add(Fragment fragment, String tag) {
        // The tag is dropped, so the fragment cannot be found by it later, unlike in the library.
        commit(() -> addNow(fragment, 0, null));
    }

    /** Adds a fragment a layout tag made, into the container made for it. */
    void add(Fragment fragment, ViewGroup container) {
        execute(() -> addNow(fragment, container.getId(), container));
    }

    public void remove(Fragment fragment) {
        commit(() -> removeNow(fragment));
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    /** The fragment added last in the container (or layout tag) of that id. */
    public Fragment findFragmentById(int id) {
        for (int n = fragments.size() - 1; n >= 0; n--) {
            if (fragments.get(n).containerId == id) {
                return fragments.get(n);
            }
        }
        return null;
    }

    /** From the activity's lifecycle. */
    void dispatch(Lifecycle.State next) {
        execute(() -> moveTo(next));
    }

    /** Moves every fragment to the new state: upwards in the order added, downwards in reverse. */
    void moveTo(Lifecycle.State next) {
        boolean down = next.compareTo(state) < 0;
        state = next;
        List<Fragment> order = new ArrayList<>(fragments);
        if (down) {
            Collections.reverse(order);
        }
        for (Fragment fragment : order) {
            fragment.moveToExpectedState();
        }
    }

    /** A container in the parent fragment's view (only a child manager replaces into containers). */
    ViewGroup findContainer(int id) {
        // For the activity's own manager, parent is null and this throws NullPointerException. The
        // library looks the id up among the activity's views.
        return parent.getView().findViewById(id);
    }

    private void addNow(Fragment fragment, int containerId, ViewGroup container) {
        fragment.manager = this;
        fragment.host = parent == null ? activity : parent.host;
        fragment.containerId = containerId;
        fragment.container = container;
        fragments.add(fragment);
        fragment.moveToExpectedState();
    }

    private void removeNow(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.removing = true;
            fragment.moveToExpectedState();
        }
    }

    private void commit(Runnable change) {
        new Handler(Looper.getMainLooper()).post(() -> execute(change));
    }

    // One change at a time per activity: a change asked for during another waits for it to end.
    private void execute(Runnable change) {
        FragmentManager root = root();
        if (root.busy) {
            root.pending.add(change);
            return;
        }
        root.busy = true;
        try {
            change.run();
            for (Runnable next; (next = root.pending.poll()) != null; ) {
                next.run();
            }
        } finally {
            root.busy = false;
        }
    }

    private FragmentManager root() {
        return parent == null || parent.manager == null ? this : parent.manager.root();
    }
}
