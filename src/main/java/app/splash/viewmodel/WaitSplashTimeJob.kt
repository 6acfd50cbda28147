package app.splash.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WaitSplashTimeJob(private val viewModel: LicenseViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = waitSplashTime(viewModel)
}

suspend fun waitSplashTime(viewModel: LicenseViewModel) {
    // Data source connections stay open for the full two-second wait.
    try {
        delay(SPLASH_TIME_WAIT)
    } finally {
        // Close data source connection, also when the splash is left during the wait
        viewModel.repository.endDataSourceConnections()
    }
    // Notify the end of the Splash
    viewModel.isLoading.value = true
}

// Splash delay of two seconds
private const val SPLASH_TIME_WAIT = 2000L
