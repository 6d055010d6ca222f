/*
 * Opens three Realm files: a pool file and an extra-info file, each limited by a module to two
 * entity classes, and a user file registered as Realm's default configuration. initUserRealm must
 * run before any getter is used, because it calls Realm.init, which the configuration builders and
 * getDefaultInstance need. All three files use schema version 1 and allow reads and writes on the
 * UI thread. resetRealms wipes the pool and extra-info files but leaves the user file untouched.
 */
package com.midalia.core.module.database

import app.base.CoreApplication
import app.core3.CacheKeys
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreCaptionExtraInfoEntity
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity
import com.midalia.core.mvvm.model.data.database.pool.CoreTextSearchHistoryExtraInfoEntity
import com.midalia.core.mvvm.model.data.database.pool.CoreMidaLiaAnalyticExtraInfoEntity
import com.midalia.core.mvvm.model.data.database.text.CoreTextDefinitionEntity
import com.midalia.core.mvvm.model.data.database.text.CoreTextEntity
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.annotations.RealmModule

open class CoreDatabase internal constructor(private val application: CoreApplication) {
    /**
     * Set only after the default configuration is registered, so later initUserRealm calls return
     * at once.
     */
    private var initialized: Boolean = false

    /**
     * Each read builds a fresh configuration and opens a new Realm instance, which the caller owns
     * and must close, as resetRealms does with use.
     */
    val poolRealm: Realm
        get() {
            val builder = RealmConfiguration.Builder()
            builder.name(CacheKeys.fileName("upload_pool") + ".realm")
            builder.addModule(PoolTableModule())
            builder.schemaVersion(1)
            // A schema change without a version bump deletes the file and recreates it empty
            // instead of migrating it.
            builder.deleteRealmIfMigrationNeeded()
            builder.allowWritesOnUiThread(true)
            builder.allowQueriesOnUiThread(true)
            return Realm.getInstance(builder.build())
        }

    val extraInfoRealm: Realm
        get() {
            val builder = RealmConfiguration.Builder()
            builder.name(CacheKeys.fileName("extraInfo") + ".realm")
            builder.addModule(ExtraInfoTableModule())
            builder.schemaVersion(1)
            builder.deleteRealmIfMigrationNeeded()
            builder.allowWritesOnUiThread(true)
            builder.allowQueriesOnUiThread(true)
            return Realm.getInstance(builder.build())
        }

    /**
     * Limits the pool file's schema to exactly these two entity classes.
     */
    @RealmModule(allClasses = false, classes = [CoreMidaLiaAnalyticExtraInfoEntity::class, CoreTextSearchHistoryExtraInfoEntity::class], library = true)
    class PoolTableModule

    @RealmModule(allClasses = false, classes = [CoreTextExtraInfoEntity::class, CoreCaptionExtraInfoEntity::class], library = true)
    class ExtraInfoTableModule

    @RealmModule(allClasses = false, classes = [CoreTextEntity::class, CoreTextDefinitionEntity::class], library = true)
    class TextTableModule

    // The user realm, registered as Realm's default configuration in initUserRealm().
    val defaultRealm: Realm
        get() = Realm.getDefaultInstance()

    /** [defaultRealm] under the name the sync steps read. */
    fun getRealm(): Realm = defaultRealm

    open fun initUserRealm() {
        if (this.initialized) {
            return
        }

        // Realm.init runs under a lock on the Realm class, before any builder is created.
        synchronized(Realm::class.java) {
            Realm.init(application)
        }

        val builder = RealmConfiguration.Builder()
        builder.name(CacheKeys.fileName("user") + ".realm")
        builder.schemaVersion(1)
        builder.deleteRealmIfMigrationNeeded()
        builder.allowWritesOnUiThread(true)
        builder.allowQueriesOnUiThread(true)

        Realm.setDefaultConfiguration(builder.build())
        this.initialized = true
    }

    open fun resetRealms() {
        // Each realm is emptied in its own transaction and then closed by use.
        poolRealm.use { pool -> pool.executeTransaction { realm -> realm.deleteAll() } }
        extraInfoRealm.use { extraInfo -> extraInfo.executeTransaction { realm -> realm.deleteAll() } }
    }
}
