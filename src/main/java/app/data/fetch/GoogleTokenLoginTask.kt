/*
 * Exchanges a Google token for the app's own sign-in each time it is invoked. The token goes to
 * signInWithCredentials with the "google" provider, and WordFunction is chained on the result.
 * Network work runs on the io scheduler and results arrive on the main thread. A received profile
 * goes to applyUserProfile.
 */
package app.data.fetch

import com.midalia.core.mvvm.model.data.setting.CoreAuthUserProfileData
import app.browser.WrappedCallback
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap
import app.presenter.handleError

class GoogleTokenLoginTask(
        @JvmField val viewModel: GoogleLoginViewModel,
        @JvmField val googleAccessToken: String) : () -> Any {

    /**
     * Each call starts a new request; the Disposable from subscribeBy is returned as Any, and
     * nothing here keeps it.
     */
    override fun invoke(): Any {
        return viewModel.authRepository.service
                                .signInWithCredentials(viewModel.coreConstant.endpoint, viewModel.getRequestParams(null), AuthParams(viewModel, "google", googleAccessToken))
                                .flatMap(WordFunction(viewModel, 0))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(WrappedCallback(viewModel, 4)).subscribeBy(onError = { throwable: Throwable ->
                    viewModel.coreAnalyticsCenter.clearDataStore(googleAccessToken)
                    // On failure the token goes to clearDataStore and the client signs out if one
                    // exists, before the error is handled.
                    viewModel.signInClient?.signOut()
                    viewModel.handleError(throwable)
                }, onNext = { response: CoreAuthUserProfileData ->
                    viewModel.applyUserProfile(response.data)
                })
    }
}
