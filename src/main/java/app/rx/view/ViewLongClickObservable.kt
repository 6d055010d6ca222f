/*
 * Turns long presses on a view into Unit emissions, and handled decides for each press whether to
 * emit and consume it. Subscribing installs a LongClickListener in place of any earlier one, and
 * disposing sets the view's listener back to null.
 */
package app.rx.view

import android.view.View
import com.jakewharton.rxbinding4.internal.checkMainThread
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class ViewLongClickObservable(@JvmField val view: View, @JvmField val handled: () -> Boolean) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        // Off the main thread, checkMainThread signals an error to the observer and no listener is
        // installed.
        if (!checkMainThread(observer)) {
            return
        }
        val listener = LongClickListener(view, handled, observer)
        observer.onSubscribe(listener)
        view.setOnLongClickListener(listener)
    }

    class LongClickListener(
        @JvmField val view: View,
        @JvmField val handled: () -> Boolean,
        @JvmField val observer: Observer<in Unit>
    )
        : MainThreadDisposable(), View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            if (!isDisposed) {
                try {
                    // Only a true from handled emits and returns true, which consumes the press. A
                    // false, or a disposed listener, returns false.
                    if (handled()) {
                        observer.onNext(Unit)
                        return true
                    }
                } catch (e: Exception) {
                    // An exception from handled() reaches the observer as an error, then dispose runs
                    // and false is returned.
                    observer.onError(e)
                    dispose()
                }
            }
            return false
        }

        override fun onDispose() {
            view.setOnLongClickListener(null)
        }
    }
}
