/*
 * Wraps the full reload of logs as a suspend function of a coroutine scope, and invoking it just
 * calls queryAllLogs on the view model.
 */
package app.logs.viewmodel

import kotlinx.coroutines.CoroutineScope

class LoadAllLogsJob(private val viewModel: LogsViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadAllLogs(viewModel)
}

/**
 * Loads all the logs.
 */
suspend fun loadAllLogs(viewModel: LogsViewModel) {
    viewModel.queryAllLogs()
}
