// Stand-in for androidx.lifecycle.LifecycleRegistry: a Lifecycle whose state its owner sets; each
// observer is moved there one event at a time (upwards in the order added, downwards in reverse).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** A new observer starts at INITIALIZED and is brought up to the current state at once. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        ObserverState entry = new ObserverState(Lifecycling.lifecycleEventObserver(observer));
        // Adding an observer that is already here resets it to INITIALIZED and replays its events
        // from there. The library ignores a second add of the same observer.
        observers.put(observer, entry);
        sync(observer, entry);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    /**
     * There is no main-thread check here. The library throws IllegalStateException when this is
     * called off the main thread.
     */
    public void handleLifecycleEvent(Event event) {
        State next = event.getTargetState();
        boolean down = next.compareTo(state) < 0;
        state = next;
        List<Map.Entry<LifecycleObserver, ObserverState>> entries = new ArrayList<>(observers.entrySet());
        if (down) {
            Collections.reverse(entries);
        }
        for (Map.Entry<LifecycleObserver, ObserverState> entry : entries) {
            sync(entry.getKey(), entry.getValue());
        }
    }

    // Stops as soon as the observer is removed, also from inside its own callback.
    private void sync(LifecycleObserver observer, ObserverState entry) {
        while (observers.get(observer) == entry && entry.state != state) {
            Event event = entry.state.compareTo(state) < 0 ? Event.upFrom(entry.state) : Event.downFrom(entry.state);
            entry.state = event.getTargetState();
            entry.observer.onStateChanged(owner, event);
        }
    }

    private static final class ObserverState {
        final LifecycleEventObserver observer;
        State state = State.INITIALIZED;

        ObserverState(LifecycleEventObserver observer) {
            this.observer = observer;
        }
    }
}
