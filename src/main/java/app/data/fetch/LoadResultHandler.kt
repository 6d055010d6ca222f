/*
 * Handles each value emitted by the auth data stream. State is reset first. If the network is
 * available, the resolved loadType picks one callback (1 onCancelled, 2 onRetry, 3 onSkip, 4
 * onDismiss), and any other value runs none. Offline, the user is signed out and the view model
 * fails with code -2.
 */
package app.data.fetch

import app.error.Strings
import app.core3.AppInfo
import app.env.EnvironmentResolver
import kotlin.jvm.internal.Lambda

internal class LoadResultHandler(val model: BaseAuthViewModel) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(s: String) {
        model.resetState()
        if (AppInfo.isNetworkAvailable()) {
            // Runs the callback registered for the current load type.
            when (EnvironmentResolver.resolve(model.loadType)) {
                1 -> {
                    model.onCancelled?.invoke()
                }
                2 -> {
                    model.onRetry?.invoke()
                }
                3 -> {
                    model.onSkip?.invoke()
                }
                4 -> {
                    model.onDismiss?.invoke()
                }
            }
        } else {
            model.coreUserInfo.signOut()
            model.onFailure(-2, Strings.getErrorMessage(-2))
        }
    }
}
