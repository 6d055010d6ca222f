/*
 * Wraps a history-row binding, sizes its info panels once and wires every click handler in init.
 * Handlers read the item, extra-info and callback fields at click time, so those fields can be set
 * or replaced after construction. Each handler returns early when the holder has no adapter
 * position or no item, then logs an analytics event and calls its callback. Pronunciation playback
 * uses audioCache, which is shared, and tracks which adapter position currently owns the player.
 */
package app.history.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.activity.BaseComponentActivity
import app.analytics2.InstallAnalytics
import app.core3.LocaleUtils
import app.core3.ViewUtils
import app.core3.debounceClicks
import app.core3.observeLongClicks
import app.history.model.ProductHistoryData.ProductHistoryItem as HistoryItem
import app.viewmodel4.ExtraInfoViewModel
import org.garratra.dict.databinding.HolderItemProductHistoryBinding
import org.garratra.mvvm.model.data.database.user.CaptionDetailExtraInfo
import org.garratra.mvvm.model.data.database.user.PronunciationChallengeExtraInfo
import org.garratra.mvvm.model.data.database.user.VideoExtraInfo
import player.TtsPlaybackController

/**
 * ViewBinding-based holder for a history item in the RecyclerView.
 *
 * The binding is created through the binding class's static
 * `inflate(LayoutInflater, ViewGroup, Boolean)` method, looked up via reflection.
 *
 * Binds a [HistoryItem] to the view, with optional link/video/caption/pronunciation
 * challenge info layouts, save/search icons and a pronounce player. Each click logs an
 * analytics event and invokes the matching callback stored in the holder fields.
 */
