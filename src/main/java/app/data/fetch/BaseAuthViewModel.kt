/*
 * Base view model that loads auth data and applies a fetched user profile. requestAuthData runs
 * the view model's flowable on the IO scheduler and delivers results on the main thread to
 * LoadResultHandler and errors to LoadErrorHandler. applyUserProfile stores a profile in
 * coreUserInfo, posts bus events when language or dictionary mode changed, and then calls
 * onLoadFinished. If any step throws, it signs the user out and calls onFailure. The callback
 * fields and loadType are shared with the handler classes, which read them to decide what to
 * invoke.
 */
package app.data.fetch

import app.base.RequestController
import app.browser.WrappedCallback
import app.bus.BusRegistrar
import app.injection2.CoreApiHolder
import app.network.api2.AuthApi
import com.midalia.core.module.constants.CoreConstant
import app.bus.NetworkStateEvent
import app.bus.PowerStateEvent
import app.core3.AppInfo
import app.env.EnvironmentResolver
import app.error.Strings
import app.error.ErrorReporter
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import app.stream.StreamType
import com.midalia.core.mvvm.model.data.auth.CoreAuthData
import com.midalia.core.mvvm.model.data.setting.CoreAuthUserProfileData
import text.StringUtils

abstract class BaseAuthViewModel : RequestController<CoreAuthData>() {

    /**
     * Passed to coreUserInfo.login and as the first argument of onLoadFinished.
     */
    var forceReload: Boolean = false
    /**
     * Named through StreamType.typeName for login and error reports; LoadResultHandler resolves it
     * to choose which callback to run.
     */
    var loadType: Int = 1
    var onCancelled: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var onLoadFinished: ((Boolean, Boolean) -> Unit)? = null
    var onRetry: (() -> Unit)? = null
    var onSkip: (() -> Unit)? = null

    // Client secret of the current environment, read from the native constants.
    val clientSecret: String
        get() {
            // Resolved values 0, 1 and 2 each read a different coreConstant value with its
            // context; 3 returns an empty string and any other value throws
            // NoWhenBranchMatchedException.
            val environment = EnvironmentResolver.resolve(application.environment)
            return if (environment != 0) {
                if (environment != 1) {
                    if (environment != 2) {
                        if (environment != 3) {
                            throw NoWhenBranchMatchedException()
                        }
                        ""
                    } else {
                        val constant = coreConstant
                        constant.vfe2e42aa555a531d(constant.context)
                    }
                } else {
                    val constant = coreConstant
                    constant.ve3053e9cfc39b7f1(constant.context)
                }
            } else {
                val constant = coreConstant
                constant.va37e98fb4c6d0f0a(constant.context)
            }
        }

    // Client id of the current environment.
    val languageCode: String
        get() {
            // Same branching as clientSecret but with fixed strings; AuthParams sends this value
            // as client_id.
            val environment = EnvironmentResolver.resolve(application.environment)
            return if (environment != 0) {
                if (environment != 1) {
                    if (environment != 2) {
                        if (environment != 3) {
                            throw NoWhenBranchMatchedException()
                        }
                        ""
                    } else {
                        "9"
                    }
                } else {
                    "12"
                }
            } else {
                "3"
            }
        }

    fun getDefaultRequestParams(s: String?) = buildParams(s)

    /** The auth center under the name the sign-in token steps (WordFunction) call. */
    fun getAuthManager(): app.flow2.AuthManager = getCoreAuthCenter()

    /**
     * Starts from the auth center's headers for s; when the default dictionary mode is exactly
     * "zhCN", the language entry is overwritten with "zhTW", otherwise whatever buildHeaders set
     * is kept.
     */
    fun buildParams(s: String?): HashMap<String, String> {
        val params = coreAuthCenter.buildHeaders(s)
        if (StringUtils.isEqual(coreUserInfo.defaultDictionaryMode, "zhCN")) {
            params["language"] = "zhTW"
        }
        return params
    }

    fun requestAuthData() {
        cancelRequest()
        request(true) {
            val single = this@BaseAuthViewModel.asFlowable()
                .subscribeOn(RxSchedulers.io())
                .unsubscribeOn(RxSchedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
            single.doOnSubscribe(WrappedCallback(this@BaseAuthViewModel, 4)).subscribeBy(onError = LoadErrorHandler(this@BaseAuthViewModel), onNext = LoadResultHandler(this@BaseAuthViewModel))
        }
    }

    fun applyUserProfile(userProfile: CoreAuthUserProfileData.Data) {
        var error: String
        try {
            resetState()
            // Both flags are taken before login, so they compare the profile with what
            // coreUserInfo held before this call; e.g. stored "enUS" and profile "deDE" makes
            // isUpdateLanguage true.
            val isUpdateLanguage = coreUserInfo.language2 != userProfile.language
            val isUpdateVoice = coreUserInfo.dictionaryMode != userProfile.dictionaryMode
            // A null language or dictionary mode in the profile is stored as "enUS".
            coreUserInfo.login(
                userProfile.avatarUrl,
                userProfile.id,
                userProfile.name,
                userProfile.language ?: "enUS",
                userProfile.dictionaryMode ?: "enUS",
                userProfile.email,
                userProfile.birthday,
                userProfile.gender,
                forceReload,
                StreamType.typeName(loadType)
            )
            if (isUpdateLanguage) {
                BusRegistrar.post(PowerStateEvent())
            }
            if (isUpdateVoice) {
                BusRegistrar.post(NetworkStateEvent())
            }
            onLoadFinished?.invoke(forceReload, isUpdateLanguage)
        } catch (e: Exception) {
            // Any exception from reset, login, event posting or the callback lands here; the
            // report text holds the load type name, the profile as JSON and the exception message,
            // separated by newlines.
            error = StringBuilder()
                .append("LoadType:")
                .append(StreamType.typeName(loadType))
                .append("\n")
                .toString()
            error = error + "authProfile:" + AppInfo.toJsonOrNull(userProfile) + "\n" + "exception:" + e.message
            // The user is signed out before reporting, and the view model is then failed with code
            // -1 and its message.
            coreUserInfo.signOut()
            ErrorReporter.instance().report(RuntimeException(error))
            onFailure(-1, Strings.getErrorMessage(-1))
        }
    }
}

/** The auth API the sign-in chains call, reached as authRepository.service. */
val BaseAuthViewModel.authRepository: CoreApiHolder
    get() = getCoreDownloadCenter()

val CoreApiHolder.service: AuthApi
    get() = coreAuthApi

/** The token endpoint the sign-in requests post to. */
val CoreConstant.endpoint: String
    get() = authUrl
