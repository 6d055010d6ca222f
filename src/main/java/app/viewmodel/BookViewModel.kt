/*
 * Holds lazily created data sources and three publishers that carry view state for book info, book
 * lists and word lists. On first access, each fetcher is wired so its start, success and error
 * callbacks emit into its matching publisher through emitComplete, emitValue and emitError. The
 * two save view models are only created here and are not connected to any publisher.
 */
package app.viewmodel

import app.data.AppContainer
import app.emit.emitComplete
import app.emit.emitError
import app.emit.emitValue
import subjects.PublishSubject as StatePublisher
import app.model.BookInfo
import app.remote.BookRetrieve
import app.caption.VideoCaptionsData as BookListResponse
import app.source.BookInfoFetcher
import app.source.BookSaveViewModel
import app.source.ChapterSaveViewModel
import app.source.WordSourceFetcher
import state.ViewState

class BookViewModel : AppContainer() {
    val bookSource: BookSaveViewModel by lazy {
        BookSaveViewModel()
    }

    val bookStore: ChapterSaveViewModel by lazy {
        ChapterSaveViewModel()
    }

    val wordFetcher: WordSourceFetcher by lazy {
        WordSourceFetcher().apply {
            onStart = {
                emitComplete(wordListState)
            }
            // The lambda is cast to (Any?) -> Unit, so a null result throws at !!, and a payload
            // that is not a list fails with a ClassCastException when the lambda is invoked.
            onSuccess = { words: List<String>? ->
                emitValue(wordListState, words!!)
            } as (Any?) -> Unit
            onError = { code: Int, msg: String? ->
                emitError(wordListState, code, msg)
            }
        }
    }

    val bookInfoFetcher: BookInfoFetcher by lazy {
        BookInfoFetcher().apply {
            onStart = {
                emitComplete(bookInfoState)
            }
            onSuccess = { book: BookInfo? ->
                emitValue(bookInfoState, book!!)
            } as (Any?) -> Unit
            onError = { code: Int, msg: String? ->
                emitError(bookInfoState, code, msg)
            }
        }
    }

    val bookFetcher: BookRetrieve by lazy {
        BookRetrieve().apply {
            onStart = {
                emitComplete(bookListState)
            }
            onSuccess = { bookList: List<BookListResponse.Caption>? ->
                emitValue(bookListState, bookList!!)
            } as (Any?) -> Unit
            onError = { code: Int, msg: String? ->
                emitError(bookListState, code, msg)
            }
        }
    }

    /**
     * Created on first access, whether by a subscriber or by a fetcher callback, so both use the
     * same publisher.
     */
    val bookInfoState: StatePublisher<ViewState<BookInfo>> by lazy {
        StatePublisher<ViewState<BookInfo>>()
    }

    val bookListState: StatePublisher<ViewState<List<BookListResponse.Caption>>> by lazy {
        StatePublisher<ViewState<List<BookListResponse.Caption>>>()
    }

    val wordListState: StatePublisher<ViewState<List<String>>> by lazy {
        StatePublisher<ViewState<List<String>>>()
    }
}
