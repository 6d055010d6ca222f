package viewmodel2

import app.base.BaseViewModel
import app.profile.MultiListViewModel
import app.livedata.toLiveData

class ListViewModel : BaseViewModel() {
    private val dataSource by lazy { MultiListViewModel() }

    // ui models
    val itemsLive by lazy { dataSource.thirdList.toLiveData(scope) }
    /**
     * The streams are not used in order: third feeds itemsLive, first feeds countLive and second
     * feeds flagsLive.
     */
    val countLive by lazy { dataSource.firstList.toLiveData(scope) }
    val flagsLive by lazy { dataSource.secondList.toLiveData(scope) }
}
