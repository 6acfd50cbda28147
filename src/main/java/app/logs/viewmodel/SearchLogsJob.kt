/*
 * Runs a log search as a suspend function of a coroutine scope, where an empty query falls back to
 * reloading all logs.
 */
package app.logs.viewmodel

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchLogsJob(private val viewModel: LogsViewModel, private val query: String, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = searchBy(viewModel, query)
}

suspend fun searchBy(viewModel: LogsViewModel, query: String){
    // Only a zero-length string counts as empty, so a query of spaces still goes to
    // QueryLogsByCoroutine on the IO dispatcher.
    if (TextUtils.isEmpty(query)) {
        loadAllLogs(viewModel)
    } else {
        viewModel.apply {
            withContext(Dispatchers.IO) {
                (QueryLogsByCoroutine(viewModel, query, null) as suspend (CoroutineScope) -> Unit)(this)
            }
        }
    }
}
