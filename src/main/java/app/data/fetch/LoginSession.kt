package app.data.fetch

import com.midalia.core.mvvm.model.data.setting.CoreAuthUserProfileData
import app.error.ApiException
import session.SessionAction
import token.TokenResponseFunction
import app.core3.AppInfo

/**
 * Signs in with either the client credentials grant or the password grant, depending on which
 * callback runs.
 */
class LoginSession : BaseAuthViewModel() {

    @JvmField
    var facebookAccessToken: String? = null

    /**
     * Must be set before onCancelled runs. The !! there throws NullPointerException while the
     * request is being built.
     */
    @JvmField
    var username: String? = null

    /**
     * Must be set before onCancelled runs, for the same reason as username.
     */
    @JvmField
    var password: String? = null

    @JvmField
    var facebookName: String? = null

    @JvmField
    var email: String? = null

    /**
     * onRetry sets forceReload to true and uses client credentials. onCancelled sets it to false
     * and uses username and password.
     */
    init {
        // Signs in with the client credentials grant.
        this.onRetry = {
            forceReload = true
            disposable = hf.u37f.Ԩ(
                    ze.u52c(
                            authRepository.service
                                    .signInWithCredentials(coreConstant.endpoint, getDefaultRequestParams(null), ClientCredentialsParams(this@LoginSession))
                                    .ԯ(TokenResponseFunction(this@LoginSession, 1))
                                    .ԯ(TextFetchFunction(this@LoginSession, 0))
                                    .ޅ(mf.u37f.Ԩ)
                                    .އ(mf.u37f.Ԩ)
                                    .ށ(qe.u528.Ϳ()),
                            SessionAction(this@LoginSession, 2)),
                    { e: Throwable ->
                        AppInfo.getClassName(this@LoginSession)
                        AppInfo.toJsonOrNull(e)
                        // Failures from any step of the chain arrive here, wrapped as ApiException
                        // before they are handled.
                        handleResponse(ApiException.factory.create(e), true)
                    },
                    { response: CoreAuthUserProfileData -> applyUserProfile(response.data) })
        }

        // Signs in with the password grant.
        this.onCancelled = {
            forceReload = false

            disposable = hf.u37f.Ԩ(
                    ze.u52c(
                            authRepository.service
                                    .signInWithCredentials(coreConstant.endpoint, getDefaultRequestParams(null), PasswordGrantParams(this@LoginSession, username!!, password!!))
                                    .ԯ(TokenFunction(this@LoginSession, 0))
                                    .ޅ(mf.u37f.Ԩ)
                                    .އ(mf.u37f.Ԩ)
                                    .ށ(qe.u528.Ϳ()),
                            e5.u78c(this@LoginSession, 3)),
                    { e: Throwable -> handleResponse(ApiException.factory.create(e), true) },
                    { response: CoreAuthUserProfileData -> applyUserProfile(response.data) })
        }
    }
}
