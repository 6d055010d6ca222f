/*
 * Stores video extra info on the holder and, when present, shows its title and passes that same
 * title to the image loader for the video view.
 */
package app.history.binding

import org.garratra.mvvm.model.data.database.user.VideoExtraInfo

class VideoInfoBinder(
    val holder: HistoryItemHolder
) : Function1<VideoExtraInfo?, Unit> {

    // NOTE: 影片
    override fun invoke(videoInfo: VideoExtraInfo?) {
        holder.videoInfo = videoInfo
        videoInfo?.let {
            holder.binding.tvVideoTitle.text = videoInfo.title
            holder.getActivityComponent().imageLoader.loadUrl(videoInfo.title, holder.binding.ivVideo)
        }
    }
}
