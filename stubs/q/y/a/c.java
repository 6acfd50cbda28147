// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper: opens (creating or migrating first)
// the database a Room database works on.
package q.y.a;

public interface c {

    b getWritableDatabase();
}
