package app.search2

import app.tasks.StartupTask

/**
 * Ends a running sync, posts [StartupTask.REGISTER_DISPATCHER] when the local store
 * has no history and then syncs again.
 */
class HistoryRefreshTask(val manager: TextSearchHistoryManager) : () -> Unit {
    override fun invoke() {
        // Clears the flag first, or syncHistory would return at its syncing check.
        manager.syncing = false

        val localDataSource = manager.localDataSource
        if (!localDataSource.hasHistory()) {
            // Runs on the looper of the manager's handler.
            manager.handler.post(StartupTask.REGISTER_DISPATCHER)
        }
        manager.syncHistory()
    }
}
