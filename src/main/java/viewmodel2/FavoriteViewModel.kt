/*
 * Exposes the lazily created StringListViewModel's items as LiveData tied to this view model's
 * scope.
 */
package viewmodel2

import app.base.BaseViewModel
import app.profile.StringListViewModel
import app.livedata.toLiveData

class FavoriteViewModel : BaseViewModel() {
    private val service by lazy { StringListViewModel() }

    // ui models
    val entries by lazy { service.items.toLiveData(scope) }
}
