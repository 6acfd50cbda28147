package app.logs.viewmodel;

import android.app.Application;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import n.a.a.n_2;
import n.a.b0;
import n.a.o0;
import n.a.p_2;
import n.a.x_2;

import org.torneno.wodtimer.domain.WorkoutType;

import androidx.lifecycle.MutableLiveData;

import u.k;

import app.db.workoutlog.WorkoutLogDaoImpl;
import app.db.workoutlog.WorkoutLogEntity;
import app.db.workoutlog.WorkoutTypeConverter;
import app.model.timer.WorkoutLog;
import app.data.TimerDatabaseRepository;

/**
 * Holds the list for the logs screen. Queries run on scope, which job owns.
 */
public final class LogsViewModel extends q.p.a {
   public final TimerDatabaseRepository repository;
   public MutableLiveData<List<WorkoutLog>> logs;
   public p_2 job;
   public b0 scope;

   public LogsViewModel(Application application) {
		super(application);
		// job has to exist before scope, because scope is built from it. Cancelling job in b()
		// also stops LoadAllLogsJob if it is still running.
		job = r.b.b.c.a.b(null, 1, null);
		x_2 mainDispatcher = o0.a;
		scope = r.b.b.c.a.a(job.plus(n_2.b));
		repository = TimerDatabaseRepository.companion.getInstance(application);
		logs = new MutableLiveData();
		r.b.b.c.a.L(scope, null, null, new LoadAllLogsJob(this, null), 3, null);
	}

   // Loads every log, newest first, and hands the list to logs.
   public final Object queryAllLogs(u.m.d<? super k> continuation) {
      @u.m.j.a.e(c = "org.torneno.wodtimer.ui.fragments.logs.LogsViewModel$queryAllLogs$2", f = "LogsViewModel.kt", l = {}, m = "invokeSuspend")
      final class QueryAllLogsCoroutine extends u.m.j.a.h implements u.o.b.p_2<b0, u.m.d<? super k>, Object> {
         @Override
         public final Object e(Object receiver, Object completion) {
            QueryAllLogsCoroutine coroutine = new QueryAllLogsCoroutine((u.m.d)completion);
            k unit = k.a;
            coroutine.i(unit);
            return unit;
         }

         @Override
         public final u.m.d<k> h(Object receiver, u.m.d<?> completion) {
            return (u.m.d<k>)(u.m.d)new QueryAllLogsCoroutine(completion);
         }

         @Override
         public final Object i(Object result) {
            r.b.b.c.a.l0(result);
            LogsViewModel viewModel = LogsViewModel.this;
            MutableLiveData<List<WorkoutLog>> logsData = viewModel.logs;
            WorkoutLogDaoImpl dao = (WorkoutLogDaoImpl)viewModel.repository.database.logsDao();
            // Newest first, on the assumption that larger ids are newer. The query binds no
            // parameters.
            q.w.j statement = q.w.j.l("SELECT * FROM logs_table ORDER BY id DESC", 0);
            dao.database.b();
            Cursor cursor = q.w.p.b.c(dao.database, statement, false, null);
            ArrayList<WorkoutLogEntity> list;
            try {
               // Each column index is looked up once by name, so the loop reads every row by
               // position.
               int idIndex = q.u.f.i(cursor, "id");
               int typeIndex = q.u.f.i(cursor, "type");
               int nameIndex = q.u.f.i(cursor, "name");
               int notesIndex = q.u.f.i(cursor, "notes");
               int roundsIndex = q.u.f.i(cursor, "rounds");
               int workIndex = q.u.f.i(cursor, "work");
               int restIndex = q.u.f.i(cursor, "rest");
               int setsIndex = q.u.f.i(cursor, "sets");
               int timeCapIndex = q.u.f.i(cursor, "timeCapMillis");
               int timeStampIndex = q.u.f.i(cursor, "timeStamp");
               // Sized to the row count. An empty table gives an empty list, and that list is
               // still posted.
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
                  // The id is set after construction because the constructor takes no id.
                  entity.id = cursor.getLong(idIndex);
                  list.add(entity);
               }
            } finally {
               cursor.close();
               statement.v();
            }
            // Runs only after the cursor is closed, so logs never sees a partial list.
            logsData.postValue(r.b.b.c.a.e(list));
            return k.a;
         }

         public QueryAllLogsCoroutine(u.m.d completion) {
            super(2, completion);
         }
      }
      // A suspended result is passed up unchanged so the caller resumes later. Otherwise k.a is
      // returned.
      Object outcome = r.b.b.c.a.p0(o0.b_3, new QueryAllLogsCoroutine(null), continuation);
      if (outcome == u.m.i.a.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return k.a;
   }

   @Override
   public void b() {
      r.b.b.c.a.j(this.job, null, 1, null);
   }
}
