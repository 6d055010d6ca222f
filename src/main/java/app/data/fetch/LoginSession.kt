/*
 * Holds the inputs for the app's own sign-in and wires two flows into the base view model's
 * callbacks. onRetry signs in with the client credentials grant, then runs CompositeAction and
 * TextFetchFunction. onCancelled signs in with the password grant built from username and
 * password, then runs FetchFunction. Both flows do network work on the io scheduler and deliver on
 * the main thread. They pass the profile to applyUserProfile and route errors through ApiException
 * to handleResponse.
 */
package app.data.fetch

import com.midalia.core.mvvm.model.data.setting.CoreAuthUserProfileData
import app.error.ApiException
import app.browser.WrappedCallback
import app.flow2.CompositeAction
import app.core3.AppInfo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap

class LoginSession : BaseAuthViewModel() {

    @JvmField
    var facebookAccessToken: String? = null

    /**
     * username and password must both be set before onCancelled runs, since the password flow
     * reads them with !!.
     */
    @JvmField
    var username: String? = null

    @JvmField
    var password: String? = null

    @JvmField
    var facebookName: String? = null

    @JvmField
    var email: String? = null

    /** The registration's name, gender and birthday (yyyy-MM-dd). */
    @JvmField
    var name: String? = null

    @JvmField
    var gender: String? = null

    @JvmField
    var birthday: String? = null

    /** The API holder, client id (languageCode), headers and referrer store as the register step (CompositeAction kind 1) reads them. */
    fun getApiProvider(): app.injection2.CoreApiHolder = getCoreDownloadCenter()
    /**
     * Returns languageCode, which both grant parameter maps also send as client_id.
     */
    fun getClientId(): String = languageCode
    /**
     * Same map as buildParams(token), under the name the register step calls.
     */
    fun buildHeaders(token: String?): HashMap<String, String> = buildParams(token)
    fun getReferrerInfo(): app.analytics2.ReferrerStore = getCoreAnalyticsParameter()

    /**
     * Each flow stores its new subscription in disposable. forceReload is set to true on the
     * client credentials path and to false on the password path.
     */
    init {
        // Signs in with the client credentials grant.
        this.onRetry = {
            forceReload = true
            disposable = authRepository.service
                                    .signInWithCredentials(coreConstant.endpoint, getDefaultRequestParams(null), ClientCredentialsParams(this@LoginSession))
                                    .flatMap(CompositeAction(this@LoginSession, 1))
                                    .flatMap(TextFetchFunction(this@LoginSession, 0))
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(WrappedCallback(this@LoginSession, 3)).subscribeBy(onError = { e: Throwable ->
                        AppInfo.getClassName(this@LoginSession)
                        AppInfo.toJsonOrNull(e)
                        handleResponse(ApiException.factory.create(e), true)
                    }, onNext = { response: CoreAuthUserProfileData -> applyUserProfile(response.data) })
        }

        // Signs in with the password grant.
        this.onCancelled = {
            forceReload = false

            disposable = authRepository.service
                                    .signInWithCredentials(coreConstant.endpoint, getDefaultRequestParams(null), PasswordGrantParams(this@LoginSession, username!!, password!!))
                                    .flatMap(FetchFunction(this@LoginSession, 0))
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(WrappedCallback(this@LoginSession, 3)).subscribeBy(onError = { e: Throwable -> handleResponse(ApiException.factory.create(e), true) }, onNext = { response: CoreAuthUserProfileData -> applyUserProfile(response.data) })
        }
    }
}
