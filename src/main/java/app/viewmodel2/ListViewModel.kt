/*
 * Exposes a ListStore's list items as LiveData bound to the view model's scope, created on first
 * read. hasData checks for a Success state, and refresh reloads the store's loader.
 */
package app.viewmodel2

import app.base.BaseViewModel
import app.livedata.toLiveData
import app.state.ListStore
import state.ViewState

class ListViewModel : BaseViewModel() {

  private val repositoryLazy = lazy { ListStore() }
  private val repository inline get() = repositoryLazy.value

  private val listLazy = lazy { repository.listItems.toLiveData(scope) }
  val listLiveData get() = listLazy.value

  fun hasData() = listLiveData.value != null && listLiveData.value is ViewState.Success

  fun refresh() {
    repository.loader.refresh()
  }

}
