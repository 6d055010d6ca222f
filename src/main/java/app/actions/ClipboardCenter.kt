package app.actions

import android.content.ClipboardManager
import android.content.Context

/**
 * Watches the clipboard while the built-in browser is in front: each new clip's text goes to
 * onUrlChanged. onResume starts watching, onPause stops.
 */
class ClipboardCenter(context: Context) {
    private val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    var onUrlChanged: ((url: String) -> Unit)? = null
    private val listener = ClipboardManager.OnPrimaryClipChangedListener {
        val text = clipboardManager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text
        if (text != null) onUrlChanged?.invoke(text.toString())
    }

    fun onResume() {
        clipboardManager.addPrimaryClipChangedListener(listener)
    }

    fun onPause() {
        clipboardManager.removePrimaryClipChangedListener(listener)
    }
}
