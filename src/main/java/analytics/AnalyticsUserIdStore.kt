/*
 * Caches a user id in memory, loading it lazily from the default shared preferences and writing
 * changes back on the SDK executor. The write lock guards both the one-time load and each update.
 * The volatile loaded flag lets callers skip locking once loading has finished.
 */
package analytics

import android.preference.PreferenceManager
import com.facebook.FacebookSdk as SdkHolder
import java.util.concurrent.locks.ReentrantReadWriteLock

object AnalyticsUserIdStore {

    val lock = ReentrantReadWriteLock()

    var userId: String? = null
    @Volatile
    var loaded: Boolean = false

    fun loadUserId() {
        if (loaded) {
            return
        }
        lock.writeLock().lock()
        try {
            // Rechecked under the lock so that two threads racing past the first check load only
            // once.
            if (!loaded) {
                val sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(SdkHolder.getApplicationContext())
                userId = sharedPreferences.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
                loaded = true
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun saveUserIdAsync(message: String?) {
        if (!loaded) {
            loadUserId()
        }
        val executor = SdkHolder.getExecutor()
        // Stores the new user id in memory and in the default preferences
        executor.execute {
            lock.writeLock().lock()
            try {
                // Memory and preferences change under a single lock hold, so readers holding the
                // lock never see them disagree.
                userId = message
                PreferenceManager.getDefaultSharedPreferences(SdkHolder.getApplicationContext())
                    .edit()
                    .putString("com.facebook.appevents.AnalyticsUserIDStore.userID", userId)
                    .apply()
            } finally {
                lock.writeLock().unlock()
            }
        }
    }
}
