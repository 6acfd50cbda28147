package app.data;

import kotlin.jvm.internal.Intrinsics;
import n.a.b0;

import org.torneno.wodtimer.database.TimerDatabase;

import app.db.workoutlog.WorkoutLogDao;
import app.db.workoutlog.WorkoutLogDaoImpl;
import app.db.workoutlog.WorkoutLogEntity;

import u.k;
import u.m.d;
import u.m.j.a.e;
import u.m.j.a.h;
import u.o.b.p_2;

@e(
        c = "org.torneno.wodtimer.repository.logs.LogsRepository$insertNewLog$1",
        f = "LogsRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InsertLogAction extends h implements p_2<b0, d<? super k>, Object> {
    public final TimerDatabaseRepository repository;
    public final WorkoutLogEntity log;

    // Inserts the log exactly as i does; the completion must be non-null or an exception is thrown
    // first.
    @Override
    public final Object e(Object value, Object completionObject) {
        d completion = (d) completionObject;
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        TimerDatabaseRepository repository = this.repository;
        WorkoutLogEntity log = this.log;
        completion.getContext();
        k unit = k.a;
        r.b.b.c.a.l0(unit);
        // Fetches the DAO from TimerDatabase on every run rather than using repository.database.
        WorkoutLogDaoImpl dao = (WorkoutLogDaoImpl) TimerDatabase.companion.getInstance(repository.application).logsDao();
        dao.database.b();
        dao.database.c();
        // l is reached only if the insert succeeds; g in finally runs either way.
        try {
            dao.insertionAdapter.e(log);
            dao.database.l();
        } finally {
            dao.database.g();
        }
        return unit;
    }

    // Builds a new action bound to the given completion, carrying over the same repository and
    // log.
    @Override
    public final d<k> h(Object value, d<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        return (d<k>) (d) new InsertLogAction(this.repository, this.log, completion);
    }

    @Override
    public final Object i(Object result) {
        r.b.b.c.a.l0(result);
        WorkoutLogDao logsDao = TimerDatabase.companion.getInstance(this.repository.application).logsDao();
        WorkoutLogEntity log = this.log;
        WorkoutLogDaoImpl dao = (WorkoutLogDaoImpl) logsDao;
        dao.database.b();
        dao.database.c();
        // l is reached only if the insert succeeds; g in finally runs either way.
        try {
            dao.insertionAdapter.e(log);
            dao.database.l();
        } finally {
            dao.database.g();
        }
        return k.a;
    }

    public InsertLogAction(TimerDatabaseRepository repository, WorkoutLogEntity log, d completion) {
        super(2, completion);
        this.repository = repository;
        this.log = log;
    }
}
