/*
 * Builds one presenter per book list and one PublishSubject of ViewState per list, all lazily, and
 * wires each presenter's start, success or completion, and error callbacks to a matching stream.
 * The callback objects keep a reference to this module and read the stream through its public
 * getter on every call, so the presenters and the subscribers meet on the same subject instance.
 * Nothing exists until it is first read: reading a presenter builds it along with its callbacks,
 * and a stream is created the first time its getter runs. confirmClearSavedBooks either answers
 * savedBooksRepo with a fixed one-item result or starts a request on it.
 */
package app.book

import app.api.BookmarkPresenter
import app.api.CategoryParams
import app.api.CategoryPresenter
import app.api.ChapterPresenter
import app.api.DownloadPresenter
import app.api.FilterTask
import app.api.HistoryPresenter
import app.api.NotePresenter
import app.api.ProgressPresenter
import app.api.ReaderPresenter
import app.api.ShelfPresenter
import app.core3.LocaleUtils
import app.data.AppContainer
import app.report.CommonUtils
import app.realm.ListResultWrapper
import books.Book
import content.ContentType
import org.garratra.dict.R
import subjects.PublishSubject as StateStream
import state.ViewState

/**
 * Extends AppContainer, whose getDatabase backs the database extension property at the end of this
 * file.
 */
class BookModule: AppContainer() {

    /**
     * All three callbacks write to booksListState: onStart calls emitComplete, onSuccess emits the
     * result cast to a list, and onError emits the code and the message.
     */
    val booksRepo by lazy {
        BookmarkPresenter().apply {
            this.onStart = BooksLoader(this@BookModule)
            this.onSuccess = BooksListUpdater(this@BookModule)
            this.onError = BooksErrorHandler(this@BookModule)
        }
    }

    /**
     * The only presenter driven from this class, through confirmClearSavedBooks.
     */
    val savedBooksRepo by lazy {
        CategoryParams().apply {
            this.onStart = ClearFavoriteHistoryAction(this@BookModule)
            this.onSuccess = SaveHistoryListAction(this@BookModule)
            this.onError = LoadFavoriteHistoryPageAction(this@BookModule)
        }
    }

    /**
     * Each callback writes to booksState rather than readingState; onCompleted receives no result,
     * so it emits null.
     */
    val readingRepo by lazy {
        DownloadPresenter().apply {
            this.onStart = ClearSavedBooksAction(this@BookModule)
            this.onCompleted = DeleteSavedBooksAction(this@BookModule)
            this.onError = SavedBookUpdater(this@BookModule)
        }
    }

    /**
     * Each callback writes to historyState.
     */
    val clearRepo by lazy {
        ChapterPresenter().apply {
            this.onStart = HistoryLoader(this@BookModule)
            this.onCompleted = HistoryClearer(this@BookModule)
            this.onError = HistoryUpdater(this@BookModule)
        }
    }

    val historyRepo by lazy {
        HistoryPresenter().apply {
            this.onStart = ClearAllHistoryAction(this@BookModule)
            this.onCompleted = RefreshAllHistoryAction(this@BookModule)
            this.onError = LoadChromeHistoryAction(this@BookModule)
        }
    }

    /**
     * Each callback writes to readingState.
     */
    val favoritesRepo by lazy {
        ReaderPresenter().apply {
            this.onStart = ReadingListLoader(this@BookModule)
            this.onCompleted = ReadingListClearer(this@BookModule)
            this.onError = ReadingListUpdater(this@BookModule)
        }
    }

    val syncRepo by lazy {
        ProgressPresenter().apply {
            this.onStart = ClearChromeHistoryAction(this@BookModule)
            this.onCompleted = RefreshChromeHistoryAction(this@BookModule)
            this.onError = LoadChromeHistoryPageAction(this@BookModule)
        }
    }

