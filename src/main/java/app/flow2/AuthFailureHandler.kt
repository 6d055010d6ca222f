package app.flow2

import app.error.ApiException
import app.error.ErrorReporter

/**
 * Handles a failed token request: reports unexpected errors, notifies the registered
 * processors and resets the refreshing flag.
 * For 4001 or 4002 the in-memory tokens are cleared and the error is also pushed to the auth result stream.
 *
 * @property manager the [AuthManager]
 * @constructor Creates a failure handler.
 */
internal class AuthFailureHandler(private val manager: AuthManager) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        with(manager) {
            try {
                // Any throwable is wrapped, so the code and title can be read the same way for
                // every failure.
                val authFailException = ApiException.factory.wrap(throwable)
                val errorResponse = authFailException.errorInfo
                val errorCode = errorResponse.code
                val errorMessage = errorResponse.title

                // For these codes every step, including the flag reset, happens here, and the
                // method returns early so the shared notify and reset below do not run twice.
                // Offering the error lets AuthSuccessHandler also clear the persisted tokens.
                if (errorCode == 4001 || errorCode == 4002) {
                    val errorMessages = "auth callOnFailed access token not found\n" +
                        "errorCode:" + errorCode + "\n" +
                        "errorMessage:" + errorMessage
                    ErrorReporter.getInstance().report(RuntimeException(errorMessages))
                    clearTokens(true, false)
                    notifyError(authFailException)
                    refreshing.set(false)
                    authResultProcessor.offer(authFailException)
                    return
                } else if (errorCode in 500..599) {
                    val errorMessages = "auth callOnFailed 5XX\n" +
                        "errorCode:" + errorCode + "\n" +
                        "errorMessage:" + errorMessage
                    ErrorReporter.getInstance().report(RuntimeException(errorMessages))
                }

                notifyError(authFailException)
            } catch (e: Exception) {
                notifyError(ApiException.factory.wrap(e))
            }
            refreshing.set(false)
        }
    }
}
