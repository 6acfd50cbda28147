// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper: android's
// SQLiteOpenHelper (Robolectric's SQLite) that hands its callbacks to Room's open callback.
package q.y.a.f;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Unlike the library's FrameworkSQLiteOpenHelper, this stub passes a null error handler, so
 * corruption never reaches the callback. It also does not override onConfigure, which the library
 * helper forwards to its callback.
 */
public class c implements q.y.a.c {
    private final SQLiteOpenHelper helper;
    private a database;

    public c(Context context, String name, q.w.i callback) {
        helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    @Override
    public q.y.a.b getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    // One wrapper per opened database, so callbacks and callers see the same handle.
    private synchronized a wrap(SQLiteDatabase db) {
        if (database == null || database.e != db) {
            database = new a(db);
        }
        return database;
    }
}
