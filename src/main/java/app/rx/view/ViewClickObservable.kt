package app.rx.view

import android.view.View
import com.jakewharton.rxbinding4.internal.checkMainThread
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class ViewClickObservable(@JvmField val view: View) :
    Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // When checkMainThread rejects the observer, no click listener is attached.
        if (!checkMainThread(observer)) {
            return
        }
        val listener = ClickListener(view, observer)
        // Disposal runs onDispose, which sets the view's click listener to null; any earlier listener is
        // not restored.
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    class ClickListener(@JvmField val view: View, @JvmField val observer: Observer<in Unit>) :
        MainThreadDisposable(),
        View.OnClickListener {
        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
