package app.actions

import app.notify.CoreKit

/**
 * Receives the access-token errors that ApiErrorHandler reports for codes 4001 and 4002. The user
 * is already signed out at that point, and the sign-out posts ModeEvent(false) to the screens, so
 * nothing more is done here.
 */
object UnauthorizedHandler : (CoreKit.AccessTokenError) -> Unit {
    override fun invoke(error: CoreKit.AccessTokenError) {
    }
}
