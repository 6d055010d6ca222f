/*
 * Runs word lookups through a lazily created controller and exposes the results as LiveData. The
 * last query term is kept in query.
 */
package viewmodel2

import app.base.BaseViewModel
import app.profile.ModelListViewModel
import app.livedata.toLiveData
import state.ViewState

class WordSearchViewModel : BaseViewModel() {
    private val wordService by lazy { ModelListViewModel() }
    val result by lazy { wordService.items.toLiveData(scope) }
    var query: String? = null

    /**
     * Gives false until an emission arrives, and false for any state other than Success.
     */
    val hasSuccessResult get() = result.value != null && result.value is ViewState.Success

    fun hasResult() = hasSuccessResult

    fun search(term: String) {
        query = term
        wordService.controller.loadWord(term)
    }
}

/**
 * Casts the controller to VocabularyViewModel. Any other controller type throws
 * ClassCastException.
 */
private fun Lazy<app.base.RequestController<*>>.loadWord(text: String) = (value as app.mimetec.VocabularyViewModel).loadWord(text)
