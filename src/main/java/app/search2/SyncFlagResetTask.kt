package app.search2

/**
 * Clears the syncing flag of the [manager].
 */
class SyncFlagResetTask(val manager: TextSearchHistoryManager) : () -> Unit {
    override fun invoke() {
        // Until this runs, syncHistory returns early on every call.
        manager.syncing = false
    }
}
