/*
 * Lazily creates one shared EventBus and returns it from then on, using double-checked locking on
 * the holder.
 */
package app.core;

public final class CoreComponentHolder {
    public static volatile org.greenrobot.eventbus.EventBus instance;

    public static final CoreComponentHolder shared = new CoreComponentHolder();

    public final org.greenrobot.eventbus.EventBus getInstance() {
        org.greenrobot.eventbus.EventBus current = CoreComponentHolder.instance;
        if (current == null) {
            synchronized (this) {
                // The second read under the lock stops two racing threads from each creating a
                // bus; the volatile field makes the built bus visible to other threads.
                current = CoreComponentHolder.instance;
                if (current == null) {
                    current = new org.greenrobot.eventbus.EventBus();
                    CoreComponentHolder.instance = current;
                }
            }
        }
        return current;
    }
}
