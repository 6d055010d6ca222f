package app.rx

import app.base.ClickDispatcher
import app.flow2.CompositeAction

class PagedLoader(private val viewModel: PagedViewModel) {

    private val pageSize = 50

    /**
     * Always zero, so every call asks for the same first page of pageSize entries.
     */
    private val offset = 0

    operator fun invoke() = ze.u52c(
        viewModel.apiCall()
            .flatMap(TrendingTextsFetcher(viewModel, pageSize, offset))
            .flatMap(CompositeAction(viewModel, 2))
            .subscribeOn(mf.u37f.Ԩ)
            .unsubscribeOn(mf.u37f.Ԩ)
            .observeOn(qe.u528.Ϳ()),
        ClickDispatcher(viewModel, 9)
    ).subscribe({
        viewModel.onResult(it)
    }, {
        viewModel.handleThrowable(it)
    })
}
