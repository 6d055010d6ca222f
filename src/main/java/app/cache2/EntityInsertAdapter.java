/*
 * Binds one NetworkCacheEntity into Room's insert statement for network_caches;
 * CacheDaoImpl.insert calls this adapter inside its transaction.
 */
package app.cache2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityInsertAdapter extends EntityInsertionAdapter {

    public EntityInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE turns a key conflict into overwriting the old row, so inserting the same key
        // twice keeps only the second entity.
        return "INSERT OR REPLACE INTO `network_caches` (`static_primary_key`,`provider_key`,`dynamic_key`,`dynamic_group_key`,`expired_at`,`content`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object data) {
        // Any object that is not a NetworkCacheEntity throws ClassCastException here. Bind
        // positions 1 to 6 follow the column order in createQuery.
        NetworkCacheEntity table = (NetworkCacheEntity) data;
        if (table.primaryKey == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, table.primaryKey);
        }

        if (table.providerKey == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, table.providerKey);
        }

        if (table.dynamicKey == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, table.dynamicKey);
        }

        if (table.dynamicKeyGroup == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, table.dynamicKeyGroup);
        }

        // expiredAtMillisecond is a primitive, so slot 5 is never NULL; each other slot gets NULL
        // when its field is null.
        statement.bindLong(5, table.expiredAtMillisecond);
        if (table.content == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, table.content);
        }

    }
}