class HistoryItemHolder(
    val source: String,
    parent: ViewGroup,
    val saveRepository: ExtraInfoViewModel,
    val audioCache: TtsPlaybackController
) : BaseComponentActivity<HolderItemProductHistoryBinding>(
    HolderItemProductHistoryBinding::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    ).invoke(null, ViewUtils.inflaterOf(parent), parent, false) as HolderItemProductHistoryBinding
) {

    /**
     * The width is dpToPx(360), capped at the shorter screen side minus dpToPx(76). For example,
     * if those give 720, 800 and 152, the width is min(720, 648) = 648.
     */
    init {
        val width = with(LocaleUtils) {
            application.dpToPx(360)
                .coerceAtMost(application.getShorterSide() - application.dpToPx(76)) }
        // All five info panels get the same width.
        binding.clDefinitionInfo.layoutParams.width = width
        binding.clLinkInfo.layoutParams.width = width
        binding.clVideoInfo.layoutParams.width = width
        binding.clCaptionInfo.layoutParams.width = width
        binding.clPronunciationChallengeInfo.layoutParams.width = width

        binding.clLinkInfo.debounceClicks {
            // Copies the mutable property into a local so the null check smart-casts and the same
            // value is used for the rest of the handler.
            val item = item
            // Ignores clicks while the holder is detached from the adapter or not yet bound to an
            // item.
            if (getAdapterPositionOrNull() == null || item == null) return@debounceClicks
            (analyticsCenter as InstallAnalytics).sendEvent(source, "click_link", item.text)
            // linkReferral and linkTitle are force-unwrapped, so this path needs both to be
            // non-null whenever a link click gets this far.
            onLinkClick?.invoke(item.text, item.linkReferral!!, item.linkTitle!!)
        }

        binding.clVideoInfo.debounceClicks {
            val item = item
            // Without video extra info, the click is dropped before any analytics are sent.
            val video = videoInfo ?: return@debounceClicks
            if (getAdapterPositionOrNull() == null || item == null) return@debounceClicks
            (analyticsCenter as InstallAnalytics).sendEvent(
                source, "click_video", item.text,
                video.id.toString(), video.title
            )
            onVideoClick?.invoke(item.text, video.id)
        }

        binding.clCaptionInfo.debounceClicks {
            val item = item
            val caption = captionInfo ?: return@debounceClicks
            if (getAdapterPositionOrNull() == null || item == null) return@debounceClicks
            (analyticsCenter as InstallAnalytics).trackLabeledEvent(
                source, "click_caption", item.text,
                caption.videoId.toString(), caption.english, caption.id.toString(), caption.vietnamese
            )
            // Passes the caption's video id and its own id so the callback can locate the caption
            // within the video.
            onCaptionClick?.invoke(item.text, caption.videoId, caption.id)
        }

        binding.clPronunciationChallengeInfo.debounceClicks {
            val item = item
            val challenge = pronunciationInfo ?: return@debounceClicks
            if (getAdapterPositionOrNull() == null || item == null) return@debounceClicks
            (analyticsCenter as InstallAnalytics).sendEvent(
                source, "click_pronunciation_challenge",
                item.text, challenge.targetText
            )
            // targetText is force-unwrapped here, while the analytics call above passes it through
            // as-is.
            onPronunciationClick?.invoke(item.text, challenge.targetText!!)
        }

        binding.tvIconSave.debounceClicks {
            val item = item
            if (getAdapterPositionOrNull() == null || item == null) return@debounceClicks
            // The logged state is the opposite of the current selection, sent as "true" or
            // "false". loadBooks then receives only the item id.
            val nextState = !saveRepository.isSelected(item.id)
            (analyticsCenter as InstallAnalytics).sendEvent(
                source, "click_save", item.text,
                nextState.toString().lowercase()
            )
            saveRepository.loadBooks(item.id)
        }

        // A long press only logs and forwards id and text to onSaveLongClick. It does not touch
        // the selection in saveRepository.
        binding.tvIconSave.observeLongClicks {
            val item = item
            if (getAdapterPositionOrNull() == null || item == null) return@observeLongClicks
            (analyticsCenter as InstallAnalytics).sendEvent(source, "long_click_save", item.text)
            onSaveLongClick?.invoke(item.id, item.text)
        }

        binding.tvIconSearch.debounceClicks {
            val item = item
            if (getAdapterPositionOrNull() == null || item == null) return@debounceClicks
            (analyticsCenter as InstallAnalytics).sendEvent(source, "click_search", item.text)
            onSearchClick?.invoke(item.text)
        }

        binding.playerPronounceUs.setOnActionClickListener {
            // A negative adapterPosition means the holder is not attached, so the tap is ignored.
            if (adapterPosition < 0) return@setOnActionClickListener
            val item = item ?: return@setOnActionClickListener
            (analyticsCenter as InstallAnalytics).sendEvent(source, "click_pronounce", item.text)
            // The analytics event above is sent even when there is no text to pronounce.
            val text = pronounceText ?: return@setOnActionClickListener
            // When another row takes over the shared player, the old text player and listener are
            // cleared under holderLock. The previous position is then reported: for example,
            // tapping row 5 while row 3 owned it sets 5 and reports 3.
            val previousSelected = audioCache.selectedPosition
            if (previousSelected != adapterPosition) {
                audioCache.selectedPosition = adapterPosition
                synchronized(audioCache.holderLock) {
                    audioCache.textPlayer = null
                    audioCache.listener = null
                }
                onPronounceIndexChanged?.invoke(previousSelected)
            }
            // bind runs on every tap, whether or not the owning position changed.
            audioCache.bind(
                this,
                binding.playerPronounceUs,
                text,
                item.text
            )
        }
    }

    /**
     * Bound data read by the click handlers; null means no data is bound for that panel or for the
     * row.
     */
    var item: HistoryItem? = null
    var videoInfo: VideoExtraInfo? = null
    var captionInfo: CaptionDetailExtraInfo? = null
    var pronunciationInfo: PronunciationChallengeExtraInfo? = null
    var pronounceText: String? = null

    /**
     * Callbacks default to null. When a callback is null, a click only logs analytics.
     */
    var onLinkClick: ((String, String, String) -> Unit)? = null
    var onVideoClick: ((String, Int) -> Unit)? = null
    var onCaptionClick: ((String, Int, Int) -> Unit)? = null
    var onPronunciationClick: ((String, String) -> Unit)? = null
    var onSaveLongClick: ((Int, String) -> Unit)? = null
    var onSearchClick: ((String) -> Unit)? = null
    /**
     * Receives the position that owned the pronunciation player before this holder took it.
     */
    var onPronounceIndexChanged: ((Int) -> Unit)? = null

    companion object
}
