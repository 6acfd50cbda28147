/*
 * Loads log details on the IO dispatcher by invoking a QueryLogDetailsSuspend block with that
 * scope; the continuation class only forwards invoke to this function.
 */
package app.ui.fragments.logs.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLogDetailsContinuation(private val viewModel: LogDetailsViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadLogDetails()
}

suspend fun LogDetailsViewModel.loadLogDetails() {
    withContext(Dispatchers.IO) {
        (QueryLogDetailsSuspend(this@loadLogDetails, null) as suspend (CoroutineScope) -> Unit)(this)
    }
}
