// Stand-in for androidx.room.Room: databaseBuilder.
package androidx.room;

import android.content.Context;

public final class Room {
    private Room() {
    }

    /**
     * A null or blank name is passed on unchecked here, unlike Room, which throws
     * IllegalArgumentException.
     */
    public static q.w.h.a databaseBuilder(Context context, Class<?> klass, String name) {
        return new q.w.h.a(context, klass, name);
    }
}
