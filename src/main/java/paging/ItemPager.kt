/*
 * Builds a live paged list of text items for a page and filter, together with load and network
 * state and retry and refresh actions. Each call makes its own source factory, and the state
 * streams follow whichever source that factory currently publishes.
 */
package paging

import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.LivePagedListBuilder
import app.data.AppContainer
import app.filter.TextFilterRequestData as TextFilterRequest
import app.lesson.query.TextDataSourceFactory
import app.text.data.TextInfoData
import listing.PagedResult

class ItemPager: AppContainer() {
    val pageSize = 50

    fun createPagedList(page: Int, filter: TextFilterRequest): PagedResult<TextInfoData> {
        val sourceFactory = TextDataSourceFactory(lazyConstants.value.buildItemUrl(page), filter, pageSize)
        // The page size, prefetch distance and first load are all 50 items, with no placeholders
        // for rows not yet loaded.
        val config = Config(
            pageSize = pageSize,
            prefetchDistance = pageSize,
            enablePlaceholders = false,
            initialLoadSizeHint = pageSize
        )
        val pagedList = LivePagedListBuilder(sourceFactory, config).build()
        val loadState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.loadState }
        val networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.networkState }

        return PagedResult(
            pagedList = pagedList,
            retry = { sourceFactory.sourceLiveData.value?.cancelRetry() },
            refresh = { sourceFactory.sourceLiveData.value?.invalidate() },
            networkState = networkState,
            loadState = loadState
        )
    }

}
