/*
 * Gathers alternate names for the view, text, resource, context, string and logging helpers, so
 * that call sites reach one implementation for each. Most entries forward unchanged. The JvmName
 * annotations stop names that would share a JVM signature in this file's class, such as a property
 * getter and a function with the same name, from clashing.
 */
package app.core3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import app.core3.LocaleUtils.dpToPx
import app.core3.LocaleUtils.isTabletDevice
import app.notify.CoreKit
import keyboard.KeyboardUtils

// Other names the callers give the helpers of ViewUtils.kt, LocaleUtils and AppInfo.

fun View.debounceClick(handler: () -> Unit) = debounceClicks(handler = handler)
fun debounceClicks(view: View, handler: () -> Unit) = view.debounceClicks(handler = handler)
fun View.setDebounceClickListener(handler: () -> Unit) = debounceClicks(handler = handler)
fun View.setDebouncedClick(handler: () -> Unit) = debounceClicks(handler = handler)
fun View.setOnDebouncedClick(handler: () -> Unit) = debounceClicks(handler = handler)
fun View.setOnSafeClickListener(handler: () -> Unit) = debounceClicks(handler = handler)
fun View.onClickDebounced(handler: () -> Unit) = debounceClicks(handler = handler)
/**
 * Kept apart on the JVM from debounceClicks(view, handler) above, which takes the same parameter
 * types.
 */
@JvmName("debounceClicksAction")
fun View.debounceClicks(action: () -> Unit) = debounceClicks(handler = action)
/**
 * flags is ignored, and time is passed on as the debounce window.
 */
fun View.throttleClicks(time: Long, @Suppress("UNUSED_PARAMETER") flags: Int, handler: () -> Unit) =
    debounceClicks(time, handler = handler)
infix fun View.observeClicks(handler: () -> Unit) = observeLongClicks(handler)

fun View.setGone(visible: Boolean) = setVisible(visible)
/**
 * Reads true only for VISIBLE, so INVISIBLE and GONE both read false.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)
/**
 * The setter is renamed because its default Java name, setVisible, would clash with the setter of
 * the visible property.
 */
@set:JvmName("setIsVisible")
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)
fun View.isVisible(visible: Boolean) = setVisible(visible)

fun View.flattenViews() = flatten()
fun View.findHostActivity() = hostActivity()
/**
 * Renamed because the View.findHostActivity extension above has the same JVM signature.
 */
@JvmName("findHostActivityOf")
fun findHostActivity(view: View) = view.hostActivity()
fun ViewGroup.inflater() = inflaterOf()

/** Inflates [T] through its generated static `inflate(LayoutInflater, ViewGroup, boolean)`. */
inline fun <reified T> ViewGroup.inflateBinding(inflater: android.view.LayoutInflater): T =
    T::class.java.getMethod("inflate", android.view.LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, this, false) as T

fun TextView.observeTextChanges(handler: (CharSequence?) -> Unit) = doAfterTextChanged { handler(it) }
fun RadioGroup.onCheckedChanged(handler: (Int) -> Unit) = setOnCheckedChangeListener { _, id -> handler(id) }
fun TextView.onTextChanged(handler: (CharSequence?) -> Unit) = doOnTextChanged { text, _, _, _ -> handler(text) }
fun View.onFocusChanged(handler: (Boolean) -> Unit) = KeyboardUtils.onFocusChanged(this, handler)
fun View.setFocus(focus: Boolean) = KeyboardUtils.setKeyboardShown(this, focus)

fun getResourceByLanguage(): Resources = LocaleUtils.getLanguageResources()
fun getLanguageResources(): Resources = LocaleUtils.getLanguageResources()
/**
 * The getter is renamed so that it does not clash with getLanguageResources() above.
 */
@get:JvmName("languageResourcesOf")
val languageResources: Resources get() = LocaleUtils.getLanguageResources()
/**
 * Unlike the three above, these return LocaleUtils' localized resources rather than the language
 * resources.
 */
fun getResourceByDictionaryMode(): Resources = LocaleUtils.getLocalizedResources()
fun getDefaultResources(): Resources = LocaleUtils.getLocalizedResources()

fun appContext(): Context = CoreKit.getInstance().appContext
fun dpToPx(context: Context, value: Int) = context.dpToPx(value)
fun isTabletDevice(context: Context) = context.isTabletDevice()
/**
 * The getter is renamed because its default name would collide with isTabletDevice(context) above.
 */
@get:JvmName("tabletDevice")
val Context.isTabletDevice: Boolean get() = isTabletDevice()
/**
 * A plain substring test on the package name; a null url gives false.
 */
fun Context.isSamePackageName(url: String?) = url?.contains(packageName) == true

/**
 * The fragment is not used, and the copy goes through the application context.
 */
fun Fragment.copyToClipboard(text: String) = ClipboardUtils.copyText(text)

/**
 * The whole string must match Android's email pattern, not just part of it.
 */
fun String.isEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()
fun String.isValidEmail() = isEmail()
fun String.params() = CacheKeys.parseQuery(this)
fun String.toSpannable() = android.text.SpannableString(this)
fun parseHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

fun Any.debug(message: String) = Log.d(javaClass.simpleName, message)
/**
 * The message lambda runs on every call, and a null result logs an empty line.
 */
fun Any.logDebug(message: () -> String?) = Log.d(javaClass.simpleName, message() ?: "")
/**
 * A null message is logged as the text null.
 */
fun e(message: Any?) = Log.e("app", message.toString())
/** Logs a fault the owner recovers from, such as a question without its data, under its class name. */
fun Any.logError(message: String) = Log.e(javaClass.simpleName, message)
fun Any.logWarning(message: String) = Log.w(javaClass.simpleName, message)
fun Any.reportError(message: String) = logError(message)
fun logTag(owner: Any) = AppInfo.logTag(owner)

/** Logs the class name of the owner that asks (a request, a player). */
object RequestTrace {
    fun record(owner: Any) = AppInfo.logTag(owner)
}

object Printer {
    fun printD(owner: Any) = AppInfo.logTag(owner)
}

object ClipboardUtils {
    /** Puts [text] on the clipboard as plain text. */
    fun copyText(text: String) {
        val clipboard = appContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text also serves as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
