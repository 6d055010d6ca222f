package app.bus

import app.textdetail.TextDetailRootFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * The word detail's tab analytics: the tab settled on (0 video captions, 1 related words, 2 example
 * sentences) is logged as a swipe (source 3) or a tab click (source 2); after a click the source is 1 again.
 */
class SwipeAnalyticsHandler(private val fragment: TextDetailRootFragment) : Consumer<Int> {
    override fun accept(index: Int) {
        val tab = when (index) { 0 -> "video_caption_tab"; 1 -> "related_word_tab"; 2 -> "example_sentence_tab"; else -> null }
        if (tab != null && fragment.tabSelectionSource == 3) fragment.analytics.sendEvent(fragment.screenName, "swipe_to_$tab")
        if (tab != null && fragment.tabSelectionSource == 2) fragment.analytics.sendEvent(fragment.screenName, "click_$tab")
        if (fragment.tabSelectionSource == 2) fragment.tabSelectionSource = 1
    }
}
