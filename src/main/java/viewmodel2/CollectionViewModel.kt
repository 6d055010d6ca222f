package viewmodel2

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.book.BookModule
import app.livedata.toLiveData
import books.Book
import content.ContentType
import state.ViewState

class CollectionViewModel : BaseViewModel() {
    /**
     * The BookModule is built on first use, not when the view model is constructed.
     */
    private val repository by lazy {
        BookModule()
    }

    fun refresh() {
        repository.confirmClearSavedBooks()
    }

    fun downloadTitle(title: String) {
        // Single values are wrapped in one-element lists, because the repositories take lists.
        repository.readingRepo.downloadTitle(titleFilter = listOf(title))
    }
    /** A new word book titled [title]. */
    fun createBook(title: String) = downloadTitle(title)

    fun addItems(categoryId: Int, items: List<Int>) {
        repository.popularRepo.addItems(categoryId, items)
    }

    fun moveItems(fromCategoryId: Int, toCategoryId: Int, items: List<Int>) {
        repository.favoritesRepo.moveItems(fromCategoryId, toCategoryId, items)
    }

    fun deleteItem(id: Int) {
        repository.clearRepo.deleteItem(listOf(id))
    }

    /** Deletes the book [bookId]; its state is [actionLd]. */
    fun removeBook(bookId: Int) = deleteItem(bookId)

    fun updateItems(categoryId: Int, items: List<Int>) {
        repository.recentRepo.updateItems(categoryId, items)
    }

    fun saveBook(book: Book) {
        repository.historyRepo.saveBook(listOf(book))
    }

    fun reorderItems(categoryId: Int, from: Int, items: List<Int>) {
        repository.syncRepo.reorderItems(categoryId, from, items)
    }

    fun saveWithOptions(categoryId: Int, contentType: ContentType?, language: Boolean?, checked: Boolean?) {
        repository.statsRepo.saveWithOptions(categoryId, contentType, language, checked)
    }

    /**
     * Each stream is turned into LiveData with scope on first read. The lazy keeps one instance,
     * so every observer shares it. recentItems is the copy's state and savedWords the move's, as
     * the copy and move dialogs observe them.
     */
    val books: LiveData<ViewState<List<Book>>> by lazy { repository.recentBooksState.toLiveData(scope) }
    val folders by lazy { repository.popularBooksState.toLiveData(scope) }
    val favorites by lazy { repository.booksState.toLiveData(scope) }
    val tags by lazy { repository.historyState.toLiveData(scope) }
    val actionLd get() = tags
    val notes by lazy { repository.mainState.toLiveData(scope) }
    val recentItems by lazy { repository.syncState.toLiveData(scope) }
    val savedWords by lazy { repository.readingState.toLiveData(scope) }
    val userBooks by lazy { repository.clearState.toLiveData(scope) }
    val history by lazy { repository.favoritesState.toLiveData(scope) }
}
