package app.database.local

import android.content.SharedPreferences
import app.base.CoreApplication
import app.core3.CacheKeys
import app.data.DatabaseProvider
import app.tasks2.CoreTextSaveTask
import com.midalia.core.mvvm.model.data.text.CoreTextListData
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem

class LocalDatabase(val coreApplication: CoreApplication): DatabaseProvider() {

    /**
     * Every query below checks isOpen first; the open and close actions set both flags together.
     */
    @JvmField
    var isOpen = false
    var isClosed = true
    /**
     * Set while the bundled dictionary installs; isReady once it is usable (the screens poll it).
     * They are the closed and open flags under the names the installer and the screens use.
     */
    var isUpdating by this::isClosed
    var isReady by this::isOpen
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    val preferences: SharedPreferences = coreApplication.getSharedPreferences("dbData", 0)
    /**
     * Callbacks waiting for the database to open; DatabaseOpenAction runs them, then drops them.
     */
    var listeners = ArrayList<() -> Unit>()

    /**
     * The dictionary's Realm under the names the word detail (realmProvider.realm) and the search
     * callback (realm.instance) read: each read opens an instance with Database.createRealm.
     */
    val realmProvider: DictionaryRealm get() = DictionaryRealm(database)
    val realm: DictionaryRealm get() = realmProvider

    class DictionaryRealm(private val database: org.garratra.module.database.Database) {
        val realm: Realm get() = database.createRealm()
        fun getInstance(): Realm = realm
    }

    companion object {
        /** Log tag that CoreTextSaveTask's transaction reads. */
        const val TAG = "LocalDatabase"
        val VERSION_KEY = CacheKeys.key("local_database_version")
    }

    /**
     * A null id or a closed database both give null, not an empty result.
     */
    /** [findVocabularyById] under the name the search callback calls. */
    fun findVocabularyListById(id: Int?) = findVocabularyById(id)

    fun findVocabularyById(id: Int?): RealmResults<VocabularyItem>? {
        id?.let {
            if (!isOpen) {
                return null
            }

            val realm = database.createRealm()
            return realm.where(VocabularyItem::class.java).equalTo("id", id).findAllAsync()
        }

        return null
    }

    fun findVocabularyListByWord(text: String): RealmResults<VocabularyItem>? {
        if (!isOpen) {
            return null
        }

        val realm = database.createRealm()
        return realm.where(VocabularyItem::class.java).equalTo("word", text, Case.INSENSITIVE).findAllAsync()
    }

    fun findFirstVocabularyByWord(word: String?): RealmResults<VocabularyItem>? {
        if (!isOpen) {
            return null
        }

        val realm = database.createRealm()
        return realm.where(VocabularyItem::class.java).equalTo("word", word, Case.INSENSITIVE).findAll()
    }

    /** [containsVocabularyId] under the name the sync steps call on the word index. */
    fun containsId(id: Int) = containsVocabularyId(id)

    /** containsVocabularyId under the name the search steps (WordListFunction) call. */
    fun isSaved(id: Int): Boolean = containsVocabularyId(id)

    fun isCollected(id: Int): Boolean = containsVocabularyId(id)

    /** The ids stored here as the search steps (CompositeAction) test them: contains(id). */
    fun getKnownIds(): IdLookup = IdLookup { containsVocabularyId(it) }

    fun containsVocabularyId(id: Int): Boolean {
        if (!isOpen) {
            return false
        }

        // True only when the database is open and a row with this id exists.
        return database.createRealm().use { realm ->
            realm.where(VocabularyItem::class.java).equalTo("id", id).findFirst() != null
        }
    }

    fun saveTextList(coreTextListData: CoreTextListData) {
        if (!isOpen) {
            return
        }

        // An empty list starts no save task at all.
        if (coreTextListData.data.isEmpty()) {
            return
        }

        database.createRealm().use { it.executeTransaction(CoreTextSaveTask(coreTextListData, this)) }
    }
}
