/*
 * Routes one click on the premium purchase screen to an action picked by index, each acting on the
 * GoPremiumActivity passed as target: closing the screen, selecting the yearly plan, switching the
 * selection to the monthly plan, or starting a purchase. Cases 2 and 3 share state through the
 * activity's SubscriptionViewModel, where yearlyProductId holds the product id of the selected
 * plan and is read back when buying.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.wod.timer.billing.model.SkuItem;
import app.databinding.PremiumLayoutBinding;
import app.ui.subscription.SubscriptionViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.activities.premium.GoPremiumActivity;

public final class PremiumClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    /**
     * Index must be 0 to 3 and target a GoPremiumActivity; another index throws a
     * NullPointerException on click, and another target type throws a ClassCastException.
     */
    public PremiumClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            // Closes the activity without touching the view model.
            case 0:
                ((GoPremiumActivity) this.target).finish();
                return;
            case 1:
                GoPremiumActivity activity = (GoPremiumActivity) this.target;
                activity.selectYearlyPlan();
                return;
            case 2:
                GoPremiumActivity premiumActivity = (GoPremiumActivity) this.target;
                // Each re-read of binding that finds null throws
                // UninitializedPropertyAccessException, and any background or radio changes
                // already made stay in place.
                PremiumLayoutBinding binding = premiumActivity.binding;
                if (binding != null) {
                    // The yearly container is greyed and its radio cleared first, then the monthly
                    // one is highlighted and checked, and only then is the product id updated.
                    binding.premiumYearlyContainer.setBackgroundResource(R.drawable.premium_disabled_background);
                    PremiumLayoutBinding yearlyRadioBinding = premiumActivity.binding;
                    if (yearlyRadioBinding != null) {
                        RadioButton yearlyRadio = yearlyRadioBinding.premiumYearlyItemRadio;
                        Intrinsics.checkExpressionValueIsNotNull(yearlyRadio, "binding.premiumYearlyItemRadio");
                        yearlyRadio.setChecked(false);
                        PremiumLayoutBinding monthlyContainerBinding = premiumActivity.binding;
                        if (monthlyContainerBinding != null) {
                            monthlyContainerBinding.premiumMonthlyContainer.setBackgroundResource(R.drawable.premium_active_background);
                            PremiumLayoutBinding monthlyRadioBinding = premiumActivity.binding;
                            if (monthlyRadioBinding != null) {
                                RadioButton monthlyRadio = monthlyRadioBinding.premiumMonthlyItemRadio;
                                Intrinsics.checkExpressionValueIsNotNull(monthlyRadio, "binding.premiumMonthlyItemRadio");
                                monthlyRadio.setChecked(true);
                                SubscriptionViewModel model = premiumActivity.model;
                                if (model != null) {
                                    // Despite its name, yearlyProductId now holds the monthly id;
                                    // case 3 buys whatever id this field holds, so the visual
                                    // selection and this field must change together.
                                    model.yearlyProductId = "pro.subscription.monthly";
                                    return;
                                } else {
                                    // This helper always throws, so the throw null after it never
                                    // runs.
                                    Intrinsics.throwUninitializedPropertyAccessException("model");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                GoPremiumActivity purchaseActivity = (GoPremiumActivity) this.target;
                SubscriptionViewModel subscriptionModel = purchaseActivity.model;
                if (subscriptionModel != null) {
                    // A missing LiveData throws, but a null or empty list just returns, so no
                    // purchase starts while the LiveData holds no items.
                    LiveData<List<SkuItem>> liveData = subscriptionModel.subsSkuDetails;
                    if (liveData != null) {
                        List<SkuItem> list = liveData.getValue();
                        if (list != null) {
                            Intrinsics.checkExpressionValueIsNotNull(list, "it");
                            if (!list.isEmpty()) {
                                // The loop does not stop at the first match, so every item whose
                                // sku equals yearlyProductId starts its own billing flow.
                                for (SkuItem item : list) {
                                    if (Intrinsics.areEqual(subscriptionModel.yearlyProductId, item.sku)) {
                                        subscriptionModel.repository.launchBillingFlow(purchaseActivity, item);
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("subsSkuDetails");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            default:
                throw null;
        }
    }
}
