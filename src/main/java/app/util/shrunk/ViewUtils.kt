/*
 * Builds and finds views for detail screens. It finds the hosting BaseActivity through wrapped
 * contexts, creates CoreTextSearchTextView instances with optional color, sp size, bold and
 * long-click search, and inflates sentence and tag bindings. The inflating helpers catch any
 * exception and return null. The Activity? extensions forward to the Context versions and yield
 * null for a null activity.
 */
package app.util.shrunk

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import app.core3.LocaleUtils.dpToPx
import app.base.BaseActivity
import com.midalia.core.view.textview.CoreTextSearchTextView
import org.garratra.application.DictionaryApplication
import org.garratra.dict.databinding.ViewSentenceWithTitleBarBinding
import org.garratra.dict.databinding.ViewTagBinding

fun View.findHost(): BaseActivity<*>? {
    // Walk the chain of wrapped contexts until the hosting activity is found
    var current: Context? = context
    // Each pass unwraps one layer through baseContext. For example, a ContextThemeWrapper around
    // the activity resolves on the second pass. A context that is not a ContextWrapper ends the
    // walk with null.
    while (current is ContextWrapper) {
        if (current is BaseActivity<*>) return current
        current = current.baseContext
    }
    return null
}

/**
 * Both this function and the extension take a View as their only JVM parameter, so the distinct
 * name keeps them from clashing.
 */
@JvmName("findHostOf")
fun findHost(view: View): BaseActivity<*>? = view.findHost()

fun createSearchTextView(activity: Context?, text: String? = null, @ColorInt textColor: Int? = null, textSize: Float? = null, bold: Boolean? = null, longClickAction: ((String) -> Unit)? = null): CoreTextSearchTextView? {
    if (activity == null) return null
    return CoreTextSearchTextView(activity).apply {
        textColor?.let { setTextColor(it) }
        textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        // Only an explicit true sets bold. Null and false keep the default typeface.
        if (bold == true) setTypeface(null, Typeface.BOLD)
        longClickAction?.let{action ->
            setOnLongClickSearchListener {
                action.invoke(it)
            }
        }
        setText(text)
    }
}

fun inflateSentenceLayout(context: Context?, sentence: String?): View? {
    return try {
        // LayoutInflater.from throws on a null context, and the catch turns that into a null
        // result.
        val binding = ViewSentenceWithTitleBarBinding.inflate(LayoutInflater.from(context))
        val textView = binding.tvText
        textView.text = sentence
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.root
    } catch (e: Exception) {
        null
    }
}

fun Fragment.inflateSentenceBinding(sentence: String? = null, sentenceSpannable: CharSequence? = null, fontSize: Float = 16f, longClickAction: ((String) -> Unit)? = null): ViewSentenceWithTitleBarBinding? {
    return try {
        val binding = ViewSentenceWithTitleBarBinding.inflate(layoutInflater)
        val textView = binding.tvText
        // A non-null sentence wins over sentenceSpannable. If both are null, the text is cleared.
        textView.text = sentence ?: sentenceSpannable
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
        longClickAction?.let { action ->
            binding.tvText.setOnLongClickSearchListener { action.invoke(it) }
        }
        binding
    } catch (e: Exception) {
        null
    }
}

fun Fragment.inflateTagView(title: String?, topPadding: Int? = null, bottomPadding: Int? = null): View? {
    return try {
        val binding = ViewTagBinding.inflate(layoutInflater)
        binding.tvPos.text = title
        // Padding goes on the text's parent, and a parent that is not a View skips it. For
        // example, topPadding 8 sets dpToPx(8) pixels on top and keeps the other sides.
        topPadding?.let { padding ->
            (binding.tvPos.parent as? View)?.run {
                val paddingPx = DictionaryApplication.application.dpToPx(padding)
                setPadding(paddingLeft, paddingPx, paddingRight, paddingBottom)
            }
        }
        // This runs after the top step, so it reads the top padding already applied and both
        // values are kept.
        bottomPadding?.let { padding ->
            (binding.tvPos.parent as? View)?.run {
                val paddingPx = DictionaryApplication.application.dpToPx(padding)
                setPadding(paddingLeft, paddingTop, paddingRight, paddingPx)
            }
        }
        binding.root
    } catch (e: Exception) {
        null
    }
}

/**
 * It takes a non-null context and sets neither bold nor long-click search.
 */
fun createTextView(activity: Context, text: String?, @ColorInt textColor: Int? = null, textSize: Float? = null): TextView {
    return CoreTextSearchTextView(activity).apply {
        textColor?.let { setTextColor(it) }
        textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        setText(text)
    }
}

/**
 * The extension forms the detail screens call on their (nullable) host activity.
 */
fun Activity?.createSearchTextView(text: String? = null, @ColorInt textColor: Int? = null, textSize: Float? = null, bold: Boolean? = null, longClickAction: ((String) -> Unit)? = null) =
    createSearchTextView(this, text, textColor, textSize, bold, longClickAction)

/**
 * A null activity returns null and no view is built.
 */
fun Activity?.createTextView(text: String?, @ColorInt textColor: Int? = null, textSize: Float? = null): TextView? =
    this?.let { createTextView(it, text, textColor, textSize) }
