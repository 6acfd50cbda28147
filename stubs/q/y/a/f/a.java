// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase: android's SQLiteDatabase as
// a q.y.a.b.
package q.y.a.f;

import android.database.sqlite.SQLiteDatabase;

public final class a implements q.y.a.b {
    public final SQLiteDatabase e;

    public a(SQLiteDatabase database) {
        this.e = database;
    }
}
