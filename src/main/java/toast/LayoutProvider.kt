package toast

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import org.garratra.dict.R

/**
 * The kit's toast center: builds toasts from the layout getLayoutId names, whose TextView
 * tvContent shows the text.
 */
open class LayoutProvider {
    open fun getLayoutId(): Int = R.layout.toast

    fun createToast(context: Context, content: String, duration: Int): Toast {
        val view = LayoutInflater.from(context).inflate(getLayoutId(), null)
        (view.findViewById<TextView>(R.id.tvContent) as TextView).text = content
        val toast = Toast(context)
        toast.duration = duration
        toast.view = view
        return toast
    }

    /** Shows the toast and returns it, so that the caller can cancel it. */
    fun makeToast(context: Context, content: String, duration: Int): Toast? =
        createToast(context, content, duration).apply { show() }

    fun show(context: Context, content: String, duration: Int) {
        createToast(context, content, duration).show()
    }
}
