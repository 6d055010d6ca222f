package app.viewmodel5

import androidx.lifecycle.LiveData as u78b
import androidx.lifecycle.MutableLiveData as u78c
import androidx.lifecycle.Transformations as u795

import app.action.PagingConfig
import app.base.BaseViewModel
import app.caption.VideoCaptionsData.Caption
import androidx.paging.PagedList
import app.network.ContentUpdate
import listing.PagedResult

class ContentViewModel : BaseViewModel() {
    private val lazyStore = lazy { PagingConfig() }

    val query = u78c<String>()
    /**
     * filtered is derived from query; titles and thumbnails both derive from filtered, so all
     * three follow changes to query.
     */
    val filtered = u795.map(
        query,
        { url -> lazyStore.value.createPagedList(url) }
    ) as u78b<PagedResult<Caption>?>
    val titles = u795.switchMap(
        filtered, { it!!.pagedList }
    ) as u78b<PagedList<Caption>>
    val thumbnails = u795.switchMap(
        filtered, { it!!.loadState }
    ) as u78b<ContentUpdate?>

    init {
        u795.switchMap(
            filtered, { it!!.networkState }
        )
    }
}
