// Stand-in for androidx.room.DatabaseConfiguration: what a Room builder hands to the generated
// database (context, file name and the builder's migration choices).
package q.w;

import android.content.Context;

public class a {
    public final Context b;
    public final String c;
    private final boolean requireMigration;
    private final boolean allowDestructiveMigrationOnDowngrade;

    a(Context context, String name, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade) {
        this.b = context;
        this.c = name;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
    }

    // Without a migration the tables are dropped and made again, unless the builder asks for one.
    boolean isMigrationRequired(int fromVersion, int toVersion) {
        if (fromVersion > toVersion && allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        return requireMigration;
    }
}
