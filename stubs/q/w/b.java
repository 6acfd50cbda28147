// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter: deletes or updates an entity with the
// statement of b().
package q.w;

public abstract class b<T> extends m {

    public b(h database) {
        super(database);
    }

    // bind
    public abstract void d(q.y.a.f.f statement, T entity);

    // handle: the number of rows changed.
    public final int e(T entity) {
        q.y.a.f.f statement = a();
        try {
            d(statement, entity);
            return statement.a();
        } finally {
            release(statement);
        }
    }
}
