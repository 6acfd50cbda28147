// Stand-in for androidx.room.SharedSQLiteStatement: one compiled statement that callers share;
// whoever finds it taken gets a fresh one.
package q.w;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class m {
    // mLock
    public final AtomicBoolean a = new AtomicBoolean(false);
    // mStmt
    public volatile q.y.a.f.f c;
    private final h database;

    public m(h database) {
        this.database = database;
    }

    // createQuery
    public abstract String b();

    // acquire
    public q.y.a.f.f a() {
        database.b();
        if (!a.compareAndSet(false, true)) {
            return database.compileStatement(b());
        }
        if (c == null) {
            c = database.compileStatement(b());
        }
        return c;
    }

    public void release(q.y.a.f.f statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
