/*
 * Keeps app usage counters in the private "vData" shared preferences, under keys built by
 * CacheKeys. At construction, a legacy speaking counter is moved to the pronunciation-challenge
 * key. After that, searchTextTimes reads its value with a default of 0 and writes it back.
 */
package app.prefs

import android.content.Context
import app.base.CoreApplication
import app.core3.CacheKeys

open class UsageCounterStore(application: CoreApplication) {

    companion object {

        private val KEY_VIDEO_TIMES = CacheKeys.key("times_of_watch_video")

        val KEY_PRONUNCIATION_TIMES = CacheKeys.key("times_of_watch_pronunciation_challenge")

        val KEY_SEARCH_TEXT_TIMES = CacheKeys.key("times_of_search_text_detail")
    }

    val prefs = application.getSharedPreferences("vData", Context.MODE_PRIVATE)

    fun getSearchTextTimes(): Int {
        // Returns 0 when the counter has never been written.
        return prefs.getInt(UsageCounterStore.KEY_SEARCH_TEXT_TIMES, 0)
    }

    /**
     * How many words were looked up in the detail screen; the promotions read it.
     */
    var searchTextTimes: Int
        @JvmName("searchTextTimes") get() = getSearchTextTimes()
        set(value) {
            // apply updates the in-memory value at once and writes to disk in the background, so
            // the next read already sees the new count.
            prefs.edit().putInt(UsageCounterStore.KEY_SEARCH_TEXT_TIMES, value).apply()
        }

    // No-op by default.
    open fun reset() {
    }

    init {
        // Move the legacy speaking counter over to the pronunciation challenge key.
        if (prefs.contains(CacheKeys.key("times__of_watch_speaking"))) {
            val times = prefs.getInt(CacheKeys.key("times__of_watch_speaking"), 0)
            var editor = prefs.edit()
            editor.putInt(UsageCounterStore.KEY_PRONUNCIATION_TIMES, times)
            // The copy is committed before the old key is removed. If the process stops between
            // the two commits, both keys remain, and the next construction simply copies the count
            // again.
            editor.commit()

            editor = prefs.edit()
            editor.remove(CacheKeys.key("times__of_watch_speaking"))
            editor.commit()
        }
    }
}
