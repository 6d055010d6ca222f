package cefr

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.core3.hostActivity
import cefr.dialog.CefrDialog
import org.garratra.dict.R
import org.garratra.views.textview.CefrTextView

/** Loads one level's badge background for [CefrTextView]'s lazy drawables. */
open class CefrDrawableInit(private val view: CefrTextView, private val resId: Int) : () -> Drawable {
    override fun invoke(): Drawable = ContextCompat.getDrawable(view.context, resId)!!
}

class A1DrawableInit(view: CefrTextView) : CefrDrawableInit(view, R.drawable.cefr_a1)
class A2DrawableInit(view: CefrTextView) : CefrDrawableInit(view, R.drawable.cefr_a2)
class B1DrawableInit(view: CefrTextView) : CefrDrawableInit(view, R.drawable.cefr_b1)
class B2DrawableInit(view: CefrTextView) : CefrDrawableInit(view, R.drawable.cefr_b2)
class C1DrawableInit(view: CefrTextView) : CefrDrawableInit(view, R.drawable.cefr_c1)
class C2DrawableInit(view: CefrTextView) : CefrDrawableInit(view, R.drawable.cefr_c2)

/** A click on the badge opens [CefrDialog] at the level the view shows; without a host activity nothing opens. */
class CefrClickAction(private val textView: CefrTextView) : () -> Unit {
    override fun invoke() {
        val activity = textView.hostActivity() ?: return
        CefrDialog().apply {
            this.cefr = textView.coreCefr
            attach(activity.supportFragmentManager, null)
        }.showDialog()
    }
}
