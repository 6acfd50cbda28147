/*
 * Searches the logs table for rows whose name contains a given text, highest id first, and posts
 * the converted list to the view model's logs LiveData. The view model and query are fixed at
 * construction, and create() and invoke() each build a new instance with the same two values.
 * invokeSuspend() runs the statement, reads each row into a WorkoutLogEntity, and closes the
 * cursor and releases the statement whether or not reading throws. The body has no suspension
 * point, so one call runs it to its end.
 */
package app.logs.viewmodel;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import app.shared.common.util.AppActions;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import org.torneno.wodtimer.domain.WorkoutType;

import androidx.lifecycle.MutableLiveData;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.db.workoutlog.WorkoutLogDao;
import app.db.workoutlog.WorkoutLogDaoImpl;
import app.db.workoutlog.WorkoutLogEntity;
import app.db.workoutlog.WorkoutTypeConverter;
import app.model.timer.WorkoutLog;
import app.data.TimerDatabaseRepository;

@DebugMetadata(
   c = "org.torneno.wodtimer.ui.fragments.logs.LogsViewModel$queryLogsBy$2",
   f = "LogsViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class QueryLogsByCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   // Source of the repository and of the logs LiveData written at the end.
   public final LogsViewModel viewModel;
   public final String query;

   public QueryLogsByCoroutine(LogsViewModel viewModel, String query, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.query = query;
   }

   @Override
   public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
      // The receiver is not used; only the completion differs from this instance.
      return (Continuation<Unit>) (Continuation) new QueryLogsByCoroutine(this.viewModel, this.query, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when the coroutine is resumed with a failure.
      ResultKt.throwOnFailure(result);
      LogsViewModel viewModel = this.viewModel;
      MutableLiveData<List<WorkoutLog>> logsData = viewModel.logs;
      TimerDatabaseRepository repository = viewModel.repository;
      String query = this.query;
      // Logs the raw search text at info level.
      Timber.i("Search Logs by - %s", query);
      WorkoutLogDao dao = repository.database.logsDao();
      // Wraps the text in % wildcards, so "run" becomes "%run%" and matches any name containing
      // run; a % or _ inside the text also acts as a wildcard.
      String pattern = "%" + query + "%";
      WorkoutLogDaoImpl daoImpl = (WorkoutLogDaoImpl)dao;
      // One bind argument, set at position 1 below; binding keeps the text out of the SQL string.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM logs_table WHERE name LIKE ? ORDER BY id DESC", 1);
      if(pattern == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, pattern);
      }
      daoImpl.database.b();
      Cursor cursor = q.w.p.b.c(daoImpl.database, statement, false, null);
      ArrayList<WorkoutLogEntity> list;
      try {
         // getColumnIndexOrThrow throws IllegalArgumentException for a missing column before any
         // row is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
         int roundsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rounds");
         int workIndex = CursorUtil.getColumnIndexOrThrow(cursor, "work");
         int restIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rest");
         int setsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sets");
         int timeCapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeCapMillis");
         int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
         list = new ArrayList<>(cursor.getCount());
         while(cursor.moveToNext()) {
            WorkoutType type = WorkoutTypeConverter.toWorkoutType(cursor.getInt(typeIndex));
            String name = cursor.getString(nameIndex);
            String notes = cursor.getString(notesIndex);
            int rounds = cursor.getInt(roundsIndex);
            long work = cursor.getLong(workIndex);
            long rest = cursor.getLong(restIndex);
            int sets = cursor.getInt(setsIndex);
            long timeCapMillis = cursor.getLong(timeCapIndex);
            long timeStamp = cursor.getLong(timeStampIndex);
            WorkoutLogEntity entity = new WorkoutLogEntity(type, name, notes, rounds, work, rest, sets, timeCapMillis, timeStamp);
            // The id is set after construction because the constructor does not take it.
            entity.id = cursor.getLong(idIndex);
            list.add(entity);
         }
      } finally {
         // Runs even if reading throws, returning the statement to Room's pool.
         cursor.close();
         statement.release();
      }
      // Uses postValue because this runs off the main thread; when nothing matches, an empty list
      // is posted.
      logsData.postValue(AppActions.toWorkoutLogs(list));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(CoroutineScope receiver, Continuation<? super Unit> completion) {
      QueryLogsByCoroutine coroutine = new QueryLogsByCoroutine(this.viewModel, this.query, completion);
      Unit unit = Unit.INSTANCE;
      // Its return value is dropped and Unit is returned, which holds because the body never
      // suspends.
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
