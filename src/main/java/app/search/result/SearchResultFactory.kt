package app.search.result

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import product.Product
import app.history.model.ProductHistoryData.ProductHistoryItem as SearchResultItem

/**
 * create is rebuilt once it is invalidated, so every call to create() hands out and publishes a valid repository.
 */
class SearchResultFactory(private val folder: String, private val product: Product) :
  DataSource.Factory<Int, SearchResultItem>() {

  var create = SearchResultRepository(product, folder)
    private set

  val liveData = MutableLiveData<SearchResultRepository>()

  override fun create(): DataSource<Int, SearchResultItem> {
    if (create.isInvalid) create = SearchResultRepository(product, folder)
    liveData.postValue(create)
    return create
  }

}
