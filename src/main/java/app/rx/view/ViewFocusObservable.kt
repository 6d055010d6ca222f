/*
 * Emits a view's focus state. Through InitialValueObservable, each subscriber first gets
 * hasFocus() and then every later focus change. Subscribing replaces the view's focus listener and
 * disposing sets it to null, so a newer subscription takes over from an older one.
 */
package app.rx.view

import android.view.View
import com.jakewharton.rxbinding4.InitialValueObservable
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

class ViewFocusObservable(@JvmField val view: View) : InitialValueObservable<Boolean>() {

    override fun subscribeListener(observer: Observer<in Boolean>) {
        val listener = FocusChangeListener(view, observer)
        observer.onSubscribe(listener)
        view.onFocusChangeListener = listener
    }

    /**
     * initialValue reads the view's focus at call time.
     */
    override val initialValue: Boolean
        get() = view.hasFocus()

    class FocusChangeListener(@JvmField val view: View, @JvmField val observer: Observer<in Boolean>) : MainThreadDisposable(),
        View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Focus callbacks that arrive after disposal are dropped.
            if (!isDisposed) {
                observer.onNext(hasFocus)
            }
        }

        override fun onDispose() {
            view.onFocusChangeListener = null
        }
    }
}
