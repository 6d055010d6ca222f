package app.search.result

import androidx.lifecycle.MutableLiveData as u78c
import product.Product
import searchresult.SearchResultPage.SearchResultItem

/**
 * create is built once, so every call to Ϳ hands out and publishes the same repository.
 */
class SearchResultFactory(folder: String, product: Product) :
  i1.u52e.u37f<Int, SearchResultItem>() {

  val create = SearchResultRepository(product, folder)

  val liveData = u78c<SearchResultRepository>()

  override fun Ϳ(): i1.u52e<Int, SearchResultItem> {
    liveData.`֏`(create)
    return create
  }

}
