package app.base.result

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Hands each accepted value, such as a selected tab's index, to its current subscribers; it never
 * completes or fails.
 */
class TabIndexRelay<T : Any> : Observable<T>(), Consumer<T> {
    private val subject = PublishSubject.create<T>()

    override fun accept(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
