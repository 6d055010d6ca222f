package app.data.repository

import app.data.DatabaseProvider
import app.history.BatchSaveTransaction
import books.Book
import io.realm.RealmResults
import org.garratra.mvvm.model.data.database.user.BookExtraInfo

class BookExtraInfoRepository: DatabaseProvider() {
    fun queryExtraInfo(bookId: Int): RealmResults<BookExtraInfo> {
        val database = database.defaultRealm

        // The transaction runs synchronously, so the query below sees its writes.
        database.executeTransaction(ExtraInfoQueryTransaction(bookId))

        // The returned results stay tied to this Realm instance, which is not closed here.
        return database
            .where(BookExtraInfo::class.java).apply {
                equalTo("id", bookId)
            }
            .findAll()
    }

    /** queryExtraInfo under the name the book screen calls. */
    fun getById(bookId: Int) = queryExtraInfo(bookId)

    /** Flips the saved flag (the star) of [bookId]'s extra info, made first when it has none. */
    fun toggleSaved(bookId: Int) {
        database.defaultRealm.also {
            it.executeTransaction(ExtraInfoQueryTransaction(bookId))
            it.executeTransaction { realm ->
                realm.where(BookExtraInfo::class.java).equalTo("id", bookId).findFirst()?.let { info -> info.saved = !info.saved }
            }
            it.close()
        }
    }

    /** saveBooks under the name the book-list merge (DictionaryTask) calls; the stored rows hold no order. */
    fun saveOrder(books: List<Book>) = saveBooks(books)

    fun saveBooks(books: List<Book>) {
        // An empty list returns without opening a Realm.
        if (books.isEmpty()) return

        database.defaultRealm.also {
            it.executeTransaction(BatchSaveTransaction(books, 1))
            it.close()
        }
    }
}
