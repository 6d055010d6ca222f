package app.search.result

import androidx.lifecycle.MutableLiveData as u78c
import androidx.paging.DataSource
import product.Product
import app.history.model.ProductHistoryData.ProductHistoryItem as SearchResultItem

/**
 * create is built once, so every call to create() hands out and publishes the same repository.
 */
class SearchResultFactory(folder: String, product: Product) :
  DataSource.Factory<Int, SearchResultItem>() {

  val create = SearchResultRepository(product, folder)

  val liveData = u78c<SearchResultRepository>()

  override fun create(): DataSource<Int, SearchResultItem> {
    liveData.postValue(create)
    return create
  }

}
