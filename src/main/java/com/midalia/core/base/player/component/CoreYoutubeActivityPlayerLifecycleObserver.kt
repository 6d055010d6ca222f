/*
 * Drives a CoreYoutubeActivityPlayer from its lifecycle using RxJava. Pause releases the player,
 * disposes the progress and seek subscriptions, and sets state to 1. Resume schedules progress
 * from defaultPosition and, after that many milliseconds, seeks to it. The seek subscription is
 * kept in seekDisposable so a later pause or resume can cancel it.
 */
package com.midalia.core.base.player.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoAfterNext as ObservableSubscriber
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.handler.CoreYoutubeActivityPlayer
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper as DisposableUtils

class CoreYoutubeActivityPlayerLifecycleObserver(
    @JvmField val player: CoreYoutubeActivityPlayer
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        player.release()
        player.progressDisposable?.let {
            if (!it.isDisposed) {
                DisposableUtils.dispose(it)
            }
        }
        player.state = 1
        player.seekDisposable?.let {
            if (!it.isDisposed) {
                DisposableUtils.dispose(it)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        player.scheduleProgress(player.defaultPosition)

        // Cancels a seek still pending from an earlier resume, so that two resumes in a row leave
        // only one timer running.
        player.seekDisposable?.let {
            if (!it.isDisposed) {
                DisposableUtils.dispose(it)
            }
        }

        // observeOn delivers the tick on the main thread, where seekTo runs. For example, a
        // defaultPosition of 5000 makes the seek fire about 5000 ms after resume.
        val observable = Observable.timer(
            player.defaultPosition, TimeUnit.MILLISECONDS
        ).subscribeOn(RxSchedulers.io()).observeOn(MainThreadScheduler.mainThread())
        player.seekDisposable = ObservableSubscriber(observable) {
            // toInt cuts defaultPosition to 32 bits before it is widened back to Long.
            player.seekTo(player.defaultPosition.toInt().toLong())
        }.subscribe() as LambdaObserver<*>
    }
}
