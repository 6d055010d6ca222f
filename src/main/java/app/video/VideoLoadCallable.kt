package app.video

import app.history.ApiSyncCallable
import app.bus.TaggedConsumer

/**
 * Loads the video data and hands the result or the error to [videoViewModel].
 */
class VideoLoadCallable(private val videoViewModel: VideoViewModel, private val videoId: Int?, private val captionDetailId: Int?) : () -> Any {
    /**
     * Errors go to handleThrowable, and a success passes its data to onResult. The same scheduler
     * is handed to both ޅ and އ.
     */
    override fun invoke(): Any {
        val scheduler = mf.u37f.Ԩ
        return hf.u37f.Ԩ(
            ze.u52c(
                videoViewModel.asFlowable()
                    .ԯ(CaptionLoadAction(videoViewModel, videoId, captionDetailId))
                    .ԯ(ApiSyncCallable(videoViewModel, 1))
                    .ޅ(scheduler)
                    .އ(scheduler)
                    .ށ(qe.u528.Ϳ()),
                TaggedConsumer(videoViewModel, 3)
            ),
            { videoViewModel.handleThrowable(it) },
            { videoViewModel.onResult(it.data) }
        )
    }
}
