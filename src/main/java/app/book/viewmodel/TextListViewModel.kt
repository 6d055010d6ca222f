package app.book.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.filter.TextFilterRequestData
import app.text.data.TextInfoData
import listing.PagedResult
import paging.ItemPager

/**
 * The texts of one book, paged through [ItemPager]: each reload with a filter starts a new paged
 * list, and the list and its network state follow the latest one.
 */
class TextListViewModel : ViewModel() {
    private val pager by lazy { ItemPager() }
    private var bookId = 0

    val pagedList = MutableLiveData<PagedResult<TextInfoData>>()
    val textPagedListLiveData = Transformations.switchMap(pagedList) { it.pagedList }
    val networkStateLiveData = Transformations.switchMap(pagedList) { it.networkState }

    fun intialize(bookId: Int, filter: TextFilterRequestData) {
        this.bookId = bookId
        reload(filter)
    }

    fun reload(filter: TextFilterRequestData) {
        pagedList.value = pager.createPagedList(bookId, filter)
    }
}
