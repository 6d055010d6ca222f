package app.rx

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

/**
 * The tree's callback classes implement RxJava's Function raw, one class for several lambdas, so
 * Kotlin cannot infer flatMap's result from them; this overload hands such a function to flatMap.
 * The result is typed Flowable<Nothing>, so the callbacks downstream keep the parameter types
 * they declare.
 */
fun <T : Any> Flowable<T>.flatMap(mapper: Function<*, *>): Flowable<Nothing> =
    flatMap { @Suppress("UNCHECKED_CAST") (mapper as Function<T, Publisher<Nothing>>).apply(it) }
