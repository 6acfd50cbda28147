/*
 * On creation, it logs the start of a license check and opens the BillingRepository's data source
 * connections. It then launches three jobs on a main-dispatcher scope, each given this view model
 * so it can reach isLicensed, isLoading and the repository. b() cancels the shared job, which
 * stops any of the three still running.
 */
package app.splash.viewmodel;

import android.app.Application;


import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.billing.BillingRepository;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import timber.log.Timber;

public final class LicenseViewModel extends AndroidViewModel {
   public final CoroutineScope scope;
   public final CompletableJob job;
   public final BillingRepository repository;
   public MutableLiveData<Boolean> isLicensed;
   public MutableLiveData<Boolean> isLoading;

   public LicenseViewModel(Application application) {
      super(application);
      this.job = JobKt.Job(null);
      this.scope = CoroutineScopeKt.CoroutineScope(this.job.plus(Dispatchers.getMain()));
      this.repository = BillingRepository.Companion.getInstance(application);
      this.isLicensed = new MutableLiveData();
      this.isLoading = new MutableLiveData();
      Timber.i("Start license check");
      // Opened before the jobs are launched, so each job starts with the connections already
      // requested.
      this.repository.startDataSourceConnections();
      // The three jobs run concurrently in scope; launch order does not fix the order in which
      // they finish.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckOwnedPurchasesJob(this, null));
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchRemoteConfigJob(this, null));
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WaitSplashTimeJob(this, null));
   }

   @Override
   public void b() {
      this.job.cancel((CancellationException) null);
   }
}
