/*
 * Loads one workout log row for the view model's log id and posts it to the view model's details
 * LiveData. invokeSuspend binds the id into a Room query, reads the single row through a cursor
 * into a WorkoutLogEntity, and copies that into a WorkoutLog. There is no suspension point, so one
 * call does all the work. Both create and invoke build a fresh instance bound to the same view
 * model; invoke runs it at once with Unit and ignores the scope argument.
 */
package app.ui.fragments.logs.details;

import android.database.Cursor;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.torneno.wodtimer.domain.WorkoutType;

import androidx.lifecycle.MutableLiveData;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.db.workoutlog.WorkoutLogDaoImpl;
import app.db.workoutlog.WorkoutLogEntity;
import app.db.workoutlog.WorkoutTypeConverter;
import app.model.timer.WorkoutLog;
import app.data.TimerDatabaseRepository;

@DebugMetadata(c = "org.torneno.wodtimer.ui.fragments.logs.details.LogDetailsViewModel$queryLogDetailsBy$2", f = "LogDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class QueryLogDetailsSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final LogDetailsViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any database work begins.
        ResultKt.throwOnFailure(result);
        LogDetailsViewModel viewModel = this.viewModel;
        MutableLiveData<WorkoutLog> details = viewModel.details;
        TimerDatabaseRepository repository = viewModel.repository;
        long logId = viewModel.logId;
        WorkoutLogDaoImpl dao = (WorkoutLogDaoImpl) repository.database.logsDao();
        Objects.requireNonNull(dao);
        // The query is taken from Room's pool with room for one bound argument, which is why the
        // finally block releases it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM logs_table WHERE id = ?", 1);
        // Index 1 is the query's only placeholder, so the row is matched on the view model's log
        // id.
        query.bindLong(1, logId);
        dao.database.b();
        q.w.h database = dao.database;
        WorkoutLogEntity entity = null;
        Cursor cursor = q.w.p.b.c(database, query, false, null);
        try {
            // Each column is looked up by name and throws if it is missing, so a schema change
            // fails here instead of reading the wrong column.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int roundsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rounds");
            int workIndex = CursorUtil.getColumnIndexOrThrow(cursor, "work");
            int restIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rest");
            int setsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sets");
            int timeCapMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeCapMillis");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            // An empty result leaves entity null, and nothing is posted. Only the first row is
            // ever read.
            if (cursor.moveToFirst()) {
                // The type column holds an int that the converter turns into a WorkoutType.
                WorkoutType type = WorkoutTypeConverter.toWorkoutType(cursor.getInt(typeIndex));
                String name = cursor.getString(nameIndex);
                String notes = cursor.getString(notesIndex);
                int rounds = cursor.getInt(roundsIndex);
                long work = cursor.getLong(workIndex);
                long rest = cursor.getLong(restIndex);
                int sets = cursor.getInt(setsIndex);
                long timeCapMillis = cursor.getLong(timeCapMillisIndex);
                long timeStamp = cursor.getLong(timeStampIndex);
                entity = new WorkoutLogEntity(type, name, notes, rounds, work, rest, sets, timeCapMillis, timeStamp);
                // The id is set after construction because the entity constructor does not take
                // it.
                entity.id = cursor.getLong(idIndex);
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor is closed and the query goes
            // back to the pool in every case.
            cursor.close();
            query.release();
        }
        // Copies the entity field by field into the model type before handing it to details. A
        // missing row, such as a deleted log, hands on nothing.
        if (entity != null) {
            // postValue may be called off the main thread; observers receive the value later on
            // the main thread.
            details.postValue(new WorkoutLog(entity.id, entity.type, entity.name, entity.notes, entity.rounds, entity.work,
                    entity.rest, entity.sets, entity.timeCapMillis, entity.timeStamp));
        }
        return Unit.INSTANCE;
    }

    public QueryLogDetailsSuspend(LogDetailsViewModel logDetailsViewModel, Continuation completion) {
        // Arity 2 matches the (scope, continuation) shape of invoke.
        super(2, completion);
        viewModel = logDetailsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        // The value argument is ignored; the new block only needs the view model and the
        // completion.
        return (Continuation<Unit>) (Continuation) new QueryLogDetailsSuspend(viewModel, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = continuation;
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        QueryLogDetailsSuspend block = new QueryLogDetailsSuspend(viewModel, completion);
        Unit unit = Unit.INSTANCE;
        // Runs the whole query synchronously inside this call, because invokeSuspend never
        // suspends.
        block.invokeSuspend(unit);
        return unit;
    }
}
