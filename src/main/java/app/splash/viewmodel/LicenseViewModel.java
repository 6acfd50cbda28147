package app.splash.viewmodel;

import android.app.Application;

import n.a.a.n_2;
import n.a.b0;
import n.a.o0;
import n.a.p_2;
import n.a.x_2;

import androidx.lifecycle.MutableLiveData;

import app.billing.BillingRepository;
import timber.log.Timber;

public final class LicenseViewModel extends q.p.a {
   public final b0 scope;
   public final p_2 job;
   public final BillingRepository repository;
   public MutableLiveData<Boolean> isLicensed;
   public MutableLiveData<Boolean> isLoading;

   /**
    * Launches three coroutines at once. Each is a child of job, so cancelling job in b() stops
    * whichever of them is still running.
    */
   public LicenseViewModel(Application application) {
      super(application);
      this.job = r.b.b.c.a.b(null, 1, null);
      x_2 mainDispatcher = o0.a;
      this.scope = r.b.b.c.a.a(this.job.plus(n_2.b));
      this.repository = BillingRepository.Companion.getInstance(application);
      this.isLicensed = new MutableLiveData();
      this.isLoading = new MutableLiveData();
      Timber.i("Start license check");
      this.repository.startDataSourceConnections();
      r.b.b.c.a.L(this.scope, null, null, new CheckOwnedPurchasesJob(this, null), 3, null);
      r.b.b.c.a.L(this.scope, null, null, new FetchRemoteConfigJob(this, null), 3, null);
      r.b.b.c.a.L(this.scope, null, null, new WaitSplashTimeJob(this, null), 3, null);
   }

   @Override
   public void b() {
      r.b.b.c.a.j(this.job, null, 1, null);
   }
}
