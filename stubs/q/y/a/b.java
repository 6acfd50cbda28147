// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase: the database handle Room's callbacks
// receive. Its one implementation, q.y.a.f.a, holds the framework database.
package q.y.a;

public interface b {
}
