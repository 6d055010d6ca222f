/*
 * Supplies Room with the open helper for the network cache database at schema version 1, an
 * invalidation tracker watching network_caches, and a DAO made on first use. Room calls
 * createOpenHelper and createInvalidationTracker while building the database. Callers then use
 * cacheDao for queries and clearAllTables to empty the cache.
 */
package com.midalia.core.module.cache.network;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.cache2.NetworkCacheDao;
import app.cache2.NetworkCacheDao_Impl;

/**
 * Room's implementation of [CoreNetworkCacheDatabase] (what Room's annotation processor writes for
 * it): the network_caches table of NetworkCacheEntity, with the two indexes the entity names.
 */
public final class CoreNetworkCacheDatabase_Impl extends CoreNetworkCacheDatabase {
  /**
   * volatile, so the unlocked first check in cacheDao sees a DAO that another thread published
   * fully constructed.
   */
  private volatile NetworkCacheDao _networkCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version. The two "network_caches_1" strings are the identity hashes
    // RoomOpenHelper compares with the one stored in the database file when it opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // static_primary_key is the primary key and also has its own index. dynamic_group_key is
        // nullable and indexed for lookups by group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `network_caches` (`static_primary_key` TEXT NOT NULL, `provider_key` TEXT NOT NULL, `dynamic_key` TEXT, `dynamic_group_key` TEXT, `expired_at` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`static_primary_key`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_network_caches_static_primary_key` ON `network_caches` (`static_primary_key`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_network_caches_dynamic_group_key` ON `network_caches` (`dynamic_group_key`)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `network_caches`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialised, since the tracker works on this
        // opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Reports the schema as valid without inspecting the tables.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "network_caches_1", "network_caches_1");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "network_caches");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `network_caches`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM sit in finally, so they run after the transaction ends even when
      // the delete fails. VACUUM runs only outside a transaction, because SQLite refuses it inside
      // one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NetworkCacheDao cacheDao() {
    // Double-checked locking: a fast path without the lock, then a second check under it, so two
    // threads never create two DAOs.
    if (_networkCacheDao != null) {
      return _networkCacheDao;
    }
    synchronized (this) {
      if (_networkCacheDao == null) {
        _networkCacheDao = new NetworkCacheDao_Impl(this);
      }
      return _networkCacheDao;
    }
  }
}
