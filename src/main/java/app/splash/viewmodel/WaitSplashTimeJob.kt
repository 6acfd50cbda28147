package app.splash.viewmodel

import kotlinx.coroutines.delay

suspend fun waitSplashTime(viewModel: SplashViewModel) {
    // Data source connections stay open for the full two-second wait.
    delay(SPLASH_TIME_WAIT)
    // Close data source connection
    viewModel.repository.endDataSourceConnections()
    // Notify the end of the Splash
    viewModel.isLoading.value = true
}

// Splash delay of two seconds
private const val SPLASH_TIME_WAIT = 2000L
