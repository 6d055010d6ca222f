package app.error

import android.content.Context

/**
 * Error messages by network or API error code. The Application registers a string resource for
 * each known code; an unknown code gets the message of -1 (unknown error).
 */
object Strings {
    @JvmField
    val instance: Strings = this

    private val messages = HashMap<Int, Pair<Context, Int>>()

    @JvmStatic
    fun register(context: Context, code: Int, resId: Int) {
        messages[code] = context to resId
    }

    fun get(code: Int): String {
        val (context, resId) = messages[code] ?: messages[-1] ?: return ""
        return context.getString(resId)
    }

    fun getMessage(code: Int) = get(code)
    fun getErrorMessage(code: Int) = get(code)
    fun errorMessage(code: Int) = get(code)
    fun format(code: Int) = get(code)
}
