// Stand-in for androidx.room.util.DBUtil under its real name: q.w.p.b reached by the real member
// names.
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

public class DBUtil extends q.w.p.b {

    public static Cursor query(q.w.h database, androidx.room.RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return c(database, query, maybeCopy, signal);
    }
}
