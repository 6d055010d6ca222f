package com.midalia.core.module.cache.network

import androidx.room.RoomDatabase as RoomDatabaseBase
import app.cache2.NetworkCacheDao
import app.cache2.NetworkCacheEntity
import androidx.room.Database

@Database(entities = [NetworkCacheEntity::class], version = 1, exportSchema = false)
abstract class CoreNetworkCacheDatabase : RoomDatabaseBase() {
    abstract fun cacheDao(): NetworkCacheDao

    /** cacheDao under the name the cached fetch steps (WordFunction) call. */
    fun getDao(): NetworkCacheDao = cacheDao()

    /** cacheDao under the name the telescope-text step (TextLoadFunction) calls. */
    fun networkCacheDao(): NetworkCacheDao = cacheDao()

    /**
     * Shared instance. It stays null until something assigns it, so readers must check.
     */
    companion object {
        @JvmField
        var instance: CoreNetworkCacheDatabase? = null
    }
}
