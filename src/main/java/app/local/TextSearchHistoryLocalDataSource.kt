package app.local

import app.notify.CoreKit
import com.midalia.core.mvvm.model.data.database.pool.CoreTextSearchHistoryExtraInfoEntity
import io.realm.Realm

/**
 * The searches kept on the device until they are uploaded, in the kit's pool Realm.
 */
class TextSearchHistoryLocalDataSource {
    val database = PoolStore()
    val db get() = database

    fun getManager() = database

    fun hasHistory(): Boolean = database.realm.where(CoreTextSearchHistoryExtraInfoEntity::class.java).findAll().isNotEmpty()

    class PoolStore {
        val realm: Realm get() = CoreKit.getInstance().coreDatabase.poolRealm

        fun searchHistoryDao() = this

        fun insert(transaction: Realm.Transaction) = realm.executeTransaction(transaction)
    }
}
