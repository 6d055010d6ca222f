package app.cache2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NetworkCacheDao {

    /**
     * LIKE treats % and _ in key as wildcards; a row matches when either its primary key or its
     * group key fits.
     */
    @Query("SELECT * FROM network_caches WHERE static_primary_key LIKE :key OR dynamic_group_key LIKE :key")
    fun queryByKey(key: String): List<NetworkCacheEntity>

    /** queryByKey under the name the cached fetch steps (WordFunction) call. */
    fun findByKey(key: String): List<NetworkCacheEntity> = queryByKey(key)

    /**
     * Insert cache to local room database.
     * The conflict strategy is replace for the primary key. If you try to insert the duplicate cache,
     * the old item is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cache: NetworkCacheEntity)

    @Query("DELETE FROM network_caches")
    fun deleteAll()
}
