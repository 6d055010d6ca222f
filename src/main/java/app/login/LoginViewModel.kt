/*
 * Exposes one login state stream and three lazily built login controllers whose callbacks all feed
 * that stream. Each controller turns its load result into a CoreLoginInfoData value, its start or
 * dismiss into a completion, and its error codes into errors, mapping some codes to localized
 * messages first. The stream is built lazily as well, and each callback reads it through
 * loginLiveData only when it fires. So the controllers and the stream can be reached in any order
 * and still share one instance.
 */
package app.login

import mapper.CefrMapper
import app.core3.LocaleUtils
import app.data.fetch.FacebookLoginViewModel
import app.data.fetch.GoogleLoginViewModel
import app.data.fetch.LoginSession
import app.emit.emitComplete
import app.emit.emitError
import app.emit.emitValue
import subjects.PublishSubject as StateStream
import state.ViewState
import com.midalia.core.mvvm.model.data.login.CoreLoginInfoData
import org.garratra.dict.R

class LoginViewModel : CefrMapper() {
    /**
     * Maps the known server error codes to messages from the current language resources. Any other
     * code keeps the message the session supplied, which may be null.
     */
    private val loginControllerLazy by lazy {
        LoginSession().apply {
            // A dismiss is reported as completion on the shared stream rather than as a value.
            onDismiss = { emitComplete(loginLiveData) }
            onLoadFinished = { isCompleted: Boolean, hasFBToken: Boolean ->
                emitValue(loginLiveData, CoreLoginInfoData(isCompleted, hasFBToken))
            }
            onError = { code: Int, msg: String? ->
                when (code) {
                    400 -> emitError(
                            loginLiveData,
                            code,
                            LocaleUtils.getLanguageResources()
                                    .getString(R.string.core_login_error_account_or_password_incorrect)
                    )
                    40004 -> emitError(
                            loginLiveData,
                            code,
                            LocaleUtils.getLanguageResources().getString(R.string.core_login_error_blocked_email)
                    )
                    40901 -> emitError(
                            loginLiveData,
                            code,
                            LocaleUtils.getLanguageResources().getString(R.string.core_login_error_duplicate_email)
                    )
                    else -> emitError(loginLiveData, code, msg)
                }
            }
        }
    }

    /**
     * The FacebookLoginViewModel built here is what facebookController returns. It forwards every
     * error code and message unchanged.
     */
    private val emailLoginControllerLazy by lazy {
        FacebookLoginViewModel().apply {
            onStart = { emitComplete(loginLiveData) }
            onLoadFinished = { isCompleted: Boolean, hasFBToken: Boolean ->
                emitValue(loginLiveData, CoreLoginInfoData(isCompleted, hasFBToken))
            }
            onError = { code: Int, content: String? -> emitError(loginLiveData, code, content) }
        }
    }

    /**
     * Code 12501 becomes a cancel message with code -1, so observers can tell it apart from real
     * failures. Every other code passes through unchanged.
     */
    private val thirdPartyLoginControllerLazy by lazy {
        GoogleLoginViewModel().apply {
            onStart = { emitComplete(loginLiveData) }
            onLoadFinished = { isCompleted: Boolean, hasFBToken: Boolean ->
                emitValue(loginLiveData, CoreLoginInfoData(isCompleted, hasFBToken))
            }
            onError = { code, content ->
                when (code) {
                    // sign-in cancelled by the user
                    12501 -> emitError(
                            loginLiveData, -1, LocaleUtils.getLanguageResources()
                            .getString(R.string.core_login_cancel)
                    )
                    else -> emitError(loginLiveData, code, content)
                }
            }
        }
    }

    /**
     * Subscribers read login progress from this single stream. The completions, values and errors
     * of all three controllers land here.
     */
    private val liveDataLazy by lazy { StateStream<ViewState<CoreLoginInfoData>>() }

    val loginController: LoginSession
        get() = loginControllerLazy

    val loginLiveData: StateStream<ViewState<CoreLoginInfoData>>
        get() = liveDataLazy

    val facebookController: FacebookLoginViewModel
        get() = emailLoginControllerLazy

    val googleController: GoogleLoginViewModel
        get() = thirdPartyLoginControllerLazy

    /**
     * Public mutable field with no use inside this class; it starts at 1.
     */
    var state = 1
}
