/*
 * Extension helpers for views: walking a view tree, finding the enclosing CoreActivity,
 * subscribing click streams, toggling visibility and waiting for a first non-empty layout. The
 * click helpers build an Rx stream from the view and deliver its events on the main thread. When
 * hostActivity finds an activity, they bind the stream to its ON_DESTROY event and also add the
 * subscription to its disposables. The ViewUtils object forwards static calls to these extensions.
 */
package app.core3

import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import app.base.CoreActivity
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent as bindToLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.rx.StreamType
import app.rx.view.ViewClickObservable
import app.rx.view.ViewLongClickObservable
import java.util.concurrent.TimeUnit

/**
 * Collects the view and its descendants depth-first, each parent before its children; a view that
 * is not a group yields a one-element list.
 */
fun View.flatten(): List<View> {
    if (this !is ViewGroup)
        return mutableListOf(this)

    val result = mutableListOf<View>(this)
    for (index in 0 until childCount) {
        getChildAt(index).flatten().forEach { view ->
            result.add(view)
        }
    }
    return result
}

fun View.hostActivity(): CoreActivity<*>? {
    var context = this.context

    // Unwraps ContextWrapper layers through baseContext and returns null once the chain ends
    // without reaching a CoreActivity.
    while (context is ContextWrapper) {
        if (context is CoreActivity<*>)
            return context

        context = context.baseContext
    }

    return null
}

fun View.debounceClicks(
    time: Long = 500,
    streamType: StreamType = StreamType.DEBOUNCE,
    handler: () -> Unit
) {
    var stream = ViewClickObservable(this).run {
        // FIFO passes every click. DEBOUNCE passes the first click and drops the rest for time ms,
        // so with 500, clicks at 0, 200 and 600 ms fire at 0 and 600. DELAY fires each click time
        // ms late.
        when (streamType) {
            StreamType.FIFO -> this
            StreamType.DEBOUNCE -> throttleFirst(time, TimeUnit.MILLISECONDS)
            StreamType.DELAY -> delay(time, TimeUnit.MILLISECONDS)
        }
    }
        .observeOn(AndroidSchedulers.mainThread())

    // When no CoreActivity is found, the subscription is neither bound to a lifecycle nor added to
    // disposables.
    hostActivity()?.let { activity ->
        stream = stream.bindToLifecycle(activity, Lifecycle.Event.ON_DESTROY)
    }

    val disposable = stream.subscribe { handler() }
    hostActivity()?.disposables?.add(disposable)
}

/** Runs [handler] on every long click, on the main thread, until the host activity is destroyed. */
fun View.observeLongClicks(handler: () -> Unit) {
    var stream = ViewLongClickObservable(view = this, handled = { true })
        .observeOn(AndroidSchedulers.mainThread())

    hostActivity()?.let { activity ->
        stream = stream.bindToLifecycle(activity, Lifecycle.Event.ON_DESTROY)
    }

    val disposable = stream.subscribe { handler() }
    hostActivity()?.disposables?.add(disposable)
}

fun View.hideInvisible() {
    if (visibility == View.INVISIBLE) return
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    when {
        // Writes only on a change; hiding an INVISIBLE view still sets it to GONE.
        visibility == View.GONE && !visible -> return
        visibility == View.VISIBLE && visible -> return
        else -> visibility = when {
            visible -> View.VISIBLE
            else -> View.GONE
        }
    }
}


fun ViewGroup.inflaterOf(): LayoutInflater {
    return LayoutInflater.from(context)
}

fun View.runWhenLaidOut(body: () -> Unit) {
    // Layouts with a zero width or height are skipped; the listener removes itself before calling
    // body, so body runs once.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                body()
            }
        }
    })
}

/** The view helpers above, called as `ViewUtils.x(view)` (from Java too). */
object ViewUtils {
    @JvmStatic fun debounceClicks(view: View, handler: () -> Unit) = view.debounceClicks(handler = handler)
    @JvmStatic fun debounceClicks(view: View, time: Long, handler: () -> Unit) = view.debounceClicks(time, handler = handler)
    /** The form with the defaults mask: bit 1 keeps the default time, as the dialogs pass it. */
    @JvmStatic fun debounceClicks(view: View, time: Long, handler: () -> Unit, defaults: Int) =
        if (defaults and 1 != 0) view.debounceClicks(handler = handler) else view.debounceClicks(time, handler = handler)
    /**
     * A plain listener: every click runs onClick, with no throttling or lifecycle binding.
     */
    @JvmStatic fun setOnClick(view: View, onClick: () -> Unit) = view.setOnClickListener { onClick() }
    @JvmStatic fun hideInvisible(view: View) = view.hideInvisible()
    @JvmStatic fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
    @JvmStatic fun inflaterOf(parent: ViewGroup) = parent.inflaterOf()
    @JvmStatic fun flattenViews(view: View) = view.flatten()
    @JvmStatic fun getHostActivity(view: View) = view.hostActivity()
    @JvmStatic fun findHostActivity(view: View) = view.hostActivity()
}
