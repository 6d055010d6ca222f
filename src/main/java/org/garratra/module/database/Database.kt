package org.garratra.module.database

import android.content.SharedPreferences
import app.base.CoreApplication
import category.CategoryHelper
import com.midalia.core.module.database.CoreDatabase
import common.ObjectTracker
import db.WordHelper
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.annotations.RealmModule
import app.database.local.LocalDatabase
import app.database.local.DatabaseOpenAction as UpdateFinishCallback
import app.database.local.DatabaseCloseAction as UpdateStartCallback
import org.garratra.mvvm.model.data.database.dictionary.IndexJP
import org.garratra.mvvm.model.data.database.dictionary.IndexZhTW
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import app.popup.base.PopupBase
import app.data.repository.BookExtraInfoRepository
import app.search.base.SearchHolder
import app.ui.TaskRunnable
import app.actions.PromoteScheduler
import java.io.File

class Database  constructor(application: CoreApplication) : CoreDatabase(application) {
    @JvmField
    val options: CoreApplication = application

    /**
     * Each helper is created on the first read of its getter below and reused after that.
     */
    @JvmField
    val providerLazy: Lazy<LocalDatabase> = lazy { LocalDatabase(options) }

    @JvmField
    val dictionaryLazy: Lazy<WordHelper> = lazy { WordHelper() }

    @JvmField
    val indexLazy: Lazy<PopupBase> = lazy { PopupBase() }

    @JvmField
    val vocabularyLazy: Lazy<SearchHolder> = lazy { SearchHolder() }

    @JvmField
    val wordLazy: Lazy<BookExtraInfoRepository> = lazy { BookExtraInfoRepository() }

    @JvmField
    val categoryLazy: Lazy<CategoryHelper> = lazy { CategoryHelper() }

    /**
     * Compares the stored dictionary version with the bundled latest_database_version. If nothing
     * is stored, the stored value counts as 0, so a first run always installs. If they match, the
     * database is only marked ready.
     */
    override fun initUserRealm() {
        super.initUserRealm()
        val localDb = this.localDatabase
        val latestVersion = localDb.coreApplication.resources.getInteger(org.garratra.dict.R.integer.latest_database_version)
        val preferences: SharedPreferences = localDb.preferences
        val versionKey = LocalDatabase.VERSION_KEY
        // Reinstall the bundled dictionary when the stored version differs from the latest one
        if (preferences.getInt(versionKey, 0) != latestVersion) {
            val installer = PromoteScheduler(localDb.coreApplication)
            installer.onDismiss = UpdateStartCallback(localDb)
            installer.onShow = UpdateFinishCallback(localDb, latestVersion)
            val filesPath = installer.context.filesDir.path
            val filesDir = File(filesPath)
            // mkdir creates only the last directory, not any missing parent.
            if (!filesDir.exists()) {
                filesDir.mkdir()
            }
            val realmFile = File(filesPath, "dictionary.realm")
            ObjectTracker.track(installer)
            realmFile.length()
            // The old dictionary file is deleted before the installer starts, so the new install
            // does not build on stale data.
            realmFile.delete()
            val onStart = installer.onDismiss
            if (onStart != null) {
                // onStart runs before the worker thread starts.
                onStart()
            }
            val runningThread = installer.worker
            // If an earlier install thread is still alive, it is interrupted and cleared before a
            // new thread replaces it.
            if (runningThread != null && runningThread.isAlive) {
                installer.worker!!.interrupt()
                installer.worker = null
            }
            val thread = Thread(TaskRunnable(installer, filesPath))
            thread.start()
            installer.worker = thread
        } else {
            // Already at the latest version: no install runs.
            localDb.isUpdating = false
            localDb.isReady = true
        }
    }

    /**
     * Removes every object from each of the three realms. The realm files themselves stay.
     */
    override fun resetRealms() {
        this.poolRealm.use { pool -> pool.executeTransaction { realm -> realm.deleteAll() } }
        this.extraInfoRealm.use { extraInfo -> extraInfo.executeTransaction { realm -> realm.deleteAll() } }
        this.defaultRealm.use { user -> user.executeTransaction { realm -> realm.deleteAll() } }
    }

    /**
     * Each call returns an instance from Realm.getInstance, and the caller must close it.
     */
    fun createRealm(): Realm {
        val builder = RealmConfiguration.Builder()
        builder.name("dictionary.realm")
        builder.addModule(DictionaryModule())
        builder.schemaVersion(1L)
        val realm: Realm = Realm.getInstance(builder.build())
        return realm
    }

    val indexHelper: BookExtraInfoRepository
        get() = this.wordLazy.value

    /** The book extra info store under the name the book screen reads. */
    fun extraInfoDao() = indexHelper

    /** The same store under the name the book list's sync step saves books to. */
    fun getBookHelper() = indexHelper

    /** The same store under the name the book syncs read. */
    fun getBookDao() = indexHelper

    val wordHelper: WordHelper
        get() = this.dictionaryLazy.value

    val vocabularyHelper: SearchHolder
        get() = this.vocabularyLazy.value

    val localDatabase: LocalDatabase
        get() = this.providerLazy.value

    /** The dictionary (its ids and saved texts) under the name the sync steps read as the word index. */
    fun getWordIndexHelper(): LocalDatabase = localDatabase

    /** localDatabase under the name the fetch steps (FetchFunction, WordListFunction) call. */
    fun getDatabase(): LocalDatabase = localDatabase

    fun getDao(): LocalDatabase = localDatabase

    /** The dictionary and the texts' saved flags under the names the view models read. */
    val local: LocalDatabase
        get() = localDatabase

    /** The texts' saved flags under the name the text-save handler calls. */
    fun getVocabularyDatabase(): WordHelper = wordHelper

    /** The dictionary under the name the search callback reads. */
    fun getVocabularyStore(): LocalDatabase = localDatabase

    val coreTextLocal: WordHelper
        get() = wordHelper

    val categoryHelper: CategoryHelper
        get() = this.categoryLazy.value

    val indexHelperJp: PopupBase
        get() = this.indexLazy.value

    /**
     * Limits this schema to the three dictionary classes listed.
     */
    @RealmModule(
        allClasses = false,
        classes = arrayOf(VocabularyItem::class, IndexZhTW::class, IndexJP::class),
        library = false
    )
    class DictionaryModule
}
