// Stand-in for androidx.room.RoomDatabase: the base of a generated <Name>_Impl. It opens the
// database through the Impl's open helper on first use and runs queries, statements and
// transactions on it, never on the main thread; the invalidation tracker hears of each write
// transaction.
package q.w;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.List;

public abstract class h {
    // mCallbacks: none are registered by this app's builder.
    public List<b> h_2;
    // mDatabase: the opened database, set by the Impl when it opens.
    public q.y.a.b a_4;
    // mInvalidationTracker
    public g e;
    private q.y.a.c openHelper;

    // createOpenHelper
    public abstract q.y.a.c f(q.w.a configuration);

    // createInvalidationTracker
    public abstract g e();

    void init(q.w.a configuration) {
        openHelper = f(configuration);
        e = e();
    }

    // internalInitInvalidationTracker: called as the database opens.
    public void i(q.y.a.b database) {
        e.start(((q.y.a.f.a) database).e);
    }

    // assertNotMainThread
    public void b() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    // This stand-in has no suspending transactions (withTransaction), so no access can come from
    // one: there is nothing to check.
    public void assertNotSuspendingTransaction() {
    }

    // beginTransaction
    public void c() {
        b();
        sqlite().beginTransaction();
    }

    // setTransactionSuccessful
    public void l() {
        sqlite().setTransactionSuccessful();
    }

    // endTransaction: once the outermost transaction ends, the tracker looks for written tables.
    public void g() {
        SQLiteDatabase database = sqlite();
        database.endTransaction();
        // The refresh runs at once on the calling thread, whereas Room's endTransaction only
        // schedules it on an executor.
        if (!database.inTransaction()) {
            e.refresh(database);
        }
    }

    public Cursor query(androidx.room.RoomSQLiteQuery query, CancellationSignal signal) {
        b();
        return sqlite().rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.getSql(), null, null, signal);
    }

    q.y.a.f.f compileStatement(String sql) {
        return new q.y.a.f.f(sqlite().compileStatement(sql));
    }

    private SQLiteDatabase sqlite() {
        return ((q.y.a.f.a) openHelper.getWritableDatabase()).e;
    }

    // Stand-in for RoomDatabase.Builder: builds the generated <Class>_Impl of the class.
    public static class a {
        private final Context context;
        private final Class<?> klass;
        private final String name;
        // mRequireMigration, mAllowDestructiveMigrationOnDowngrade: migration here is always destructive.
        public boolean i = true;
        /**
         * Setting these changes nothing here, whereas Room, with i true and no migration given,
         * throws on a version change instead of dropping the tables.
         */
        public boolean j;

        public a(Context context, Class<?> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        // build
        public h b() {
            h database;
            try {
                database = (h) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getCanonicalName(), e);
            }
            database.init(new q.w.a(context, name));
            return database;
        }
    }

    // Stand-in for RoomDatabase.Callback.
    public abstract static class b {
        // onOpen
        public void a(q.y.a.b database) {
        }
    }
}
