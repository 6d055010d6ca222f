/*
 * Drives a search screen's keyword: each keyword posted to keywordLiveData feeds dictionary
 * completions and, through filteredList, triggers a reload of the extra-info data from the lazily
 * created ExtraInfoViewModel. refresh cancels any pending request before choosing between a
 * logged-out path and a forced reload.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.bus.TabSelectionHandler
import app.mimetec.LoadFilteredWordsTask
import app.livedata.toLiveData
import androidx.lifecycle.Transformations
import app.browser.WrappedCallback
import io.realm.RealmResults
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.core.Flowable as ApiCall
import app.viewmodel.ExtraInfoViewModel
import app.base.BaseViewModel

class SyncViewModel : BaseViewModel() {
    val sessionLazy = lazy { ExtraInfoViewModel() }
    val session get() = sessionLazy.value
    var recentQueries = ArrayList<String>()
    val keywordLiveData = MutableLiveData<String>()
    val filterLazy = lazy {
        session.extraInfoState.toLiveData(scope)
    }
    /**
     * The refresh runs only while filteredList has an active observer, since a LiveData map
     * transforms only then; the keyword itself passes through unchanged.
     */
    val filteredList = keywordLiveData.map {
        refresh()
        it
    }

    /**
     * The dictionary's completions of each new keyword.
     */
    val autoCompleted: androidx.lifecycle.LiveData<RealmResults<VocabularyItem>> =
        Transformations.switchMap(keywordLiveData) { WrappedCallback(this, 6).transform(it) as androidx.lifecycle.LiveData<RealmResults<VocabularyItem>>? }

    /**
     * Loads the history again, as when the search list shows again.
     */
    fun reset() = refresh()

    fun refresh() {
        val viewModel = session.extraInfoFetcher
        viewModel.cancelRequest()
        if (!viewModel.userSession.isLoggedIn()) {
            // When logged out, no request is made; instead the fixed value -5 is delivered on the
            // main thread to TabSelectionHandler.
            ApiCall.just(-5).observeOn(MainThreadScheduler.mainThread()).subscribe(TabSelectionHandler(viewModel, 7))
        } else {
            viewModel.request(
                    force = true,
                    apiCall = LoadFilteredWordsTask(viewModel)
            )
        }
    }
}

/**
 * Lets refresh read the fetcher's coreUserInfo under the name userSession.
 */
private val app.core.CoreKitAccessor.userSession get() = coreUserInfo
private fun app.base.RequestController<*>.request(force: Boolean, apiCall: () -> Any?) = request(force, apiCall)
