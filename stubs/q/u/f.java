// Stand-in for two androidx.room statics that R8 merged into one class: Room.databaseBuilder (g)
// and CursorUtil.getColumnIndexOrThrow (i).
package q.u;

import android.content.Context;
import android.database.Cursor;

public final class f {

    public static q.w.h.a g(Context context, Class<?> klass, String name) {
        return new q.w.h.a(context, klass, name);
    }

    public static int i(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
