package app.promotion

import app.base.CoreApplication
import app.core3.CacheKeys
import app.prefs.UsageCounterStore

class PromotionPreferences(app: CoreApplication) : UsageCounterStore(app) {
    /**
     * Sets the Chrome history hint back to true and clears the MidaLia promoted flag. All other
     * keys keep their values. Each commit writes synchronously, so the first write stays even if
     * the second one fails.
     */
    override fun reset() {
        val editor = prefs.edit()
        editor.putBoolean(EXPAND_HISTORY_HINT_CHROME, true)
        editor.commit()
        val editor2 = prefs.edit()
        editor2.putBoolean(ALREADY_PROMOTED_MIDALIA, false)
        editor2.commit()
    }

    /**
     * Reads 0 until a count has been stored.
     */
    val searchDetailPromoteTimes: Int
        get() = prefs.getInt(PROMOTE_ON_SEARCH_DETAIL_TIMES, 0)

    companion object {
        val ALREADY_PROMOTED_MIDALIA = CacheKeys.key("already_promoted_midalia")
        val ACTIVITY_INTRO_HAS_ALREADY_WATCHED =
            CacheKeys.key("activity_intro_has_already_watched")
        val PROMOTE_ON_SEARCH_DETAIL_TIMES = CacheKeys.key("promote_on_search_detail_times")
        val ALREADY_PROMOTED_FACEBOOK = CacheKeys.key("already_promoted_facebook")
        val ALREADY_PROMOTED_INSTAGRAM = CacheKeys.key("already_promoted_instagram")
        val ALREADY_PROMOTED_LINE = CacheKeys.key("already_promoted_line")
        val ALREADY_PROMOTED_RATING = CacheKeys.key("already_promoted_rating")
        val NEED_SHOW_PRESS_LOOKUP_HINT = CacheKeys.key("need_show_press_lookup_hint")
        val EXPAND_HISTORY_HINT_CHROME = CacheKeys.key("expand_history_hint_chrome")
        val EXPAND_HISTORY_HINT_MIDALIA = CacheKeys.key("expand_history_hint_midalia")
    }
}
