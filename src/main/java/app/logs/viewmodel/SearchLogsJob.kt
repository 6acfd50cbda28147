package app.logs.viewmodel

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun searchBy(viewModel: LogsViewModel, query: String){
    // An empty query lists every log instead of running a search.
    if (TextUtils.isEmpty(query)) {
        viewModel.queryAllLogs()
    } else {
        viewModel.apply {
            withContext(Dispatchers.IO) {
                logs = repository.getLogsByQuery(query)
            }
        }
    }
}
