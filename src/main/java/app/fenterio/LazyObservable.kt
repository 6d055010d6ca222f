package app.fenterio

import re.u52e
import re.u780

/*
 * An observable that runs prepareSubscription for every subscriber and then
 * emits the result of computeValue to it.
 *
 * DirectObservable shares the same preparation but emits nothing.
 */

abstract class LazyObservable<T: Any>: u52e<T>() {


    /**
     * Preparation always runs before computeValue, so the emitted value can rely on whatever
     * prepareSubscription set up for this observer.
     */
    final override fun ށ(observer: u780<in T>) {
        prepareSubscription(observer) // a chance to prepare any shared services before subscribing
        observer.ԭ(computeValue())
    }

    inner class DirectObservable(): u52e<T>() {
        override fun ށ(observer: u780<in T>) {
            // this acts as a pass-thru because there is no value
            prepareSubscription(observer);
        }
    }

    abstract fun computeValue(): T

    abstract fun prepareSubscription(observer: u780<in T>)

}
