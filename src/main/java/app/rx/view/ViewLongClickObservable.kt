package app.rx.view

import android.view.View

class ViewLongClickObservable(@JvmField val view: View, @JvmField val handled: () -> Boolean) : re.u52e<Unit>() {
    override fun ށ(observer: re.u780<in Unit>) {
        if (!a7.u2c7.ԯ(observer)) {
            return
        }
        val listener = LongClickListener(view, handled, observer)
        observer.ԩ(listener)
        view.setOnLongClickListener(listener)
    }

    class LongClickListener(
        @JvmField val view: View,
        @JvmField val handled: () -> Boolean,
        @JvmField val observer: re.u780<in Unit>
    )
        : pe.u37f(), View.OnLongClickListener {
        /**
         * The click is consumed only when not disposed and handled() returns true; otherwise false
         * lets the view handle it.
         */
        override fun onLongClick(v: View): Boolean {
            if (!ԯ()) {
                try {
                    if (handled()) {
                        observer.ԭ(Unit)
                        return true
                    }
                } catch (e: Exception) {
                    // An exception from handled() reaches the observer as an error, then Ԫ runs
                    // and false is returned.
                    observer.onError(e)
                    Ԫ()
                }
            }
            return false
        }

        override fun ԫ() {
            view.setOnLongClickListener(null)
        }
    }
}
