/*
 * Fetches a video by video id, caption id or both inside a dialog that cannot be cancelled. After
 * BaseFetchDialog's hooks get the VideoFetchViewModel scoped to the host activity, onReset applies
 * the shared ProgressColors to the background and the progress spinner. Then observeState
 * registers StateObserver, and loadData starts the request. When neither id is set, the dialog
 * just dismisses, without calling onFailure.
 */
package app.dispatch2

import android.graphics.PorterDuff
import androidx.lifecycle.ViewModelProvider
import callback.RequestCallback
import com.midalia.core.databinding.CoreDialogFetchVideoBinding
import com.midalia.core.mvvm.model.data.video.CoreVideoData
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Flowable as ApiCall
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainSchedulers
import app.core3.AppInfo.logTag as trace
import video.VideoFetchViewModel
import app.video.VideoLoadCallable as VideoRequest

class FetchVideoDialog : BaseFetchDialog<CoreDialogFetchVideoBinding>() {

    override fun getWidthMode() = 2

    override fun isFullScreen() = false

    override fun getDimAmount(): Float = 0.2f

    override fun onCreated() {
    }

    /**
     * ProgressColors is a single object shared by every dialog, so colors set once apply to each
     * later FetchVideoDialog; a null field leaves the layout's own look.
     */
    override fun onReset() {
        ProgressColors.backgroundColor?.let {
            viewBinding.container.background = ContextCompat.getDrawable(getCoreActivity(), it)
        }
        ProgressColors.progressColor?.let {
            // MULTIPLY scales the spinner's own colors by the tint, so white parts take the color
            // and transparent parts stay clear.
            viewBinding.progress.indeterminateDrawable.setColorFilter(it, PorterDuff.Mode.MULTIPLY)
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDismiss() {
    }

    init {
        setDismissible(false)
    }

    var videoId: Int? = null
    @JvmField
    var captionId: Int? = null

    lateinit var viewModel: VideoFetchViewModel
    @JvmField
    var onVideoPicked: ((video: CoreVideoData.Data, videoIdToFetch: Int?, playbackSpeed: Float?, autoPlay: Boolean) -> Unit)? = null
    @JvmField
    var onFailure: ((Int, String?) -> Unit)? = null
    var handled = false

    override fun initViewModel() {
        viewModel = ViewModelProvider(
            getHostActivity()!!,
            coreRepository
        )[VideoFetchViewModel::class.java]
    }

    override fun loadData() {
        // The ids are copied to locals so the checks and the request each see one value, even if
        // the properties are reassigned meanwhile.
        val requestedVideoId = videoId
        if (requestedVideoId == null && captionId == null) {
            dismissDialog()
        } else {
            val requestedCaptionId = captionId
            val videoApi = viewModel.videoViewModel.videoApi.value
            videoApi.cancelRequest()
            if (requestedVideoId == null && requestedCaptionId == null) {
                // Nothing to request: hand the -1 result to the callback on the main thread
                trace(videoApi)
                ApiCall.just(-1).observeOn(MainSchedulers.mainThread()).subscribe(RequestCallback(videoApi, 5))
            } else {
                // Either id may be null here; only the case where both are null is ruled out
                // above.
                videoApi.request(true, VideoRequest(videoApi, requestedVideoId, requestedCaptionId))
            }
        }
    }

    override fun observeState() {
        viewModel.stateLiveData.observe(getHostActivity()!!, StateObserver(this, 0))
    }

    companion object {
        /** Read by the state observers as each state arrives; nothing depends on its value. */
        const val INITIAL_STATE = 0
    }
}
