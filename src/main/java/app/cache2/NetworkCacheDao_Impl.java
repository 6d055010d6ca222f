/*
 * Stores and reads cached network responses in the network_caches table of the RoomDatabase it is
 * handed. Inserts replace a clashing row, deleteAll empties the table, and queryByKey matches one
 * key against both the static primary key and the dynamic group key. Each write runs in its own
 * transaction, which commits only when its statement returns. The insert adapter and the delete
 * statement are built once per instance and reused; each query acquires and releases its own
 * statement.
 */
package app.cache2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** Room's implementation of [NetworkCacheDao] (what Room's annotation processor writes for it). */
public final class NetworkCacheDao_Impl implements NetworkCacheDao {
  private final RoomDatabase __db;

  /**
   * Binds the entity's fields to the six placeholders in the same order as the column list. With
   * OR REPLACE, a row whose key clashes with an existing one replaces it instead of failing.
   */
  private final EntityInsertionAdapter<NetworkCacheEntity> __insertionAdapterOfNetworkCacheEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NetworkCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNetworkCacheEntity = new EntityInsertionAdapter<NetworkCacheEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `network_caches` (`static_primary_key`,`provider_key`,`dynamic_key`,`dynamic_group_key`,`expired_at`,`content`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NetworkCacheEntity value) {
        bindText(stmt, 1, value.getPrimaryKey());
        bindText(stmt, 2, value.getProviderKey());
        bindText(stmt, 3, value.getDynamicKey());
        bindText(stmt, 4, value.getDynamicKeyGroup());
        stmt.bindLong(5, value.getExpiredAtMillisecond());
        bindText(stmt, 6, value.getContent());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM network_caches";
      }
    };
  }

  /**
   * Strings go through here so that a null field is stored as SQL NULL rather than being passed to
   * bindString.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(NetworkCacheEntity cache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNetworkCacheEntity.insert(cache);
      // Marks the commit. If the insert throws, this line is skipped and endTransaction rolls the
      // write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when the delete fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<NetworkCacheEntity> queryByKey(String key) {
    // The same key fills both placeholders, so LIKE rules apply: % and _ in the key act as
    // wildcards. A null key binds NULL, which matches no row and gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM network_caches WHERE static_primary_key LIKE ? OR dynamic_group_key LIKE ?", 2);
    for (int _argIndex = 1; _argIndex <= 2; _argIndex++) {
      if (key == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, key);
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // instead of reading the wrong field.
      final int primaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "static_primary_key");
      final int providerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_key");
      final int dynamicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_key");
      final int dynamicGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_group_key");
      final int expiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_at");
      final int content = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final List<NetworkCacheEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new NetworkCacheEntity(_cursor.getString(primaryKey), _cursor.getString(providerKey),
            _cursor.getString(dynamicKey), _cursor.getString(dynamicGroupKey), _cursor.getLong(expiredAt),
            _cursor.getString(content)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NetworkCacheEntity> findByKey(String key) {
    // Runs the body that NetworkCacheDao itself gives findByKey, with this DAO as the receiver.
    return NetworkCacheDao.DefaultImpls.findByKey(this, key);
  }
}
