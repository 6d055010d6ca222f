package lazyholder

import app.livedata.toLiveData
import app.viewmodel.BookViewModel
import app.base.BaseViewModel as BaseDependencies

class DialogDependencies : BaseDependencies() {

    val dialogLazy = lazy {
        BookViewModel()
    }

    /**
     * First access also creates the BookViewModel held by dialogLazy.
     */
    val preferencesLazy by lazy {
        dialogLazy.value.wordListState.toLiveData(scope)
    }

    /** Asks for the example sentences of [text]; they arrive in [preferencesLazy]. */
    fun requestText(text: String) = dialogLazy.value.wordFetcher.requestText(text)
}
