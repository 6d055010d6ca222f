/*
 * Under the manager's lock, sends a new token to each registered processor still alive, then drops
 * every registration and clears the refreshing flag.
 */
package app.flow2

import io.reactivex.rxjava3.core.Flowable as ApiCall

internal class ClearProcessorsTask(private val manager: AuthManager, private val newToken: String) : () -> Unit {
    override fun invoke() {
        synchronized(manager.lock) {
            if (manager.authPublishProcessors.isNotEmpty()) {
                ApiCall.fromIterable(manager.authPublishProcessors)
                    .subscribe { strResultProcessorWeakReference ->
                        strResultProcessorWeakReference.get()?.onNext(newToken)
                    }

                for (i in manager.authPublishProcessors.indices.reversed()) {
                    manager.authPublishProcessors.remove(manager.authPublishProcessors[i])
                }
                // Reached only when the list held entries; an empty list leaves the flag
                // unchanged.
                manager.refreshing.set(false)
            }
        }
    }
}
