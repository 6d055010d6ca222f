package layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that holds a progress from 0 (expanded) to 1 (collapsed), which a subclass
 * such as CollapsibleToolbar sets as its app bar scrolls.
 */
open class ProgressView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    open var progress: Float = 0f
}
