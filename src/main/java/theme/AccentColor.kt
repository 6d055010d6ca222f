package theme

import android.content.Context
import android.util.TypedValue
import org.garratra.dict.R

/** The theme's colorAccent, the colour a filter icon takes while a filter is on. */
fun getAccentColor(context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(R.attr.colorAccent, value, true)
    return value.data
}
