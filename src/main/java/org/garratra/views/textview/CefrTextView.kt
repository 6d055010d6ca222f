/*
 * Shows a CEFR level as a badge: setting coreCefr swaps the background drawable and the label text
 * to that level's pair. Each of the six drawables is built by its init object the first time its
 * level is set, then reused. The label comes from getResourceByLanguage, not the view's own
 * resources. At inflation, an integer XML attribute picks the starting level, and clicks go
 * through a debounced CefrClickAction.
 */
package org.garratra.views.textview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.core3.debounceClicks
import app.core3.getResourceByLanguage
import org.garratra.dict.R.styleable as Styleable
import cefr.A1DrawableInit
import cefr.A2DrawableInit
import cefr.B1DrawableInit
import cefr.B2DrawableInit
import cefr.C1DrawableInit
import cefr.C2DrawableInit
import cefr.CefrClickAction
import com.midalia.core.mvvm.model.data.cefr.CoreCefr
import org.garratra.dict.R

class CefrTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
  /**
   * Lazy holders, so a view that only ever shows one level builds only that drawable; Kotlin's
   * default lazy is synchronized.
   */
  private val drawableA1Lazy: Lazy<Drawable> = lazy(A1DrawableInit(this))
  private val drawableA2Lazy: Lazy<Drawable> = lazy(A2DrawableInit(this))
  private val drawableB1Lazy: Lazy<Drawable> = lazy(B1DrawableInit(this))
  private val drawableB2Lazy: Lazy<Drawable> = lazy(B2DrawableInit(this))
  private val drawableC1Lazy: Lazy<Drawable> = lazy(C1DrawableInit(this))
  private val drawableC2Lazy: Lazy<Drawable> = lazy(C2DrawableInit(this))

  private fun getCefrDrawableA1(): Drawable {
    return drawableA1Lazy.value
  }
  private fun getCefrDrawableA2(): Drawable {
    return drawableA2Lazy.value
  }
  private fun getCefrDrawableB1(): Drawable {
    return drawableB1Lazy.value
  }
  private fun getCefrDrawableB2(): Drawable {
    return drawableB2Lazy.value
  }
  private fun getCefrDrawableC1(): Drawable {
    return drawableC1Lazy.value
  }
  private fun getCefrDrawableC2(): Drawable {
    return drawableC2Lazy.value
  }

  /**
   * The initializer does not run the setter, so no background or text is applied until a level is
   * assigned, as init does when attrs is non-null.
   */
  var coreCefr: CoreCefr? = CoreCefr.A1
    set(value) {
      field = value
      background =
        when (value) {
          CoreCefr.A1 -> getCefrDrawableA1()
          CoreCefr.A2 -> getCefrDrawableA2()
          CoreCefr.B1 -> getCefrDrawableB1()
          CoreCefr.B2 -> getCefrDrawableB2()
          CoreCefr.C1 -> getCefrDrawableC1()
          CoreCefr.C2 -> getCefrDrawableC2()
          else -> getCefrDrawableA1()
        }

      text = getResourceByLanguage().getString(
        when (value) {
          CoreCefr.A1 -> R.string.cefr_a1
          CoreCefr.A2 -> R.string.cefr_a2
          CoreCefr.B1 -> R.string.cefr_b1
          CoreCefr.B2 -> R.string.cefr_b2
          CoreCefr.C1 -> R.string.cefr_c1
          CoreCefr.C2 -> R.string.cefr_c2
          else -> R.string.cefr_a1
        }
      )
    }

  init {

    attrs?.let { _ ->
      val att =
        context.theme.obtainStyledAttributes(attrs, Styleable.styleAttr, 0, 0)
      try {
        // Reads the first attribute of the styleable; 1 to 6 map to A1 through C2, and 0 (the
        // default when unset) or any other number gives A1, so 4 gives B2.
        when (att.getInteger(0, 0)) {
          1 -> CoreCefr.A1
          2 -> CoreCefr.A2
          3 -> CoreCefr.B1
          4 -> CoreCefr.B2
          5 -> CoreCefr.C1
          6 -> CoreCefr.C2
          else -> CoreCefr.A1
        }.run {
          coreCefr = this
        }
      } finally {
        // Recycled in finally, so the TypedArray is released even if the setter throws.
        att.recycle()
      }
    }

    // Registered even when attrs is null, so such a view still handles clicks but has no level
    // background or text until coreCefr is set.
    debounceClicks(handler = CefrClickAction(this))
  }
}
