package app.error

import android.content.Context
import androidx.annotation.StringRes

/**
 * The message shown for each network error code: negative codes are client-side failures, positive
 * ones HTTP statuses. register resolves the text at once, so registering again after a language
 * change replaces it.
 */
object NetworkErrorMessages {
    private val messages = HashMap<Int, String>()

    fun register(context: Context, code: Int, @StringRes resId: Int) {
        messages[code] = context.getString(resId)
    }

    /**
     * Null for a code that was never registered.
     */
    fun get(code: Int): String? = messages[code]

    fun getMessage(code: Int): String? = messages[code]
}
