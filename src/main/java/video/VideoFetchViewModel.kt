package video

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.emit.Emit as CommonUtils
import app.video2.VideoViewModel
import com.midalia.core.mvvm.model.data.video.CoreVideoData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import state.ViewState

/**
 * The fetch-video dialog's view model: [videoViewModel] requests a video, and [stateLiveData]
 * carries its states to the dialog.
 */
class VideoFetchViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    val videoViewModel = VideoViewModel()

    val stateLiveData: LiveData<ViewState<CoreVideoData.Data>> =
        CommonUtils.toLiveData(videoViewModel.getSubjectStore, disposables)

    override fun onCleared() {
        disposables.clear()
    }
}
