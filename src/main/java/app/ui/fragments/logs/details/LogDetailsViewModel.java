/*
 * Holds the state for one workout log's details: the log id it was built with, the shared database
 * repository, a LiveData that QueryLogDetailsSuspend fills from that id, and a job with a
 * main-dispatcher scope built on it. The constructor launches a coroutine straight away, so
 * loading starts with no further call. b() cancels the job, which stops any coroutine launched in
 * the scope.
 */
package app.ui.fragments.logs.details;

import android.app.Application;


import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import app.model.timer.WorkoutLog;
import app.data.TimerDatabaseRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class LogDetailsViewModel extends AndroidViewModel {

    public MutableLiveData<WorkoutLog> details;
    public final long logId;
    public final CompletableJob job;
    public final CoroutineScope scope;
    public final TimerDatabaseRepository repository;

    public LogDetailsViewModel(Application application, long logId) {
        super(application);
        // A null application fails here, before any field is set.
        if (application == null) {
            Intrinsics.checkNotNullParameter(application, "application");
            throw null;
        }
        this.logId = logId;
        this.job = JobKt.Job(null);
        // Because the scope is built on this job, cancelling the job in b() also cancels the
        // coroutine launched below.
        this.scope = CoroutineScopeKt.CoroutineScope(this.job.plus(Dispatchers.getMain()));
        this.repository = TimerDatabaseRepository.companion.getInstance(application);
        this.details = new MutableLiveData<>();
        // Every field is assigned before the launch, because the launched block is handed this
        // view model.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLogDetailsContinuation(this, null));
    }

    @Override
    public void b() {
        job.cancel((CancellationException) null);
    }
}
