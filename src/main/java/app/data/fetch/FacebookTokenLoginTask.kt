/*
 * Exchanges a Facebook access token for the app's own sign-in each time it is invoked. The token
 * goes to signInWithCredentials with the "facebook" provider, and FetchFunction is chained on the
 * result. Network work runs on the io scheduler and results arrive on the main thread. A received
 * profile goes to applyUserProfile. On an error, removeToken drops the token before handleError
 * runs.
 */
package app.data.fetch

import com.midalia.core.mvvm.model.data.setting.CoreAuthUserProfileData
import app.browser.WrappedCallback
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap
import app.presenter.handleError

class FacebookTokenLoginTask(@JvmField val viewModel: FacebookLoginViewModel, @JvmField val facebookAccessToken: String) : () -> Any {

    /**
     * Each call starts a new request and returns the Disposable from subscribeBy, typed as Any.
     */
    override fun invoke(): Any {
        return viewModel.authRepository.service
                                .signInWithCredentials(viewModel.coreConstant.endpoint, viewModel.getRequestParams(null), AuthParams(viewModel, "facebook", facebookAccessToken))
                                .flatMap(FetchFunction(viewModel, 0))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(WrappedCallback(viewModel, 4)).subscribeBy(onError = { e: Throwable ->
                    viewModel.coreAnalyticsCenter.removeToken(facebookAccessToken)
                    viewModel.handleError(e)
                }, onNext = { response: CoreAuthUserProfileData ->
                    viewModel.applyUserProfile(response.data)
                })
    }
}
