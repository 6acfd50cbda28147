package app.splash.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks whether the user owns purchases and publishes the result.
 */
suspend fun checkForOwnedPurchases(viewModel: SplashViewModel) {
 // The repository query runs on the IO pool, and the flag is then set on the caller's context.
 val hasInit: Boolean = withContext(Dispatchers.IO) {
  viewModel.repository.hasOwnedPurchases()
 }
 //Update the changes in this job
 viewModel.isLicensed.value = hasInit
}
