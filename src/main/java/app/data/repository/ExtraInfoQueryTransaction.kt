package app.data.repository

import io.realm.Realm
import org.garratra.mvvm.model.data.database.user.BookExtraInfo

/**
 * Creates an unsaved BookExtraInfo for bookId only when none exists; an existing one stays as it is.
 */
class ExtraInfoQueryTransaction(private val bookId: Int) : Realm.Transaction {
    override fun execute(realm: Realm) {
        if (realm.where(BookExtraInfo::class.java).equalTo("id", bookId).findFirst() == null) {
            realm.insertOrUpdate(BookExtraInfo(bookId))
        }
    }
}
