package db

import app.data.DatabaseProvider
import app.db.SaveExtraInfoTransaction
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity
import com.midalia.core.mvvm.model.data.text.CoreTextSaveData
import io.realm.RealmResults

/**
 * The saved flag of each text, kept as CoreTextExtraInfoEntity rows in the extraInfo realm.
 */
class WordHelper : DatabaseProvider() {

    fun saveAll(saves: List<CoreTextSaveData.Save>) {
        val realm = database.extraInfoRealm
        realm.executeTransaction { transactionRealm ->
            saves.forEach { SaveExtraInfoTransaction(it.id, it.saved).execute(transactionRealm) }
        }
        realm.close()
    }

    /** saveAll under the name the text-save handler calls (CoreTextSaveTask stores the same list with saveAll). */
    fun findVocabularyListByWord(saves: List<CoreTextSaveData.Save>) = saveAll(saves)

    /**
     * A text's saved-flag row, as live results.
     */
    fun findCoreTextExtraInfoById(id: Int): RealmResults<CoreTextExtraInfoEntity> =
        database.extraInfoRealm.where(CoreTextExtraInfoEntity::class.java).equalTo("id", id).findAll()

    fun contains(id: Int): Boolean {
        val realm = database.extraInfoRealm
        val found = realm.where(CoreTextExtraInfoEntity::class.java).equalTo("id", id).findFirst() != null
        realm.close()
        return found
    }
}
