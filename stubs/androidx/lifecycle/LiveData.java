// Stand-in for androidx.lifecycle.LiveData: holds a value and hands each new one to the observers
// whose owner is at least STARTED; an observer that becomes active gets the latest value it has not
// seen, and is dropped when its owner is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, ObserverBinding> observers = new LinkedHashMap<>();
    private Object data = NOT_SET;
    private int version;
    private int activeCount;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Adding the same observer again replaces its binding without a check. The library ignores
        // a repeat with the same owner and throws IllegalArgumentException for a different owner.
        ObserverBinding binding = new ObserverBinding(observer);
        observers.put(observer, binding);
        owner.getLifecycle().addObserver(binding);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    /** Main thread: stores the value and hands it to every active observer. */
    protected void setValue(T value) {
        // There is no main-thread check here. The library throws IllegalStateException when
        // setValue is called off the main thread.
        version++;
        data = value;
        for (ObserverBinding binding : new ArrayList<>(observers.values())) {
            binding.deliver();
        }
    }

    /** Any thread: the value is set on the main looper. */
    protected void postValue(T value) {
        // Each call posts its own task, so every posted value is delivered in turn. The library
        // keeps only the latest value posted before the main thread runs.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    /** The first observer became active. */
    protected void onActive() {
    }

    /** The last active observer became inactive. */
    protected void onInactive() {
    }

    private final class ObserverBinding implements LifecycleEventObserver {
        final Observer<? super T> observer;
        boolean active;
        int lastVersion;

        ObserverBinding(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State current = source.getLifecycle().getCurrentState();
            if (current == Lifecycle.State.DESTROYED) {
                source.getLifecycle().removeObserver(this);
                observers.remove(observer);
            }
            boolean nowActive = current.isAtLeast(Lifecycle.State.STARTED);
            if (nowActive == active) {
                return;
            }
            active = nowActive;
            activeCount += active ? 1 : -1;
            if (active && activeCount == 1) {
                onActive();
            } else if (!active && activeCount == 0) {
                onInactive();
            }
            deliver();
        }

        @SuppressWarnings("unchecked")
        void deliver() {
            if (active && lastVersion < version) {
                lastVersion = version;
                observer.onChanged((T) data);
            }
        }
    }
}
