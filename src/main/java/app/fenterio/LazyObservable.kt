package app.fenterio

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/*
 * An observable that runs prepareSubscription for every subscriber and then
 * emits the result of computeValue to it.
 *
 * DirectObservable shares the same preparation but emits nothing.
 */

abstract class LazyObservable<T: Any>: Observable<T>() {


    /**
     * Preparation always runs before computeValue, so the emitted value can rely on whatever
     * prepareSubscription set up for this observer.
     */
    final override fun subscribeActual(observer: Observer<in T>) {
        prepareSubscription(observer) // a chance to prepare any shared services before subscribing
        observer.onNext(computeValue())
    }

    inner class DirectObservable(): Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            // this acts as a pass-thru because there is no value
            prepareSubscription(observer);
        }
    }

    abstract fun computeValue(): T

    abstract fun prepareSubscription(observer: Observer<in T>)

}
