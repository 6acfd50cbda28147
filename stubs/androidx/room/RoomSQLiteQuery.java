// Stand-in for androidx.room.RoomSQLiteQuery under its real name: q.w.j reached by the real
// member names.
package androidx.room;

public class RoomSQLiteQuery extends q.w.j {

    private RoomSQLiteQuery(String sql, int argCount) {
        super(sql, argCount);
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void release() {
        v();
    }
}
