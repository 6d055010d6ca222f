package app.holder

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the holders that keep stores; their subscriptions are owned by [lifecycleOwner].
 * The Application's component injects them.
 */
abstract class BaseHolder {
    val lifecycleOwner = CompositeDisposable()
}
