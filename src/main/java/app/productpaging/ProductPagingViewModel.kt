/*
 * Sets up paged product search results. pageProducts wires one source factory into a LiveData
 * paged list, exposes load states derived from the factory's current source, and returns retry and
 * refresh actions on that source.
 */
package app.productpaging

import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.data.AppContainer
import mapper.InitialLoadMapper
import mapper.NetworkStateMapper
import org.garratra.constant.Constant
import listing.PagedResult
import product.Product
import app.history.model.ProductHistoryData.ProductHistoryItem
import app.search.result.SearchResultFactory

class ProductPagingViewModel : AppContainer() {

    /**
     * The first request URL uses offset 0 and pageSize. Later pages use the same page size because
     * the config sets it too.
     */
    fun pageProducts(product: Product): PagedResult<ProductHistoryItem> {
        val sourceFactory = SearchResultFactory(
            (lazyConstants.requireValue as Constant).buildProductUrl(
                pageSize,
                0,
                product = product,
                isFree = false
            ),
            product
        )
        // The initial load requests a single page instead of the default three
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize)
            .build()
        val pagedList = LivePagedListBuilder(sourceFactory, config).build()
        // switchMap follows whichever source the factory currently exposes, so after invalidate()
        // both state streams track the new source.
        val networkState = Transformations.switchMap(sourceFactory.liveData, NetworkStateMapper)
        val initialLoadState = Transformations.switchMap(sourceFactory.liveData, InitialLoadMapper)
        // Both lambdas read the current source when called. They do nothing if the factory has not
        // yet published one.
        return PagedResult(
            pagedList,
            initialLoadState,
            networkState,
            { sourceFactory.liveData.value?.cancelRetry() },
            { sourceFactory.liveData.value?.invalidate() }
        )
    }

    /**
     * Read when pageProducts runs, after construction, so it is already 50.
     */
    @JvmField
    val pageSize = 50
}
