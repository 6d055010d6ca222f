/*
 * Reacts to an ApiException: reports it to analytics, signs the user out, and may pass a token
 * error to CoreKit.unauthorizedHandler.
 */
package app.notify

import app.error.ApiException

@Suppress("ClassName")
class ApiErrorHandler(private val kit: CoreKit) : (ApiException) -> Unit {

    override fun invoke(retrofitThrowable: ApiException) {
        kit.coreAnalyticsCenter.broadcastUser(retrofitThrowable)
        kit.coreUserInfo.signOut()
        // Any other code, or a null errorInfo, calls no handler, but the sign-out has already run.
        when (retrofitThrowable.errorInfo?.code) {
            4001 -> CoreKit.unauthorizedHandler?.invoke(CoreKit.AccessTokenError.InvalidAccessToken)
            4002 -> CoreKit.unauthorizedHandler?.invoke(CoreKit.AccessTokenError.TokenNotFound)
        }
    }
}
