package app.splash.viewmodel

import app.billing.hasOwnedPurchases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks whether the user owns purchases and publishes the result.
 */
class CheckOwnedPurchasesJob(private val viewModel: LicenseViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkForOwnedPurchases(viewModel)
}

suspend fun checkForOwnedPurchases(viewModel: LicenseViewModel) {
 // The repository query runs on the IO pool, and the flag is then set on the caller's context.
 val hasInit: Boolean = withContext(Dispatchers.IO) {
  hasOwnedPurchases(viewModel.repository)
 }
 //Update the changes in this job
 viewModel.isLicensed.value = hasInit
}
