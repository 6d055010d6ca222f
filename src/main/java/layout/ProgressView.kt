package layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout with two states, start (progress 0, expanded) and end (progress 1,
 * collapsed), and the progress between them, which a subclass such as CollapsibleToolbar sets as
 * its app bar scrolls.
 */
open class ProgressView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    open var progress: Float = 0f

    /** The id of the end state. */
    val endState: Int = END_STATE

    /** Moves to the end state (progress 1) or, for any other id, back to the start (progress 0). */
    fun transitionToState(state: Int) {
        progress = if (state == endState) 1f else 0f
    }

    /** Sets the state at once, as transitionToState does. */
    fun applyState(state: Int) = transitionToState(state)

    companion object {
        const val END_STATE = 1
    }
}
