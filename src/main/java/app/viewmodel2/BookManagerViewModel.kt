/*
 * Lazily creates a BookListStore and exposes its book list as scope-bound LiveData.
 */
package app.viewmodel2

import app.base.BaseViewModel
import app.livedata.toLiveData
import app.state.BookListStore

class BookManagerViewModel : BaseViewModel() {

  val managerLazy = lazy { BookListStore() }

  val managerLazyValue = lazy { managerLazy.value.bookList.toLiveData(scope) }

}
