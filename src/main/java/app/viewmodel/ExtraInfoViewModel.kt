/*
 * Groups search-history data objects under extra-info names: a fetcher whose callbacks publish
 * into extraInfoState, a source and a store created lazily, and the publisher itself.
 */
package app.viewmodel

import app.data.AppContainer
import app.emit.emitComplete
import app.emit.emitError
import app.emit.emitValue
import subjects.PublishSubject as StatePublisher
import app.text.data.SearchHistoryData as SearchHistory
import app.mimetec.TextSaveViewModel as BookSaveViewModel
import app.mimetec.FilterViewModel as ExtraInfoFetcher
import app.source.SearchHistorySource
import state.ViewState

class ExtraInfoViewModel : AppContainer() {
    /**
     * Start, success and error all go to extraInfoState, and a null payload throws at the cast to
     * SearchHistory.
     */
    val extraInfoFetcher: ExtraInfoFetcher by lazy {
        ExtraInfoFetcher().apply {
            onStart = {
                emitComplete(extraInfoState)
            }
            onSuccess = { payload: Any? ->
                emitValue(extraInfoState, payload as SearchHistory)
            }
            onError = { code: Int, msg: String? ->
                emitError(extraInfoState, code, msg)
            }
        }
    }

    /**
     * Not tied to extraInfoState here; callers use it directly.
     */
    val extraInfoSource: SearchHistorySource by lazy {
        SearchHistorySource()
    }

    val extraInfoStore: BookSaveViewModel by lazy {
        BookSaveViewModel()
    }

    /**
     * Shared by the fetcher's callbacks and by subscribers; whichever of them accesses it first
     * creates it.
     */
    val extraInfoState: StatePublisher<ViewState<SearchHistory>> by lazy {
        StatePublisher<ViewState<SearchHistory>>()
    }
}
