/*
 * Holds the search-history queue, which must be assigned before it is read, and a single local
 * data source that is reachable both as database and as the Java field realmHelper.
 */
package app.history

import app.base.RequestController
import com.midalia.core.mvvm.model.data.pool.CoreTextSearchHistoryData
import app.local.TextSearchHistoryLocalDataSource

class SearchHistoryViewModel : RequestController<Void>() {
    lateinit var queue: List<CoreTextSearchHistoryData>

    val database = TextSearchHistoryLocalDataSource()
    @JvmField val realmHelper = database
}
