/*
 * Starts the PagedViewModel load. Each emission goes through TrendingTextsFetcher with page size
 * 50 and offset 0, both fixed vals, so every run asks for the first page. The result then passes
 * through CompositeAction kind 2, with the Disposable kept in cancellable.
 */
package app.rx

import app.flow2.CompositeAction
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PagedLoader(private val viewModel: PagedViewModel) : () -> Disposable {

    private val pageSize = 50

    private val offset = 0

    override operator fun invoke(): Disposable = viewModel.asFlowable()
            .flatMap(TrendingTextsFetcher(viewModel, pageSize, offset))
            .flatMap(CompositeAction(viewModel, 2))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { viewModel.cancellable = it }.subscribe({
        viewModel.onResult(it)
    }, {
        viewModel.handleThrowable(it)
    })
}
