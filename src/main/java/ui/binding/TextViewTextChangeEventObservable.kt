/*
 * Streams onTextChanged events from a TextView, carrying start, before and count. computeValue
 * returns the current text with all three numbers set to 0. Each subscription attaches its own
 * TextWatcher, and disposing that OnceTask listener removes it.
 */
package ui.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.fenterio.LazyObservable
import io.reactivex.rxjava3.core.Observer
import task.OnceTask

class TextViewTextChangeEventObservable(private val view: TextView) :
    LazyObservable<TextViewTextChangeEvent>() {

    override fun computeValue(): TextViewTextChangeEvent {
        return TextViewTextChangeEvent(view, view.text, 0, 0, 0)
    }

    override fun prepareSubscription(observer: Observer<in TextViewTextChangeEvent>) {
        val listener = TextViewTextChangeListener(view, observer)
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    class TextViewTextChangeListener(
        private val view: TextView,
        private val observer: Observer<in TextViewTextChangeEvent>
    ) : OnceTask(), TextWatcher {
        override fun onRun() {
            view.removeTextChangedListener(this)
        }

        /**
         * Emits only while not disposed. Typing "a" into empty text gives start 0, before 0, count
         * 1.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!isDisposed) {
                observer.onNext(TextViewTextChangeEvent(view, s, start, before, count))
            }
        }

        /**
         * beforeTextChanged and afterTextChanged are empty, so only onTextChanged feeds the
         * stream.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(editable: Editable) {

        }
    }
}
