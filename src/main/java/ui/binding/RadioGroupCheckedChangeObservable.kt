/*
 * Turns a RadioGroup's checked button id into an Rx stream. computeValue reads the current id, and
 * prepareSubscription installs a listener that pushes later changes. Disposing that OnceTask
 * listener clears the group's listener.
 */
package ui.binding

import android.widget.RadioGroup
import app.fenterio.LazyObservable
import com.jakewharton.rxbinding4.internal.checkMainThread
import io.reactivex.rxjava3.core.Observer
import task.OnceTask

class RadioGroupCheckedChangeObservable(private val group: RadioGroup) :
    LazyObservable<Int>() {

    override fun computeValue(): Int {
        return group.checkedRadioButtonId
    }

    override fun prepareSubscription(observer: Observer<in Int>) {
        // Off the main thread, checkMainThread reports an error to the observer, so no listener is
        // attached.
        if (!checkMainThread(observer)) {
            return
        }

        val listener = RadioGroupCheckedChangeListener(group, observer)
        // This replaces any earlier listener on the group, so only the latest subscriber receives
        // updates.
        group.setOnCheckedChangeListener(listener)
        observer.onSubscribe(listener)
    }

    class RadioGroupCheckedChangeListener(private val view: RadioGroup, private val observer: Observer<in Int>) : OnceTask(), RadioGroup.OnCheckedChangeListener {
        override fun onRun() {
            view.setOnCheckedChangeListener(null)
        }
        /**
         * Starts at -1, the id RadioGroup reports when nothing is checked.
         */
        private var checkedId = -1

        override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
            if (isDisposed) return
            // A repeat callback with the same id is dropped: ids 5 then 5 emit once.
            if (checkedId != this.checkedId) {
                this.checkedId = checkedId
                observer.onNext(checkedId)
            }
        }
    }
}
