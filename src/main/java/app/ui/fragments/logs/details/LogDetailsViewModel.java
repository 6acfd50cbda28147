package app.ui.fragments.logs.details;

import android.app.Application;

import n.a.a.n_2;
import n.a.b0;
import n.a.o0;
import n.a.p_2;
import n.a.x_2;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.model.timer.WorkoutLog;
import app.data.TimerDatabaseRepository;

/**
 * Loads the details of one log, chosen by logId, as soon as it is constructed.
 */
public final class LogDetailsViewModel extends q.p.a {

    public MutableLiveData<WorkoutLog> details;
    public final long logId;
    public final p_2 job;
    public final b0 scope;
    public final TimerDatabaseRepository repository;

    public LogDetailsViewModel(Application application, long logId) {
        super(application);
        if (application == null) {
            Intrinsics.checkNotNullParameter(application, "application");
            throw null;
        }
        this.logId = logId;
        this.job = r.b.b.c.a.b(null, 1, null);
        x_2 dispatcher = o0.a;
        // The scope runs under job, so anything passed job here reaches work started in scope.
        this.scope = r.b.b.c.a.a(this.job.plus(n_2.b));
        this.repository = TimerDatabaseRepository.companion.getInstance(application);
        this.details = new MutableLiveData<>();
        // The load starts in the constructor, so the caller only needs to read details.
        r.b.b.c.a.L(this.scope, null, null, new LoadLogDetailsContinuation(this, null), 3, null);
    }

    @Override
    public void b() {
        r.b.b.c.a.j(job, null, 1, null);
    }
}
