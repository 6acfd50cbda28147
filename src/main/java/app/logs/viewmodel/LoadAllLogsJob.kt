package app.logs.viewmodel

/**
 * Loads all the logs.
 */
suspend fun loadAllLogs(viewModel: LogsViewModel) {
    // This is the same query searchBy falls back to when the query is empty.
    viewModel.queryAllLogs()
}
