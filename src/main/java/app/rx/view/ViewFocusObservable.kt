package app.rx.view

import android.view.View

class ViewFocusObservable(@JvmField val view: View) : kb.u37f<Boolean>() {

    override fun ޅ(observer: re.u780<in Boolean>) {
        val listener = FocusChangeListener(view, observer)
        observer.ԩ(listener)
        // This replaces any existing focus listener. Disposal sets it to null rather than
        // restoring the old one.
        view.onFocusChangeListener = listener
    }

    /**
     * ބ reads the view's focus at call time.
     */
    override fun ބ(): Boolean {
        return view.hasFocus()
    }

    class FocusChangeListener(@JvmField val view: View, @JvmField val observer: re.u780<in Boolean>) : pe.u37f(),
        View.OnFocusChangeListener {
        /**
         * Focus changes after disposal are not sent to the observer.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (!ԯ()) {
                observer.ԭ(hasFocus)
            }
        }

        override fun ԫ() {
            view.onFocusChangeListener = null
        }
    }
}
