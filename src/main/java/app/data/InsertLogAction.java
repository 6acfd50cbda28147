/*
 * Suspend lambda that writes one WorkoutLogEntity: it looks up the TimerDatabase singleton from
 * the repository's application, takes its logs DAO as a WorkoutLogDaoImpl and inserts the log
 * through insertionAdapter.e between the database's b, c and l calls, with g in a finally. create
 * pairs the same repository and log with a new completion, and invokeSuspend does the insert once
 * the incoming result is known not to be a failure.
 */
package app.data;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.torneno.wodtimer.database.TimerDatabase;

import app.db.workoutlog.WorkoutLogDao;
import app.db.workoutlog.WorkoutLogDaoImpl;
import app.db.workoutlog.WorkoutLogEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "org.torneno.wodtimer.repository.logs.LogsRepository$insertNewLog$1",
        f = "LogsRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InsertLogAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TimerDatabaseRepository repository;
    // The row to insert, fixed at construction and shared by every copy that create makes.
    public final WorkoutLogEntity log;

    // Inserts the log exactly as invokeSuspend does; the completion must be non-null or an exception is thrown
    // first.
    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completionObject) {
        Continuation completion = completionObject;
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        TimerDatabaseRepository repository = this.repository;
        WorkoutLogEntity log = this.log;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        WorkoutLogDaoImpl dao = (WorkoutLogDaoImpl) TimerDatabase.companion.getInstance(repository.application).logsDao();
        dao.database.b();
        dao.database.c();
        try {
            dao.insertionAdapter.e(log);
            dao.database.l();
        } finally {
            dao.database.g();
        }
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; a null completion throws.
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        return (Continuation<Unit>) (Continuation) new InsertLogAction(this.repository, this.log, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any database call, so nothing is inserted.
        ResultKt.throwOnFailure(result);
        // Uses the database companion's instance, not the repository's own database field.
        WorkoutLogDao logsDao = TimerDatabase.companion.getInstance(this.repository.application).logsDao();
        WorkoutLogEntity log = this.log;
        WorkoutLogDaoImpl dao = (WorkoutLogDaoImpl) logsDao;
        dao.database.b();
        dao.database.c();
        try {
            dao.insertionAdapter.e(log);
            dao.database.l();
        } finally {
            // g runs even if the insert or l throws, and the exception then propagates out of
            // invokeSuspend.
            dao.database.g();
        }
        return Unit.INSTANCE;
    }

    public InsertLogAction(TimerDatabaseRepository repository, WorkoutLogEntity log, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.log = log;
    }
}
