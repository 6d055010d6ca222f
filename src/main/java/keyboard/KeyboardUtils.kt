package keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * Soft keyboard and input helpers. Instances are the plain module the Application hands its
 * component.
 */
open class KeyboardUtils {
    companion object {
        /** The extra that carries a screen's JSON payload. */
        const val INTENT_JSON_DATA = "intent_json_data"

        /** Shows the keyboard for [view] (focusing it) or hides it. */
        @JvmStatic
        fun setKeyboardShown(view: View, shown: Boolean) {
            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (shown) {
                view.requestFocus()
                manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            } else {
                manager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        @JvmStatic
        fun setKeyboardVisible(view: View, visible: Boolean) = setKeyboardShown(view, visible)

        @JvmStatic
        fun showKeyboard(view: View, show: Boolean) = setKeyboardShown(view, show)

        /** Calls [handler] with the new focus state each time [view] gains or loses focus. */
        @JvmStatic
        fun onFocusChanged(view: View, handler: (Boolean) -> Unit) {
            view.setOnFocusChangeListener { _, hasFocus -> handler(hasFocus) }
        }

        @JvmStatic
        fun getJsonFromIntent(activity: Activity): String? = activity.intent.getStringExtra(INTENT_JSON_DATA)
    }
}

/** Shows the keyboard for this field (focusing it) or hides it; the answer fields' other names for it. */
fun View.setKeyboardVisible(visible: Boolean) = KeyboardUtils.setKeyboardShown(this, visible)
fun View.setKeyboardEnabled(enabled: Boolean) = setKeyboardVisible(enabled)
fun View.enableInput(enabled: Boolean) = setKeyboardVisible(enabled)

/** Calls [handler] with the field's text after each change. */
fun TextView.onTextChanged(handler: (String) -> Unit) = doAfterTextChanged { handler(it.toString()) }
fun TextView.addTextChangeListener(handler: (String) -> Unit) = onTextChanged(handler)
