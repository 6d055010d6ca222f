/*
 * Wires two ProfileViewModel saves and a FeedbackViewModel request so that their start, success
 * and error callbacks push view states into three separate PublishSubject lists. Each of these is
 * built lazily, so nothing is created until it is read. Reading modeRequest reads
 * secondController, which builds and wires it. Each list subject appears on its first access, from
 * a subscriber or a callback. Success states carry null, so subscribers learn only that a stage
 * happened.
 */
package app.profile

import app.base.RequestController
import app.data.AppContainer
import app.profile2.LocaleUpdater
import app.profile2.ProfileViewModel
import app.report.CommonUtils
import subjects.PublishSubject
import state.ViewState
import viewmodel3.FeedbackViewModel

class MultiListViewModel : AppContainer() {

    private val service = lazy {
        val updater = LocaleUpdater()

        return@lazy updater
    }

    // Each controller reports into its own list; results carry no payload
    private val thirdController = lazy {
        val request: RequestController<*> = FeedbackViewModel()

        request.onStart = {
            CommonUtils.emitComplete(thirdList)
        }

        request.onSuccess = {
            CommonUtils.emitValue(thirdList, null)
        }

        request.onError = { code, msg ->
            CommonUtils.emitError(thirdList, code, msg)
        }

        return@lazy request
    }

    /** The dictionary-mode save whose states reach secondList. */
    val modeRequest: ProfileViewModel
        get() = secondController.value as ProfileViewModel

    /**
     * The cast in modeRequest holds because this block always builds a ProfileViewModel.
     */
    private val secondController = lazy {
        val request: RequestController<*> = ProfileViewModel()

        request.onStart = {
            CommonUtils.emitComplete(secondList)
        }

        request.onSuccess = {
            CommonUtils.emitValue(secondList, null)
        }

        request.onError = { code, msg ->
            CommonUtils.emitError(secondList, code, msg)
        }

        return@lazy request
    }

    /**
     * Same wiring as secondController but into firstList, so the two ProfileViewModel instances
     * report separately.
     */
    private val firstController = lazy {
        val request: RequestController<*> = ProfileViewModel()

        request.onStart = {
            CommonUtils.emitComplete(firstList)
        }

        request.onSuccess = {
            CommonUtils.emitValue(firstList, null)
        }

        request.onError = { code, msg ->
            CommonUtils.emitError(firstList, code, msg)
        }

        return@lazy request
    }

    val thirdList by lazy {
        return@lazy PublishSubject<ViewState<*>>()
    }

    val firstList by lazy {
        return@lazy PublishSubject<ViewState<*>>()
    }

    val secondList by lazy {
        return@lazy PublishSubject<ViewState<*>>()
    }
}
