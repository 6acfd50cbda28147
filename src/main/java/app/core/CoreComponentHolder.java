package app.core;

public final class CoreComponentHolder {
    public static volatile r.c.a.b instance;

    public static final CoreComponentHolder shared = new CoreComponentHolder();

    /**
     * Double-checked locking: the volatile field and the second read under the lock make
     * concurrent first calls share one instance.
     */
    public final r.c.a.b getInstance() {
        r.c.a.b current = CoreComponentHolder.instance;
        if (current == null) {
            synchronized (this) {
                current = CoreComponentHolder.instance;
                if (current == null) {
                    current = new r.c.a.b();
                    CoreComponentHolder.instance = current;
                }
            }
        }
        return current;
    }
}
