package viewmodel2

import app.base.BaseViewModel
import app.profile.MultiListViewModel
import app.livedata.toLiveData
import app.profile2.LocaleUpdater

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

    /** Saves the dictionary mode to the profile (states on flagsLive), or only on this device. */
    fun fetchProfileIntent(dictionaryMode: String) = dataSource.modeRequest.fetchProfile(dictionaryMode = dictionaryMode)

    fun saveDictionaryMode(dictionaryMode: String) = LocaleUpdater().updateLocale(dictionaryMode = dictionaryMode)
}
