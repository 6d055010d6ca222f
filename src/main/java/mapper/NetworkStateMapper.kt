package mapper

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.network.ContentUpdate
import app.search.result.SearchResultRepository

/** The product pages' network state (the initial load's), followed through switchMap. */
object NetworkStateMapper : Function<SearchResultRepository, LiveData<ContentUpdate>> {
    override fun apply(source: SearchResultRepository) = source.networkState
}
