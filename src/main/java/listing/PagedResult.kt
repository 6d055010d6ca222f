package listing

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.network.ContentUpdate

/**
 * A paged list as a screen shows it: the pages, the load states of the first load and of later
 * pages, and the calls that retry a failed load and reload the list.
 */
class PagedResult<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val loadState: LiveData<ContentUpdate>,
    val networkState: LiveData<ContentUpdate>,
    val retry: () -> Unit,
    val refresh: () -> Unit
)
