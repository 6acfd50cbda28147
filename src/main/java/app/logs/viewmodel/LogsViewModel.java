/*
 * Holds the workout log list for the UI in the logs LiveData and fills it from the Room logs
 * table. The constructor builds a job-backed scope on the main dispatcher and launches
 * LoadAllLogsJob in it. queryAllLogs switches to the IO dispatcher, where a local SuspendLambda
 * reads every row through a raw cursor and posts the list AppActions.toWorkoutLogs returns. b()
 * cancels the job, and with it every coroutine launched in scope.
 */
package app.logs.viewmodel;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.AndroidViewModel;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import app.shared.common.util.AppActions;
import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import org.torneno.wodtimer.domain.WorkoutType;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import app.db.workoutlog.WorkoutLogDaoImpl;
import app.db.workoutlog.WorkoutLogEntity;
import app.db.workoutlog.WorkoutTypeConverter;
import app.model.timer.WorkoutLog;
import app.data.TimerDatabaseRepository;

public final class LogsViewModel extends AndroidViewModel {
   public final TimerDatabaseRepository repository;
   /**
    * Written with postValue from the IO thread, so observers receive the list on the main thread.
    */
   public MutableLiveData<List<WorkoutLog>> logs;
   public CompletableJob job;
   public CoroutineScope scope;

   public LogsViewModel(Application application) {
		super(application);
		// A fresh job with no parent, so these coroutines are cancelled by b() and not by any
		// outer scope.
		job = JobKt.Job(null);
		scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
		repository = TimerDatabaseRepository.companion.getInstance(application);
		logs = new MutableLiveData();
		// Launched after repository and logs are assigned, since the job is given this and may
		// read either field.
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAllLogsJob(this, null));
	}

   // Loads every log, newest first, and hands the list to logs.
   public final Object queryAllLogs(Continuation<? super Unit> continuation) {
      // Runs the whole query inside withContext on the IO dispatcher, keeping the database read
      // off the main thread.
      @DebugMetadata(c = "org.torneno.wodtimer.ui.fragments.logs.LogsViewModel$queryAllLogs$2", f = "LogsViewModel.kt", l = {}, m = "invokeSuspend")
      final class QueryAllLogsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
         @Override
         public final Object invoke(CoroutineScope receiver, Continuation<? super Unit> completion) {
            QueryAllLogsCoroutine coroutine = new QueryAllLogsCoroutine(completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }

         @Override
         public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new QueryAllLogsCoroutine(completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure instead of a value.
            ResultKt.throwOnFailure(result);
            LogsViewModel viewModel = LogsViewModel.this;
            MutableLiveData<List<WorkoutLog>> logsData = viewModel.logs;
            WorkoutLogDaoImpl dao = (WorkoutLogDaoImpl)viewModel.repository.database.logsDao();
            // Takes a pooled statement with zero bind arguments; ORDER BY id DESC puts the highest
            // id first.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM logs_table ORDER BY id DESC", 0);
            dao.database.b();
            Cursor cursor = q.w.p.b.c(dao.database, statement, false, null);
            ArrayList<WorkoutLogEntity> list;
            try {
               // Column positions are looked up once before the loop; getColumnIndexOrThrow throws
               // IllegalArgumentException if the table lacks a column.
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
               // Sized to the row count, so an empty table yields an empty list, and that empty
               // list is still posted.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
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
                  // The id is not a constructor argument, so it is set on the entity afterwards.
                  entity.id = cursor.getLong(idIndex);
                  list.add(entity);
               }
            } finally {
               // Runs even when reading throws, so the cursor is closed and the statement goes
               // back to Room's pool before the exception propagates.
               cursor.close();
               statement.release();
            }
            // Uses postValue rather than setValue because this runs on an IO thread; if several
            // posts land before the main thread runs, only the last value is kept.
            logsData.postValue(AppActions.toWorkoutLogs(list));
            return Unit.INSTANCE;
         }

         public QueryAllLogsCoroutine(Continuation completion) {
            super(2, completion);
         }
      }
      // A suspended result is passed up unchanged so the caller resumes later. Otherwise Unit.INSTANCE is
      // returned.
      Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new QueryAllLogsCoroutine(null), continuation);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return Unit.INSTANCE;
   }

   @Override
   public void b() {
      this.job.cancel((CancellationException) null);
   }
}
