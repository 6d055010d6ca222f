package app.api

import app.core.CoreKitAccessor
import app.rx.flatMap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Starts a book request: any pending one is cancelled (onStart fires), [call] turns the access
 * token into the request, and its answer goes to onResult, its failure to handleThrowable.
 */
internal fun CoreKitAccessor.send(call: Function<*, *>) {
    cancelRequest()
    request(true) { subscribeTo(apiCall().flatMap(call)) }
}

internal fun CoreKitAccessor.subscribeTo(flowable: Flowable<*>): Disposable =
    flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onResult(it) }, { handleThrowable(it) })
