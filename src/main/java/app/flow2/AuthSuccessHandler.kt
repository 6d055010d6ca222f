package app.flow2

import app.error.ApiException

/**
 * Handles an auth error delivered by the auth result stream: clears the persisted tokens
 * and forwards the error to [AuthManager.resultCallback].
 *
 * @property manager the [AuthManager]
 * @constructor Creates a success handler.
 */
internal class AuthSuccessHandler(private val manager: AuthManager) : (ApiException) -> Unit {

    /**
     * Both places that offer to authResultProcessor clear the in-memory tokens first, so only the
     * persisted tokens are cleared here.
     */
    override fun invoke(apiError: ApiException) {
        manager.clearTokens(false, true)
        manager.resultCallback?.invoke(apiError)
    }
}
