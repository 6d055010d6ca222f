/*
 * Lazily builds an app.video.VideoViewModel whose start, success and error callbacks forward into
 * a lazily created PublishSubject of ViewState, exposed through getSubjectStore. The callbacks are
 * wired only when videoApi.value is first read.
 */
package app.video2

import mapper.CefrMapper
import app.emit.Emit as CommonUtils
import state.ViewState
import subjects.PublishSubject
import com.midalia.core.mvvm.model.data.video.CoreVideoData

class VideoViewModel : CefrMapper() {

    val videoApi = lazy {
        app.video.VideoViewModel().also {
            it.onStart = {
                CommonUtils.emitComplete(getSubjectStore)
            }

            // A null video throws here instead of emitting.
            it.onSuccess = { video ->
                CommonUtils.emitValue(getSubjectStore, video!!)
            }

            it.onError = { code, message ->
                CommonUtils.emitError(getSubjectStore, code, message)
            }
        }
    }

    private val subjectStore = lazy {
        PublishSubject<ViewState<CoreVideoData.Data>>()
    }

    val getSubjectStore
        get() = subjectStore.value
}
