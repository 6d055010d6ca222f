/*
 * Forwards each error from the profile request to the view model's handleThrowable.
 */
package app.profile2

import app.core3.AppInfo

class ProfileErrorHandler(private val owner: ProfileViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        AppInfo.getClassName(owner)
        AppInfo.toJsonOrNull(error)
        owner.handleThrowable(error)
    }
}
