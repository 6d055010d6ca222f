package lazyholder

import app.livedata.toLiveData
import app.viewmodel.BookViewModel
import dependencies.BaseDependencies

class DialogDependencies : BaseDependencies() {

    val dialogLazy = lazy {
        BookViewModel()
    }

    /**
     * First access also creates the BookViewModel held by dialogLazy.
     */
    val preferencesLazy by lazy {
        dialogLazy.value.tagListState.toLiveData(viewLifecycleOwner)
    }
}
