package app.search2

/**
 * Clears the syncing flag of the [manager] when the remote history request fails; the error code
 * and message are not read.
 */
class SyncFlagResetTask(val manager: TextSearchHistoryManager) : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        // Until this runs, syncHistory returns early on every call.
        manager.syncing = false
    }
}
