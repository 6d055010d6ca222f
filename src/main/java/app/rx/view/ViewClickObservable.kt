package app.rx.view

import android.view.View

class ViewClickObservable(@JvmField val view: View) :
    re.u52e<Unit>() {

    override fun ށ(observer: re.u780<in Unit>) {
        // When a7.u2c7.ԯ rejects the observer, no click listener is attached.
        if (!a7.u2c7.ԯ(observer)) {
            return
        }
        val listener = ClickListener(view, observer)
        // Disposal runs ԫ, which sets the view's click listener to null; any earlier listener is
        // not restored.
        observer.ԩ(listener)
        view.setOnClickListener(listener)
    }

    class ClickListener(@JvmField val view: View, @JvmField val observer: re.u780<in Unit>) :
        pe.u37f(),
        View.OnClickListener {
        override fun onClick(v: View) {
            if (!ԯ()) {
                observer.ԭ(Unit)
            }
        }

        override fun ԫ() {
            view.setOnClickListener(null)
        }
    }
}
