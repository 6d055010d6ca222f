package app.api

import app.data.fetch.WordFunction
import app.rx.flatMap
import io.reactivex.rxjava3.disposables.Disposable

/** The saved-books request of [params]: the books the search answers for the access token. */
class FilterTask(val params: CategoryParams) : () -> Disposable {
    override fun invoke(): Disposable = params.subscribeTo(params.apiCall().flatMap(WordFunction(params, 2)))
}
