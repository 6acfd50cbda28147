/*
 * Prepares the SQL for the workout logs table. It builds an insertion adapter that writes all ten
 * columns of a WorkoutLogEntity and an update statement that replaces a log's notes by id. Both
 * are built once in the constructor over the same database object and kept in final fields.
 */
package app.db.workoutlog;

import org.torneno.wodtimer.domain.WorkoutType;

import q.w.h;
import q.w.m;
import q.y.a.f.f;

public final class WorkoutLogDaoImpl implements WorkoutLogDao {
    public final h database;
    public final q.w.c<WorkoutLogEntity> insertionAdapter;
    public final m updateNoteStatement;

    public WorkoutLogDaoImpl(h database) {
        this.database = database;
        this.insertionAdapter = new q.w.c(database) {
            // Binds the columns of a log to the insert statement.
            @Override
            public void d(f statement, Object item) {
                WorkoutLogEntity log = (WorkoutLogEntity) item;
                // The id fills the first placeholder, which the SQL wraps in nullif, so an id of 0
                // is written as NULL.
                statement.e.bindLong(1, log.id);
                WorkoutType type = log.type;
                // Reading type.code makes a non-null type a precondition: a null type throws
                // NullPointerException before the remaining columns are bound.
                long typeCode = type.code;
                statement.e.bindLong(2, typeCode);
                String name = log.name;
                // name and notes columns are NOT NULL: a null is bound as NULL and the insert aborts.
                if (name == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, name);
                }
                String notes = log.notes;
                if (notes == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, notes);
                }
                statement.e.bindLong(5, log.rounds);
                statement.e.bindLong(6, log.work);
                statement.e.bindLong(7, log.rest);
                statement.e.bindLong(8, log.sets);
                statement.e.bindLong(9, log.timeCapMillis);
                statement.e.bindLong(10, log.timeStamp);
            }

            @Override
            public String b() {
                return "INSERT OR ABORT INTO `logs_table` (`id`,`type`,`name`,`notes`,`rounds`,`work`,`rest`,`sets`,`timeCapMillis`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateNoteStatement = new m(database) {
            @Override
            public String b() {
                // The notes value fills the first placeholder and the id the second.
                return "UPDATE logs_table SET notes = ? WHERE id = ?";
            }
        };
    }
}
