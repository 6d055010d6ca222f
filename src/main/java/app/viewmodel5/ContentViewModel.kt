/*
 * Turns each query string into a PagedResult through a lazily created PagingConfig. titles then
 * switches to that result's paged list and thumbnails to its load state, so each new query
 * replaces the sources both observe.
 */
package app.viewmodel5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import app.action.PagingConfig
import app.base.BaseViewModel
import app.caption.VideoCaptionsData.Caption
import androidx.paging.PagedList
import app.network.ContentUpdate
import listing.PagedResult

class ContentViewModel : BaseViewModel() {
    private val lazyStore = lazy { PagingConfig() }

    val query = MutableLiveData<String>()
    /**
     * A null PagedResult makes the !! in each switchMap below throw once it is observed.
     */
    val filtered = Transformations.map(
        query,
        { url -> lazyStore.value.createPagedList(url) }
    ) as LiveData<PagedResult<Caption>?>
    val titles = Transformations.switchMap(
        filtered, { it!!.pagedList }
    ) as LiveData<PagedList<Caption>>
    val thumbnails = Transformations.switchMap(
        filtered, { it!!.loadState }
    ) as LiveData<ContentUpdate?>

    init {
        Transformations.switchMap(
            filtered, { it!!.networkState }
        )
    }
}
