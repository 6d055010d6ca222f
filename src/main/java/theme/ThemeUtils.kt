package theme

import android.content.Context
import androidx.core.content.ContextCompat
import org.garratra.dict.R

/**
 * Colours the word screens take from the theme.
 */
object ThemeUtils {
    /**
     * The colour a searched word is marked with in a sentence, as the caption list marks it.
     */
    @JvmStatic
    fun getHighlightColor(context: Context): Int = ContextCompat.getColor(context, R.color.colorVtAccentOrange)
}
