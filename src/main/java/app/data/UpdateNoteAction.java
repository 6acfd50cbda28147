package app.data;

import kotlin.jvm.internal.Intrinsics;
import n.a.b0;

import org.torneno.wodtimer.database.TimerDatabase;

import app.db.workoutlog.WorkoutLogDao;
import app.db.workoutlog.WorkoutLogDaoImpl;

import q.w.m;
import q.y.a.f.f;

import u.k;
import u.m.d;
import u.m.j.a.e;
import u.m.j.a.h;
import u.o.b.p_2;

@e(
        c = "org.torneno.wodtimer.repository.logs.LogsRepository$updateNote$1",
        f = "LogsRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateNoteAction extends h implements p_2<b0, d<? super k>, Object> {
    public final TimerDatabaseRepository repository;
    public final long logId;
    public final String note;

    @Override
    public final d<k> h(Object value, d<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        return (d<k>) (d) new UpdateNoteAction(this.repository, this.logId, this.note, completion);
    }

    @Override
    public final Object i(Object result) {
        r.b.b.c.a.l0(result);
        WorkoutLogDao logsDao = TimerDatabase.companion.getInstance(this.repository.application).logsDao();
        long logId = this.logId;
        String note = this.note;
        WorkoutLogDaoImpl dao = (WorkoutLogDaoImpl) logsDao;
        dao.database.b();
        f statement = dao.updateNoteStatement.a();
        // A null note is bound as NULL and any other as text to parameter 1; parameter 2 is the
        // log id.
        if (note == null) {
            statement.e.bindNull(1);
        } else {
            statement.e.bindString(1, note);
        }
        statement.e.bindLong(2, logId);
        dao.database.c();
        // l is reached only if the update succeeds; g in finally runs either way.
        try {
            statement.a();
            dao.database.l();
        } finally {
            dao.database.g();
            // Releases the shared statement so it can be reused.
            m sharedStatement = dao.updateNoteStatement;
            // The flag is cleared only when this statement is the one held in c.
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
        }
        return k.a;
    }

    public UpdateNoteAction(TimerDatabaseRepository repository, long logId, String note, d completion) {
        super(2, completion);
        this.repository = repository;
        this.logId = logId;
        this.note = note;
    }

    // Runs through a fresh copy made by h, so this instance's own state is never changed by the
    // run.
    @Override
    public final Object e(Object value, Object completion) {
        UpdateNoteAction action = (UpdateNoteAction) (Object) h(value, (d) completion);
        k unit = k.a;
        action.i(unit);
        return unit;
    }
}
