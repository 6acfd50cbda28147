// Stand-in for androidx.room.RoomOpenHelper: the open helper's callback. It creates, opens and
// (destructively) migrates through the generated delegate and checks the stored identity hash.
package q.w;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class i {
    public final int version;
    private final q.w.a configuration;
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public i(q.w.a configuration, a delegate, String identityHash, String legacyHash) {
        this.version = delegate.version;
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public void onCreate(q.y.a.b db) {
        boolean empty;
        try (Cursor cursor = sqlite(db).rawQuery("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'", null)) {
            empty = cursor.moveToFirst() && cursor.getInt(0) == 0;
        }
        delegate.a(db);
        // Tables that were there before must have the expected shape.
        if (!empty) {
            validate(db);
        }
        delegate.c(db);
    }

    public void onUpgrade(q.y.a.b db, int oldVersion, int newVersion) {
        if (configuration.isMigrationRequired(oldVersion, newVersion)) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
        delegate.b(db);
        delegate.a(db);
    }

    public void onOpen(q.y.a.b db) {
        SQLiteDatabase sqlite = sqlite(db);
        boolean hasMasterTable;
        try (Cursor cursor = sqlite.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'", null)) {
            hasMasterTable = cursor.moveToFirst();
        }
        if (hasMasterTable) {
            String stored = null;
            try (Cursor cursor = sqlite.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
                if (cursor.moveToFirst()) {
                    stored = cursor.getString(0);
                }
            }
            if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number.");
            }
        } else {
            validate(db);
        }
        delegate.d(db);
    }

    private void validate(q.y.a.b db) {
        b result = delegate.g(db);
        if (!result.valid) {
            throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.message);
        }
    }

    private static SQLiteDatabase sqlite(q.y.a.b db) {
        return ((q.y.a.f.a) db).e;
    }

    // Stand-in for RoomOpenHelper.Delegate, written by the generated database.
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        // createAllTables
        public abstract void a(q.y.a.b db);

        // dropAllTables
        public abstract void b(q.y.a.b db);

        // onCreate
        public abstract void c(q.y.a.b db);

        // onOpen
        public abstract void d(q.y.a.b db);

        // onPreMigrate
        public abstract void e(q.y.a.b db);

        // onPostMigrate
        public abstract void f(q.y.a.b db);

        // onValidateSchema
        public abstract b g(q.y.a.b db);
    }

    // Stand-in for RoomOpenHelper.ValidationResult.
    public static class b {
        final boolean valid;
        final String message;

        public b(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
