// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteStatement: a compiled statement whose
// arguments are bound on e.
package q.y.a.f;

import android.database.sqlite.SQLiteStatement;

public final class f {
    public final SQLiteStatement e;

    public f(SQLiteStatement statement) {
        this.e = statement;
    }

    // executeUpdateDelete: the number of rows changed.
    public int a() {
        return e.executeUpdateDelete();
    }
}
