/*
 * Connects two loader components to two PublishSubject streams of ViewState. Each loader's start,
 * success and error callbacks forward through the emit helpers to its own subject. Both loaders
 * are Lazy values, built with their callbacks on first .value, which the screenComponent and
 * deleteAccountController getters call. The subjects are created on first read.
 */
package viewmodel

import account.DeleteUserAccountData
import app.data.AppContainer
import app.flow.ScreenComponent
import app.promotion2.PromotionsPortalsData
import app.emit.Emit as CommonUtils
import app.account.DeleteAccountViewModel as TextStackComponent
import state.ViewState
import subjects.PublishSubject

class ViewModelStore : AppContainer() {

    /**
     * Start emits complete on contentStateFlow, success emits the data, and error passes on the
     * code and message. The data is asserted non-null, so a null success throws.
     */
    val cardLoader = lazy {
        ScreenComponent().also {
            it.onStart = {
                CommonUtils.emitComplete(contentStateFlow)
            }
            it.onSuccess = { data ->
                CommonUtils.emitValue(contentStateFlow, data!!)
            }
            it.onError = { code, message ->
                CommonUtils.emitError(contentStateFlow, code, message)
            }
        }
    }

    /**
     * Same wiring as cardLoader, but it feeds textStateFlow with DeleteUserAccountData states.
     */
    val textStackLoader = lazy {
        TextStackComponent().also {
            it.onStart = {
                CommonUtils.emitComplete(textStateFlow)
            }
            it.onSuccess = { data ->
                CommonUtils.emitValue(textStateFlow, data!!)
            }
            it.onError = { code, message ->
                CommonUtils.emitError(textStateFlow, code, message)
            }
        }
    }

    /** The loaders under the names the settings tab uses. */
    val screenComponent get() = cardLoader.value
    /**
     * The first access creates the loader, and later accesses return the same instance.
     */
    val deleteAccountController get() = textStackLoader.value

    /**
     * If a loader callback fires before anything has read the subject, the callback creates it and
     * emits with no subscriber attached.
     */
    val contentStateFlow by lazy { PublishSubject<ViewState<PromotionsPortalsData>>() }
    val textStateFlow by lazy { PublishSubject<ViewState<DeleteUserAccountData>>() }
}
