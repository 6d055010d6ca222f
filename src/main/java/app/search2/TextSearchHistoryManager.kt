package app.search2

import android.os.Handler
import app.base.CoreApplication
import app.core3.AppInfo.isNetworkAvailable
import app.core3.logTag as logger
import app.history.InsertSearchHistoryTransaction
import app.history.PipelineFactory as RemoteHistoryCallback
import app.history.SearchHistoryViewModel as TextSearchHistoryRemote
import app.local.TextSearchHistoryLocalDataSource
import app.prefs.UserSessionStore

class TextSearchHistoryManager(
    application: CoreApplication,
    val userSession: UserSessionStore,
) {
    /**
     * Must be assigned before addSearchHistory or syncHistory runs, or access throws.
     */
    lateinit var localDataSource: TextSearchHistoryLocalDataSource
    /**
     * Handler() binds to the looper of the thread constructing this manager.
     */
    val handler = Handler()
    lateinit var remoteDataSource: TextSearchHistoryRemote
    var syncing = false

    companion object {
        /** The static form some callers use. */
        @JvmStatic
        fun addSearchHistory(manager: TextSearchHistoryManager, text: String) = manager.addSearchHistory(text)
    }

    /**
     * Adds criteria to the user's history, if they are logged in and the text is not empty.
     *
     * @param text Term to add to the user's history.
     */
    fun addSearchHistory(text: String) {
        logger(this)
        if (userSession.isLoggedIn() && text.isNotEmpty()) {
            // Add criteria to history
            val ds = localDataSource
            // Inserted before syncing, so hasHistory reports the new entry.
            logger(ds); ds.db.searchHistoryDao().insert(InsertSearchHistoryTransaction(text, 0, 0, 0))

            // Synchronize with the remote data source
            syncHistory()
        }
    }

    /**
     * Synchronizes the search history with the remote data source when the network is
     * available, the user is logged in, no sync is running and the local store has history.
     */
    @Synchronized fun syncHistory() {
        logger(this)
        isNetworkAvailable()
        userSession.isLoggedIn()

        // State checks
        if (!isNetworkAvailable()) return
        if (!userSession.isLoggedIn()) return
        // syncing stays true until something such as SyncFlagResetTask clears it.
        if (syncing) return
        if (!localDataSource.hasHistory()) return

        // Set syncing status
        syncing = true

        logger(remoteDataSource); remoteDataSource.request(response = RemoteHistoryCallback(remoteDataSource)::invoke)
    }
}
