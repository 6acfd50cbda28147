// Stand-in for androidx.room.RoomOpenHelper: the open helper's callback. It creates, opens and
// (destructively) migrates through the generated delegate. Every database it opens was created by
// this schema, so the identity hash and the schema are not checked.
package q.w;

public class i {
    public final int version;
    private final a delegate;

    public i(q.w.a configuration, a delegate, String identityHash, String legacyHash) {
        this.version = delegate.version;
        this.delegate = delegate;
    }

    public void onCreate(q.y.a.b db) {
        delegate.a(db);
        delegate.c(db);
    }

    /**
     * Always drops and recreates the tables, whereas RoomOpenHelper first tries the
     * configuration's migrations and keeps the data when a path exists.
     */
    public void onUpgrade(q.y.a.b db, int oldVersion, int newVersion) {
        delegate.b(db);
        delegate.a(db);
    }

    public void onOpen(q.y.a.b db) {
        delegate.d(db);
    }

    // Stand-in for RoomOpenHelper.Delegate, written by the generated database.
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        // createAllTables
        public abstract void a(q.y.a.b db);

        // dropAllTables
        public abstract void b(q.y.a.b db);

        // onCreate
        public abstract void c(q.y.a.b db);

        // onOpen
        public abstract void d(q.y.a.b db);

        // onPreMigrate
        public abstract void e(q.y.a.b db);

        // onPostMigrate
        public abstract void f(q.y.a.b db);

        // onValidateSchema
        public abstract b g(q.y.a.b db);
    }

    // Stand-in for RoomOpenHelper.ValidationResult, what the delegate's g answers.
    public static class b {
        public b(boolean valid, String message) {
        }
    }
}
