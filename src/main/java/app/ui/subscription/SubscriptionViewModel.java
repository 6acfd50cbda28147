/*
 * Exposes billing data from the shared BillingRepository to the UI: subscriptionState, set to true
 * at construction, the yearly product id, and two LiveData read from the repository's
 * subsSkuDetails and purchaseVerifier fields.
 */
package app.ui.subscription;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.data.billing.ProSubscription;
import app.wod.timer.billing.model.SkuItem;
import app.billing.BillingRepository;

public final class SubscriptionViewModel extends AndroidViewModel {
   public MutableLiveData<Boolean> subscriptionState;
   public final BillingRepository repository;
   public String yearlyProductId;
   public LiveData<List<SkuItem>> subsSkuDetails;
   public LiveData<ProSubscription> premiumSubscription;

   public SubscriptionViewModel(Application application) {
      super(application);
      this.repository = BillingRepository.Companion.getInstance(application);
      this.subscriptionState = new MutableLiveData();
      this.yearlyProductId = "pro.subscription.yearly";
      // Uses setValue rather than postValue, so the constructor must run on the main thread.
      this.subscriptionState.setValue(Boolean.valueOf(true));
      // The connections opened here are ended again in b(). subsSkuDetails and premiumSubscription
      // are read from the repository only after this call.
      this.repository.startDataSourceConnections();
      // Each repository field is read once, so a later change to the field itself is not seen
      // here.
      this.subsSkuDetails = (LiveData)this.repository.subsSkuDetails.getValue();
      this.premiumSubscription = (LiveData)this.repository.purchaseVerifier.getValue();
   }

   @Override
   public void b() {
      this.repository.endDataSourceConnections();
   }
}
