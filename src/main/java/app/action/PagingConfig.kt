/*
 * Builds a LiveData paged list of captions for one URL. Its load and network state follow
 * whichever data source the factory currently publishes. Its retry and refresh actions act on that
 * same source.
 */
package app.action

import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.LivePagedListBuilder
import app.caption.VideoCaptionsData
import app.data.AppContainer
import app.search3.SourceFactory
import listing.PagedResult

class PagingConfig : AppContainer() {
    val pageSize: Int = 50

    /**
     * The captions at [url], [pageSize] at a time: retry runs the current source's failed load
     * again, refresh invalidates the source.
     */
    fun createPagedList(url: String): PagedResult<VideoCaptionsData.Caption> {
        val sourceFactory = SourceFactory(url)
        // Prefetch distance and the initial load both equal pageSize, so the first load asks for
        // 50 items and the next page is requested once 50 or fewer unread items remain.
        // Placeholders are off, so the list holds only loaded items.
        val config = Config(
            pageSize = pageSize,
            prefetchDistance = pageSize,
            enablePlaceholders = false,
            initialLoadSizeHint = pageSize
        )
        // switchMap drops the previous source's state streams and follows the new source's streams
        // each time the factory's liveData emits a source.
        return PagedResult(
            pagedList = LivePagedListBuilder(sourceFactory, config).build(),
            loadState = Transformations.switchMap(sourceFactory.liveData) { it.loadState },
            networkState = Transformations.switchMap(sourceFactory.liveData) { it.networkState },
            retry = CancelAction(sourceFactory),
            refresh = ClearCacheAction(sourceFactory)
        )
    }
}
