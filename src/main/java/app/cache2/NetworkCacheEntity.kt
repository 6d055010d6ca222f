package app.cache2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexes the two columns that queryByKey filters on.
 */
@Entity(
    tableName = "network_caches",
    indices = [
        Index(value = ["static_primary_key"]),
        Index(value = ["dynamic_group_key"])
    ]
)
/**
 * Fields are var, so editing an instance changes its equals and hashCode results.
 */
data class NetworkCacheEntity(

    /**
     * The ID of cache item and this is the primary key in SQLite.
     */
    @PrimaryKey
    @ColumnInfo(name = "static_primary_key")
    var primaryKey: String,

    /**
     * The key of the provider.
     */
    @ColumnInfo(name = "provider_key")
    var providerKey: String,

    /**
     * The dynamic key for separating cache item.
     */
    @ColumnInfo(name = "dynamic_key")
    var dynamicKey: String?,

    /**
     * Group the dynamic key.
     */
    @ColumnInfo(name = "dynamic_group_key")
    var dynamicKeyGroup: String?,

    /**
     * The time in milliseconds at which the item expires.
     */
    @ColumnInfo(name = "expired_at")
    var expiredAtMillisecond: Long,

    /**
     * The data content.
     */
    @ColumnInfo(name = "content")
    var content: String
) {

    @Ignore
    @Suppress("UNUSED")
    constructor() : this("", "", null, null, 0, "")
}
