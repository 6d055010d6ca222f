package cl

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleObserver
import app.review.model.ReviewQuestionData.Data.ReviewQuestion
import androidx.viewbinding.ViewBinding
import view.BaseView

/**
 * Base for fill-in-the-blank question views. Subclasses render the question and report the answer
 * through the correct and incorrect callbacks.
 */
abstract class FillBlankView<T : ViewBinding>(
    context: Context, attributeSet: AttributeSet?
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

    fun setOnCorrectListener(listener: () -> Unit) {
        correctListener = listener
    }

    fun setOnIncorrectListener(listener: () -> Unit) {
        incorrectListener = listener
    }

    /**
     * Returns null when no listener is set, so calling this before setOnCorrectListener does
     * nothing.
     */
    fun invokeOnCorrect(): Unit? {
        return correctListener?.invoke()
    }

    fun invokeOnIncorrect(): Unit? {
        return incorrectListener?.invoke()
    }
}
