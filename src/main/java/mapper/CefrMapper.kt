package mapper

import android.content.Context
import android.util.TypedValue
import com.midalia.core.mvvm.model.data.cefr.CoreCefr
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem

/**
 * The CEFR level of a dictionary word and the colour that shows it. Also the plain base of the
 * state holders and view models that extend it, and a module the Application hands its component.
 */
open class CefrMapper {
    companion object {
        @JvmStatic
        fun map(item: VocabularyItem): CoreCefr? = item.cefrMaxCompat

        @JvmStatic
        fun toCoreCefr(item: VocabularyItem): CoreCefr? = map(item)

        /** The theme's primary text colour. */
        @JvmStatic
        fun cefrColor(context: Context?): Int {
            val value = TypedValue()
            context?.theme?.resolveAttribute(android.R.attr.textColorPrimary, value, true)
            return if (value.resourceId != 0) context!!.getColor(value.resourceId) else value.data
        }
    }
}

/** The level a dictionary row holds under cefrLevel (a CoreCefr value's name); null when it holds none. */
val VocabularyItem.cefrMaxCompat: CoreCefr?
    get() = CoreCefr.values().firstOrNull { it.value == cefrLevel }
