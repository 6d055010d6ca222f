/*
 * Link movement method that sends taps on URL spans to per-scheme handlers, falling back to an
 * ACTION_VIEW intent when a scheme's handler is null. onTouchEvent finds the span under a lifted
 * finger and picks a handler by prefix; openLink either calls that handler or starts the activity.
 */
package app.textsearch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class SchemeAwareLinkMovementMethod(var telHandler: ((String) -> Unit)?, var mailHandler: ((String) -> Unit)?, var webHandler: ((String) -> Unit)?, var vtHandler: ((String) -> Unit)?) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Subtracting padding and adding scroll maps the touch into layout coordinates; e.g. x
            // 50 with left padding 10 and scrollX 30 gives 70.
            val x = event.x.toInt() - widget.totalPaddingLeft
            val y = event.y.toInt() - widget.totalPaddingTop

            val actualX = x + widget.scrollX
            val actualY = y + widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(actualY)
            val off = layout.getOffsetForHorizontal(line, actualX.toFloat())

            val links = buffer.getSpans(off, off, URLSpan::class.java)
            if (links.isNotEmpty()) {
                // Only the first span at the offset is used.
                val url = links[0].url
                // Prefix checks are case-sensitive and run in order, so "https" takes the web
                // branch. tel and mailto targets have their prefix stripped when a handler is set; web and vt links keep
                // the full URL.
                if (url.startsWith("http", false)) {
                    openLink(widget.context, webHandler, url)
                } else if (url.startsWith("tel", false)) {
                    // With no handler the full "tel:..." URL is kept so the intent gets a
                    // parseable URI; with one, "tel:123" reaches it as "123".
                    openLink(widget.context, telHandler, if (telHandler == null) url else url.removePrefix("tel:"))
                } else if (url.startsWith("mailto", false)) {
                    openLink(widget.context, mailHandler, if (mailHandler == null) url else url.removePrefix("mailto:"))
                } else if (url.startsWith("vt", false)) {
                    openLink(widget.context, vtHandler, url)
                }
                // Any URLSpan hit consumes the event, even when no prefix matches and nothing is
                // opened.
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    fun openLink(context: Context, handler: ((String) -> Unit)?, data: String?) {
        if (data == null) {
            return
        }
        if (handler != null) {
            handler.invoke(data)
        } else {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)))
        }
    }
}
