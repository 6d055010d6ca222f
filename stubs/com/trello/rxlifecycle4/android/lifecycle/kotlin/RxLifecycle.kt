/*
 * Stand-in for RxLifecycle 4's Kotlin extensions bindUntilEvent and bindToLifecycle
 * (com.trello.rxlifecycle4:rxlifecycle-android-lifecycle-kotlin, not served): the stream completes
 * when the owner's lifecycle reaches the given event.
 */
package com.trello.rxlifecycle4.android.lifecycle.kotlin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

fun <T : Any> Observable<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Observable<T> =
    takeUntil(Observable.create<Lifecycle.Event> { emitter ->
        val observer = LifecycleEventObserver { _, current -> if (current == event) emitter.onNext(current) }
        owner.lifecycle.addObserver(observer)
        emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
    })

/** Completes at the event that closes the owner's current state: resumed at pause, started at stop, else at destroy. */
fun <T : Any> Observable<T>.bindToLifecycle(owner: LifecycleOwner): Observable<T> =
    bindUntilEvent(owner, when (owner.lifecycle.currentState) {
        Lifecycle.State.RESUMED -> Lifecycle.Event.ON_PAUSE
        Lifecycle.State.STARTED -> Lifecycle.Event.ON_STOP
        else -> Lifecycle.Event.ON_DESTROY
    })
