/*
 * Shows a dictation review question whose explanation is displayed and whose answer is typed into
 * a field. setQuestion stores the question, fills the explanation container, re-enables the answer
 * field and skip button, and opens the keyboard. The listeners from setupListeners read that
 * stored question. Typing text that matches the question text reports a correct answer, and
 * skipping reports an incorrect one. Both paths end in disableInput, which the invalid-question
 * branch also uses.
 */
package org.garratra.mvvm.view.review.question

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleObserver

import cl.FillBlankView

import keyboard.addTextChangeListener
import keyboard.setKeyboardVisible

import java.util.Locale

import app.review.model.ReviewQuestionData

import org.garratra.dict.databinding.ViewReviewExplanationDictationBinding

import app.core3.debounceClicks
import app.core3.hideInvisible
import app.core3.setVisible

import app.util.shrunk.createTextView
import app.util.shrunk.inflateSentenceLayout
import app.core3.logError

class ExplanationDictationView(
    context: Context,
    attrs: AttributeSet
) : FillBlankView<ViewReviewExplanationDictationBinding>(context, attrs) {

    /**
     * Set by setQuestion; until then the text listener returns early, so typing reports nothing.
     */
    private var _question: ReviewQuestionData.Data.ReviewQuestion? = null

    /**
     * Null when the question carries no explanation dictation part.
     */
    private var _answer: ReviewQuestionData.Data.ReviewQuestion.Question.ExplanationDictation? = null

    override fun trackScreen() {
        setScreenName("page_review")
        setViewName("explanation_dictation")
    }

    override fun shouldObserveLifecycle() = true

    override val lifeCycleObserver: LifecycleObserver? get() = null

    override val layoutWidth: Int
        get() = LinearLayout.LayoutParams.MATCH_PARENT

    override val layoutHeight: Int
        get() = LinearLayout.LayoutParams.MATCH_PARENT

    override fun initViews(view: View) {
        super.initViews(view)
    }

    override fun setQuestion(reviewQuestion: ReviewQuestionData.Data.ReviewQuestion) {
        this._question = reviewQuestion

        val explanationDictation = reviewQuestion.question.explanationDictation
        this._answer = explanationDictation

        // Input is re-enabled here because an earlier answer or skip left it disabled through
        // disableInput.
        if (explanationDictation != null) {
            viewBinding.etAnswer.apply {
                isEnabled = true
                isClickable = true
            }

            viewBinding.tvBtnSkip.setVisible(true)

            // Clears the previous question's explanation so views don't pile up.
            viewBinding.explanationContainer.removeAllViews()

            if (userInfo.isPremium()) {
                // At most the first four sentences are laid out: six explanations show four, and
                // two show both.
                val sentences = explanationDictation.explanation.take(4)
                sentences.forEach { sentence ->
                    val layout = inflateSentenceLayout(context, sentence)
                    viewBinding.explanationContainer.addView(layout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                }
            } else {
                // 非 Premium 用戶只顯示簡單文字
                val displayText = explanationDictation.explanation.joinToString("；")
                // All explanations are joined with "；" with no limit, e.g. ["a", "b"] becomes
                // "a；b".
                viewBinding.explanationContainer.addView(
                    createTextView(context, displayText, -1, 14f).apply {
                        gravity = Gravity.CENTER
                    },
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                )
            }

            // Empties the previous answer before the keyboard opens for the new question.
            viewBinding.etAnswer.text = null

            viewBinding.etAnswer.setKeyboardVisible(true)

        } else {
            disableInput()

            logError("explanation dictation question is invalid.")
        }
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun setupListeners() {
        // Input is disabled before reporting incorrect, so later typing cannot also report
        // correct.
        viewBinding.tvBtnSkip.debounceClicks {
            disableInput()

            invokeOnIncorrect()
        }

        viewBinding.etAnswer.addTextChangeListener { currentText ->
            if (visibility != VISIBLE) return@addTextChangeListener
            val tq = _question?.text ?: return@addTextChangeListener

            // 忽略大小寫
            if (currentText.lowercase(Locale.ENGLISH) == tq.lowercase(Locale.ENGLISH)) {
                viewBinding.etAnswer.setKeyboardVisible(false)
                disableInput()
                invokeOnCorrect()
            }
        }
    }

    override fun onDestroyView() {
    }

    /**
     * Used by the skip button, a correct answer and an invalid question, so each ends with the
     * field locked and the skip button hidden.
     */
    private fun disableInput() {
        viewBinding.etAnswer.apply {
            isEnabled = false

            isClickable = false
        }

        viewBinding.tvBtnSkip.hideInvisible()
    }
}
