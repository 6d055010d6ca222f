/*
 * Binds a caption's extra info onto a history row: the info is stored on the holder, and when
 * present it fills the caption text, a localized source line formatted with the caption id, and
 * the caption image.
 */
package app.history.binding

import org.garratra.dict.R
import org.garratra.mvvm.model.data.database.user.CaptionDetailExtraInfo
import app.core3.LocaleUtils

class CaptionInfoBinder(
    val holder: HistoryItemHolder
) : Function1<CaptionDetailExtraInfo?, Unit> {

    // NOTE: 字幕
    override fun invoke(captionInfo: CaptionDetailExtraInfo?) {
        holder.captionInfo = captionInfo

        captionInfo?.let {
            holder.binding.tvCaption.text = captionInfo.vietnamese
            holder.binding.tvVideoCaptionSource.text = LocaleUtils.getLanguageResources().getString(
                R.string.fragment_tab_history_source_video_caption, captionInfo.id
            )
            holder.getActivityComponent().imageLoader.loadUrl(captionInfo.videoId.toString(), holder.binding.ivCaption)
        }
    }
}
