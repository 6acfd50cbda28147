// Stand-in for androidx.room.RoomSQLiteQuery: an SQL query with its bound arguments (1-based).
package q.w;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public class j {
    final String sql;
    private final Object[] args;

    protected j(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    // acquire
    public static j l(String sql, int argCount) {
        return new j(sql, argCount);
    }

    // bindLong
    public void o(int index, long value) {
        args[index - 1] = value;
    }

    // bindNull
    public void s(int index) {
        args[index - 1] = null;
    }

    // bindString
    public void t(int index, String value) {
        args[index - 1] = value;
    }

    // release: the query holds no pooled resources; its bound values are dropped.
    public void v() {
        Arrays.fill(args, null);
    }

    void bindTo(SQLiteProgram program) {
        for (int index = 1; index <= args.length; index++) {
            Object value = args[index - 1];
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Long) {
                program.bindLong(index, (Long) value);
            } else {
                program.bindString(index, (String) value);
            }
        }
    }
}
