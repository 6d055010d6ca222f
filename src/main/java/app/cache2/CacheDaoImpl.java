/*
 * Reads, writes and clears rows of the network_caches table through the Room database passed to
 * the constructor. queryByKey turns each matching cursor row into a NetworkCacheEntity, insert
 * binds one entity through the insertion adapter, and deleteAll runs the shared delete statement.
 * Both writes run inside a transaction that commits only when the write returns normally, and
 * findByKey forwards to queryByKey.
 */
package app.cache2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style DAO over network_caches. Every method blocks the calling thread and asserts it is not
 * inside a suspending transaction.
 */
public final class CacheDaoImpl implements NetworkCacheDao {

    /**
     * Shared by every method. The adapter and the delete statement are built on this same
     * instance, so their writes join the transactions begun on it.
     */
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;
    public final DeleteAllStatement deleteStatement;

    public CacheDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteStatement = new DeleteAllStatement(database);
    }

    @Override
    public final List<NetworkCacheEntity> queryByKey(String key) {
        // LIKE treats % and _ in the key as wildcards, and SQLite's LIKE ignores ASCII case by
        // default. So a key of ab% matches rows where either column starts with ab or AB.
        String queryString = "SELECT * FROM network_caches WHERE static_primary_key LIKE ? OR dynamic_group_key LIKE ?";
        // Both bind slots take the key, as the DAO's LIKE on either column asks. The pooled query
        // is released in the finally block.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(queryString, 2);
        statement.bindString(1, key);
        statement.bindString(2, key);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(statement);

        ArrayList<NetworkCacheEntity> list;
        try {
            // If any column is missing this throws, and the finally block still closes the cursor
            // and releases the query.
            int primaryKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "static_primary_key");
            int providerKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider_key");
            int dynamicKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dynamic_key");
            int dynamicKeyGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dynamic_group_key");
            int expiredAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expired_at");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            // Sized from the row count; no matches yield an empty list, never null.
            list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String primaryKey = cursor.isNull(primaryKeyIndex) ? null : cursor.getString(primaryKeyIndex);
                String providerKey = cursor.isNull(providerKeyIndex) ? null : cursor.getString(providerKeyIndex);
                String dynamicKey = cursor.isNull(dynamicKeyIndex) ? null : cursor.getString(dynamicKeyIndex);
                String dynamicKeyGroup = cursor.isNull(dynamicKeyGroupIndex) ? null : cursor.getString(dynamicKeyGroupIndex);
                long expiredAtMillisecond = cursor.getLong(expiredAtIndex);
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                list.add(new NetworkCacheEntity(primaryKey, providerKey, dynamicKey, dynamicKeyGroup, expiredAtMillisecond, content));
            }
        } finally {
            cursor.close();
            statement.release();
        }

        return list;
    }

    @Override
    public final void insert(NetworkCacheEntity entity) {
        this.database.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released only after it ends, so the statement goes
        // back to DeleteAllStatement for reuse even when the delete throws.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }

    }

    /** queryByKey under the name the cached fetch steps call. */
    @Override
    public final List<NetworkCacheEntity> findByKey(String key) {
        return queryByKey(key);
    }
}
