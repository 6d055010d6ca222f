/*
 * Routes errors from the auth data stream to the view model's handleThrowable.
 */
package app.data.fetch

import kotlin.jvm.internal.Lambda

internal class LoadErrorHandler(val model: BaseAuthViewModel) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        model.handleThrowable(e)
    }
}
