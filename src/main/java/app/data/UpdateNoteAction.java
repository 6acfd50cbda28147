/*
 * Suspend lambda that sets the note of one workout log: it takes the logs DAO of the TimerDatabase
 * singleton, binds the note and logId into the DAO's shared update statement, and executes it
 * through statement.a between the database's c and l calls. In a finally it calls g and resets the
 * shared statement's a flag when that statement is the one it ran. create copies all three
 * captured values with a new completion.
 */
package app.data;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.torneno.wodtimer.database.TimerDatabase;

import app.db.workoutlog.WorkoutLogDao;
import app.db.workoutlog.WorkoutLogDaoImpl;

import q.w.m;
import q.y.a.f.f;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "org.torneno.wodtimer.repository.logs.LogsRepository$updateNote$1",
        f = "LogsRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateNoteAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TimerDatabaseRepository repository;
    public final long logId;
    // May be null; the first parameter is then bound as SQL NULL instead of a string.
    public final String note;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        return (Continuation<Unit>) (Continuation) new UpdateNoteAction(this.repository, this.logId, this.note, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before the DAO is touched.
        ResultKt.throwOnFailure(result);
        WorkoutLogDao logsDao = TimerDatabase.companion.getInstance(this.repository.application).logsDao();
        long logId = this.logId;
        String note = this.note;
        WorkoutLogDaoImpl dao = (WorkoutLogDaoImpl) logsDao;
        dao.database.b();
        f statement = dao.updateNoteStatement.a();
        // The note fills parameter 1 and logId fills parameter 2.
        if (note == null) {
            statement.e.bindNull(1);
        } else {
            statement.e.bindString(1, note);
        }
        statement.e.bindLong(2, logId);
        dao.database.c();
        try {
            statement.a();
            dao.database.l();
        } finally {
            dao.database.g();
            // Releases the shared statement so it can be reused.
            m sharedStatement = dao.updateNoteStatement;
            // Compared by identity: a statement other than the one stored in c leaves the flag
            // unchanged.
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
        }
        return Unit.INSTANCE;
    }

    public UpdateNoteAction(TimerDatabaseRepository repository, long logId, String note, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.logId = logId;
        this.note = note;
    }

    // Runs through a fresh copy made by create, so this instance's own state is never changed by the
    // run.
    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        UpdateNoteAction action = (UpdateNoteAction) (Object) create(value, completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
}
