package app.injection

import app.book.BookModule
import app.book.database
import app.base.BaseViewModel as BaseModel
import app.livedata.toLiveData

class PlayerHolder : BaseModel() {
    /**
     * Created only on first read of player.value, not when PlayerHolder is built.
     */
    val player: Lazy<BookModule> = lazy {
        BookModule()
    }

    /**
     * The first read of this also creates the BookModule.
     */
    val playerFactory = lazy {
        player.value.recentBooksState.toLiveData(scope)
    }

    /** Stars or unstars the book [bookId] (its saved flag in the user realm, which its holder shows). */
    fun toggleStar(bookId: Int) = player.value.database.extraInfoDao().toggleSaved(bookId)
}
