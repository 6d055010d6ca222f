/*
 * Keeps two lazily created view models, each paired with a publish subject. Each model's start,
 * success and error callbacks pass an emission to its own subject through CommonUtils. The
 * PageViewModel feeds course response data into cplSubject; the EnrollViewModel feeds
 * captionSubject and emits a null value on success. The models, and any subject first touched by a
 * callback, are created on first access; the two getters return the models themselves.
 */
package app.cpl

import app.core.CoreKitAccessor
import mapper.CefrMapper
import app.core.EmptyCoreKitModule
import app.emit.Emit as CommonUtils
import course.model.CourseResponse as CoreCplData
import app.enroll.EnrollViewModel
import app.enroll.PageViewModel
import state.ViewState
import subjects.PublishSubject

class CplHolder : CefrMapper() {

    /**
     * The callbacks read the lazy cplSubject, so the first callback creates the subject if no
     * caller has read it yet.
     */
    private val cplPresenter: PageViewModel
            by lazy {
                PageViewModel().apply {
                    onStart = {
                        CommonUtils.emitComplete(cplSubject)
                    }

                    onSuccess = { data ->
                        CommonUtils.emitValue(cplSubject, data)
                    }

                    onError = { errorCode, errorMessage ->
                        CommonUtils.emitError(cplSubject, errorCode, errorMessage)
                    }
                }
            }

    private val captionPresenter: EnrollViewModel
            by lazy {
                EnrollViewModel().apply {
                    onStart = {
                        CommonUtils.emitComplete(captionSubject)
                    }

                    // The success payload is dropped; subscribers of captionSubject get a null
                    // value.
                    onSuccess = {
                        CommonUtils.emitValue(captionSubject, null)
                    }

                    onError = { errorCode, errorMessage ->
                        CommonUtils.emitError(captionSubject, errorCode, errorMessage)
                    }
                }
            }

    val cplSubject: PublishSubject<ViewState<CoreCplData>> by lazy {
        PublishSubject<ViewState<CoreCplData>>()
    }

    val captionSubject: PublishSubject<ViewState<*>> by lazy {
        PublishSubject<ViewState<*>>()
    }

    /** The course list request (EnrollFlow) and the enrolment (EnrollAction). */
    val pageCacheConfig: PageViewModel
        get() = cplPresenter

    val itemCacheConfig: EnrollViewModel
        get() = captionPresenter
}
