/*
 * Passes a loaded SearchResultPage's items to the repository as the following page.
 */
package app.search.result

import searchresult.SearchResultPage

class PageResultHandler(private val repository: SearchResultRepository, private val page: Int) :
  (SearchResultPage) -> Unit {

  override fun invoke(result: SearchResultPage) {
    // A result for page 2 is reported to onPageLoaded as page 3.
    repository.onPageLoaded(page + 1, result.items)
  }

}
