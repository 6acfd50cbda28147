package app.logs.viewmodel

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class LoadAllLogsJob(private val viewModel: LogsViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadAllLogs(viewModel)
}

/**
 * Loads all the logs.
 */
suspend fun loadAllLogs(viewModel: LogsViewModel) {
    // This is the same query searchBy falls back to when the query is empty.
    // queryAllLogs is a compiled suspend method; it gets this call's continuation as a u.m.d.
    suspendCoroutineUninterceptedOrReturn<Any?> { c -> viewModel.queryAllLogs(u.m.d.of(c.intercepted())) }
}