    /**
     * onStart writes to favoritesState.
     */
    val recentRepo by lazy {
        NotePresenter().apply {
            this.onStart = FavoritesLoader(this@BookModule)
            this.onCompleted = LoadAllHistoryAction(this@BookModule)
            this.onError = LoadPageAction(this@BookModule)
        }
    }

    /**
     * Each callback writes to clearState.
     */
    val popularRepo by lazy {
        ShelfPresenter().apply {
            this.onStart = SavedBooksRefresher(this@BookModule)
            this.onCompleted = SavedBooksClearer(this@BookModule)
            this.onError = SavedBooksUpdater(this@BookModule)
        }
    }

    val statsRepo by lazy {
        CategoryPresenter().apply {
            this.onStart = RefreshFavoriteHistoryAction(this@BookModule)
            this.onSuccess = SaveFavoriteHistoryListAction(this@BookModule)
            this.onError = LoadFavoritePageAction(this@BookModule)
        }
    }

    private val stateA by lazy(BookStateFactory5)
    /**
     * Each lazy runs its factory once, so every getter below returns the same subject; if a getter
     * built a new one, the subscribers would never see what the callbacks emit.
     */
    private val stateB by lazy(BookStateFactory19)
    private val stateC by lazy(BookStateFactory21)
    private val stateD by lazy(BookStateFactory2)
    private val stateE by lazy(BookStateFactory11)
    private val stateF by lazy(BookStateFactory15)
    private val stateG by lazy(BookStateFactory9)
    private val stateH by lazy(BookStateFactory17)
    private val stateI by lazy(BookStateFactory13)
    private val stateJ by lazy(BookStateFactory4)
    private val stateK by lazy(BookStateFactory7)

    /**
     * cancelRequest runs before either branch, so each call begins on savedBooksRepo with no
     * earlier request in progress.
     */
    fun confirmClearSavedBooks() {
        savedBooksRepo.cancelRequest()
        // When the view state is non-empty, it answers at once with a one-item list: a Book titled
        // by the localized fragment_book_saved string, with type UserDefault, and no request is
        // made.
        if (!savedBooksRepo.getViewState().isEmpty()) {
            val book = Book(LocaleUtils.getLanguageResources().getString(R.string.fragment_book_saved), ContentType.UserDefault)
            savedBooksRepo.onResult(CommonUtils.singletonListOf(book))
        } else {
            // When the view state is empty, it starts a request whose task is a FilterTask bound
            // to savedBooksRepo.
            savedBooksRepo.request(true, FilterTask(savedBooksRepo))
        }
    }

    /** A live source of [bookId]'s extra info (progress, saved flag) from the user realm. */
    fun loadBookExtraInfo(bookId: Int) = ListResultWrapper(database.extraInfoDao().getById(bookId))

    /**
     * Written by readingRepo's callbacks.
     */
    val booksState: StateStream<ViewState<Any>> get() = stateD

    /**
     * Written by popularRepo's callbacks.
     */
    val clearState: StateStream<ViewState<Any>> get() = stateJ

    /**
     * Written by booksRepo's callbacks; this stream carries lists of books.
     */
    val booksListState: StateStream<ViewState<List<Book>>> get() = stateK

    /**
     * Written by favoritesRepo's callbacks.
     */
    val readingState: StateStream<ViewState<Any>> get() = stateG

    /**
     * Written by clearRepo's callbacks.
     */
    val historyState: StateStream<ViewState<Any>> get() = stateE

    /**
     * Written by recentRepo's onStart.
     */
    val favoritesState: StateStream<ViewState<Any>> get() = stateI

    val mainState: StateStream<ViewState<Any>> get() = stateF

    val syncState: StateStream<ViewState<Any>> get() = stateH

    val recentBooksState: StateStream<ViewState<List<Book>>> get() = stateB

    val popularBooksState: StateStream<ViewState<List<Book>>> get() = stateC

}

/** The kit's database, which the book screens read as a property. */
val AppContainer.database get() = getDatabase()
