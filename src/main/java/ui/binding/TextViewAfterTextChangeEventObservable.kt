/*
 * Streams afterTextChanged events from a TextView. computeValue builds an event from the current
 * editableText. Each subscription adds its own TextWatcher, which is removed when that OnceTask
 * listener is disposed.
 */
package ui.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.fenterio.LazyObservable
import io.reactivex.rxjava3.core.Observer
import task.OnceTask

class TextViewAfterTextChangeEventObservable(private val view: TextView) :
    LazyObservable<TextViewAfterTextChangeEvent>() {

    override fun computeValue(): TextViewAfterTextChangeEvent {
        return TextViewAfterTextChangeEvent(view, view.editableText)
    }

    override fun prepareSubscription(observer: Observer<in TextViewAfterTextChangeEvent>) {

        val listener = TextViewAfterTextChangeListener(view, observer)
        // onSubscribe runs before the watcher is added, so the observer holds the disposable
        // before any callback can reach it.
        observer.onSubscribe(listener)
        // addTextChangedListener adds rather than replaces, so several subscribers can watch one
        // view at once.
        view.addTextChangedListener(listener)
    }

    class TextViewAfterTextChangeListener(
        private val view: TextView,
        private val observer: Observer<in TextViewAfterTextChangeEvent>
    ) : OnceTask(), TextWatcher {
        override fun onRun() {
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {
            observer.onNext(TextViewAfterTextChangeEvent(view, s))
        }

        /**
         * The remaining TextWatcher callbacks are required by the interface and do nothing.
         */
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }
}
