// Stand-in for androidx.room.util.DBUtil: runs a Room query, and drops FTS sync triggers.
package q.w.p;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;

import q.w.h;
import androidx.room.RoomSQLiteQuery;

public class b {

    // query: the cursor reads the database directly, so maybeCopy changes nothing.
    public static Cursor c(h database, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return database.query(query, signal);
    }

    // dropFtsSyncTriggers
    public static void a(q.y.a.b db) {
        SQLiteDatabase sqlite = ((q.y.a.f.a) db).e;
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = sqlite.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'", null)) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0).startsWith("room_fts_content_sync_")) {
                    triggers.add(cursor.getString(0));
                }
            }
        }
        for (String trigger : triggers) {
            sqlite.execSQL("DROP TRIGGER IF EXISTS " + trigger);
        }
    }
}
