// Stand-in for androidx.room.EntityInsertionAdapter: inserts an entity with the statement of b().
package q.w;

public abstract class c<T> extends m {

    public c(h database) {
        super(database);
    }

    // bind
    public abstract void d(q.y.a.f.f statement, T entity);

    // insert
    public final void e(T entity) {
        q.y.a.f.f statement = a();
        try {
            d(statement, entity);
            statement.e.executeInsert();
        } finally {
            release(statement);
        }
    }
}
