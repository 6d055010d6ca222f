/*
 * Holds paged history cards for the current filter. reloadCards asks a lazily created
 * ProductPagingViewModel for a page only while the core user session is logged in.
 */
package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import product.Product
import androidx.paging.PagedList as ItemModel
import app.network.ContentUpdate
import listing.PagedResult
import app.productpaging.ProductPagingViewModel
import app.history.model.ProductHistoryData.ProductHistoryItem as Card
import app.base.BaseViewModel

class CardListViewModel : BaseViewModel() {
    /**
     * Created on the first logged-in reload.
     */
    val cardSourceLazy = lazy { ProductPagingViewModel() }
    var queryLiveData = MutableLiveData<PagedResult<Card>>()
    lateinit var searchResults: LiveData<ItemModel<Card>>
    var filter: Product = Product.All
    fun reloadCards() {
        // When logged out, queryLiveData keeps whatever value it had, so observers see no change.
        if (promotionHolder.isLoggedIn()) {
            queryLiveData.value = cardSourceLazy.value.pageProducts(filter)
        }
        System.gc()
    }

    lateinit var detailLiveData: LiveData<ContentUpdate>

    /** The user's session: cards are paged only while logged in. */
    val promotionHolder get() = app.notify.CoreKit.getInstance().coreUserInfo
}
