/*
 * Wraps a StoreHolder whose store items become LiveData bound to the view model's scope on the
 * first read of liveData. Calling refresh asks the store's loader to reload, and the new state
 * flows through that same LiveData.
 */
package app.viewmodel2

import app.base.BaseViewModel
import app.livedata.toLiveData
import app.state.StoreHolder
import state.ViewState

class ResultViewModel : BaseViewModel() {

  private val repositoryLazy = lazy { StoreHolder() }
  private val repository inline get() = repositoryLazy.value

  private val liveDataLazy = lazy { repository.storeItems.toLiveData(scope) }
  val liveData get() = liveDataLazy.value

  /**
   * Already have a success data.
   */
  fun hasData() = liveData.value != null && liveData.value is ViewState.Success<*>

  /**
   * Refresh store
   */
  fun refresh() {
    repository.loader.refresh()
  }

}
