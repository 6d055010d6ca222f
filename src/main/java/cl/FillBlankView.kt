/*
 * Base class for fill-in-the-blank question views. It maps the base view's setup and attach hooks
 * onto its own empty, overridable hooks, and holds optional callbacks for a correct or incorrect
 * answer. setNames runs trackScreen and then setupTracking. bindListeners runs bindOptionClicks
 * and then setOptionListeners. Detaching runs onDetach before onDestroyView. Subclasses supply the
 * question, the layout size and any lifecycle observer.
 */
package cl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleObserver
import app.review.model.ReviewQuestionData.Data.ReviewQuestion
import androidx.viewbinding.ViewBinding
import view.BaseView

abstract class FillBlankView<T : ViewBinding>(
    context: Context, attributeSet: AttributeSet
) : BaseView<T>(context, attributeSet) {

    @JvmField
    var correctListener: (() -> Unit)? = null
    @JvmField
    var incorrectListener: (() -> Unit)? = null
    val blankUnderline = "______"

    abstract fun setQuestion(question: ReviewQuestion)
    abstract override val layoutHeight: Int
    abstract override val layoutWidth: Int
    abstract override val lifeCycleObserver: LifecycleObserver?

    /** The question views' own names of the base's hooks, run in the same places. */
    open fun trackScreen() {}
    open fun setupTracking() {}
    open fun bindOptionClicks() {}
    open fun setOptionListeners() {}
    open fun onAttach() {}
    open fun onDetach() {}
    open fun onDestroyView() {}
    open fun isInteractive(): Boolean = true

    override fun setNames() {
        trackScreen()
        setupTracking()
    }

    override fun bindListeners() {
        bindOptionClicks()
        setOptionListeners()
    }

    override fun onViewAttached() = onAttach()

    override fun onViewDetached() {
        onDetach()
        onDestroyView()
    }

    fun setOnCorrectListener(listener: () -> Unit) {
        correctListener = listener
    }

    fun setOnIncorrectListener(listener: () -> Unit) {
        incorrectListener = listener
    }

    /**
     * Returns null and runs nothing when no listener is set; otherwise the listener runs and Unit
     * is returned.
     */
    fun invokeOnCorrect(): Unit? {
        return correctListener?.invoke()
    }

    fun invokeOnIncorrect(): Unit? {
        return incorrectListener?.invoke()
    }
}
