package app.ui.fragments.logs.details

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LogDetailsViewModel.loadLogDetails() {
    // Suspends on the IO dispatcher until the details query completes.
    withContext(Dispatchers.IO) {
        queryLogDetails().await()
    }
}
