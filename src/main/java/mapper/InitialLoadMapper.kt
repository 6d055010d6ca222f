package mapper

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.network.ContentUpdate
import app.search.result.SearchResultRepository

/** The product pages' load state, followed through switchMap. */
object InitialLoadMapper : Function<SearchResultRepository, LiveData<ContentUpdate>> {
    override fun apply(source: SearchResultRepository) = source.loadState
}
