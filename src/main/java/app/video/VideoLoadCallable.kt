package app.video

import app.history.ApiSyncCallable
import com.midalia.core.mvvm.model.data.video.CoreVideoData
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap

/**
 * Loads the video data and hands the result or the error to [videoViewModel].
 */
class VideoLoadCallable(private val videoViewModel: VideoViewModel, private val videoId: Int?, private val captionDetailId: Int?) : () -> Disposable {
    /**
     * Errors go to handleThrowable, and a success passes its data to onResult. The same scheduler
     * is handed to both subscribeOn and unsubscribeOn.
     */
    override fun invoke(): Disposable {
        val scheduler = Schedulers.io()
        return videoViewModel.asFlowable()
                    .flatMap(CaptionLoadAction(videoViewModel, videoId, captionDetailId))
                    .flatMap(ApiSyncCallable(videoViewModel, 1))
                    .subscribeOn(scheduler)
                    .unsubscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { videoViewModel.cancellable = it }.subscribeBy(onError = { videoViewModel.handleThrowable(it) }, onNext = { videoViewModel.onResult((it as CoreVideoData).data) })
    }
}
