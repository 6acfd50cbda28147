/*
 * Runs the premium subscription screen: it binds the inflated layout, finds or creates a
 * SubscriptionViewModel, wires four click targets and preselects the yearly plan. Three LiveData
 * observers then drive the screen. A true subscription state shows the progress bar, and the SKU
 * list sets the prices, hides the progress bar and reveals both plan options. A non-null premium
 * subscription calls LicenseManager and closes the activity. model must be assigned before
 * selectYearlyPlan runs or any observer fires, since all of them read or write it.
 */
package org.torneno.wodtimer.ui.activities.premium

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.wod.timer.billing.model.SkuItem
import app.databinding.PremiumLayoutBinding
import app.license.LicenseManager
import app.ui.subscription.SubscriptionViewModel
import org.torneno.wodTimer.R
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import q.p.b0
import q.p.c0
import q.p.d0
import androidx.lifecycle.Observer
import unnamed.PremiumClickListener

class GoPremiumActivity : AppCompatActivity() {

    lateinit var binding: PremiumLayoutBinding
    lateinit var model: SubscriptionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.go_premium_activity)
        // The layout is already inflated by setContentView, so this binds to the existing children
        // of the content root, starting at child index 0, instead of inflating again.
        val contentBinding: ViewDataBinding = DataBindingUtil.bindToAddedViews(null, window.decorView.findViewById<ViewGroup>(android.R.id.content), 0, R.layout.go_premium_activity)
        // The cast throws ClassCastException if the binding made for this layout is not a
        // PremiumLayoutBinding.
        binding = contentBinding as PremiumLayoutBinding

        // Look up the view model in the store, creating and storing it on first use
        val store: d0 = h()
        val factory: c0.b = g()
        // Local and anonymous classes have no canonical name, so the key cannot be built for them.
        val canonicalName = SubscriptionViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // For example, the key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.ui.subscription.SubscriptionViewModel",
        // so every lookup for this class shares one entry.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var viewModel: b0? = store.a[key]
        // An existing entry is reused only if it is a SubscriptionViewModel; anything else under
        // the key, or nothing, leads to a new instance that replaces it.
        if (SubscriptionViewModel::class.java.isInstance(viewModel)) {
            if (factory is c0.e) {
                factory.b(viewModel)
            }
        } else {
            viewModel = if (factory is c0.c) factory.c(key, SubscriptionViewModel::class.java) else factory.a(SubscriptionViewModel::class.java)
            val previous = store.a.put(key, viewModel)
            previous?.b()
        }
        model = viewModel as SubscriptionViewModel

        val decorView: View = this.window.decorView
        // Plain assignment, so any other system UI flags set on the decor view are cleared.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The four listeners differ only in the integer, 0 to 3, for close, yearly, monthly and
        // purchase.
        binding.closeImage.setOnClickListener(PremiumClickListener(0, this))
        binding.premiumYearlyContainer.setOnClickListener(PremiumClickListener(1, this))
        binding.premiumMonthlyContainer.setOnClickListener(PremiumClickListener(2, this))
        binding.startPurchaseButton.setOnClickListener(PremiumClickListener(3, this))

        // This must run after model is assigned, because it writes model.yearlyProductId.
        selectYearlyPlan()

        // Only true shows the progress bar; false leaves it as it is, so the bar is hidden only
        // when SKU details arrive. A null value makes the Boolean cast throw.
        model.subscriptionState.observe(this, Observer {
            if (it as Boolean) binding.premiumProgress.visibility = View.VISIBLE
        })
        model.subsSkuDetails.observe(this, Observer {
            val skuItems = it as List<SkuItem>
            binding.premiumProgress.visibility = View.GONE
             // The reveal below runs once per item, so an empty list hides the progress bar but
             // never shows the plan options. An unknown SKU sets no price but still reveals them.
             skuItems.forEach { skuItem ->
                 when(skuItem.sku) {
                     "pro.subscription.monthly" -> {
                         binding.premiumMonthlyPrice.text = skuItem.price
                     }
                     "pro.subscription.yearly" -> {
                         binding.premiumYearlyPrice.text = skuItem.price
                     }
                 }
                 // Animates the visibility changes that follow on the next layout pass.
                 TransitionManager.beginDelayedTransition(binding.mainContainer)
                 binding.premiumYearlyItemRadio.visibility = View.VISIBLE
                 binding.premiumYearlyItemTitle.visibility = View.VISIBLE
                 binding.premiumYearlyPrice.visibility = View.VISIBLE
                 binding.premiumYearlyPriceText.visibility = View.VISIBLE
                 binding.premiumYearlyDiscount.visibility = View.VISIBLE
                 binding.premiumYearlyContainer.visibility = View.VISIBLE
                 binding.premiumMonthlyItemRadio.visibility = View.VISIBLE
                 binding.premiumMonthlyItemTitle.visibility = View.VISIBLE
                 binding.premiumMonthlyPrice.visibility = View.VISIBLE
                 binding.premiumMonthlyPriceText.visibility = View.VISIBLE
                 binding.premiumMonthlyContainer.visibility = View.VISIBLE
             }
        })
        model.premiumSubscription.observe(this, Observer {
            // Null values are ignored; any non-null subscription closes the screen.
            it?.let {
                LicenseManager.getInstance().setFreeVersion(this, true)
                finish()
            }
        })
    }

    /**
     * Highlights the yearly option, clears the monthly one, and records the yearly product id in
     * the model. At start-up this makes yearly the default choice.
     */
    fun selectYearlyPlan() {
        binding.premiumYearlyContainer.setBackgroundResource(R.drawable.premium_active_background)
        binding.premiumYearlyItemRadio.isChecked = true
        binding.premiumMonthlyContainer.setBackgroundResource(R.drawable.premium_disabled_background)
        binding.premiumMonthlyItemRadio.isChecked = false
        model.yearlyProductId = "pro.subscription.yearly"
    }
}
