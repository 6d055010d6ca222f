/*
 * Shows a four-option review question with an explanation area and marks the answer once the user
 * picks an option. setQuestion takes the ExplanationChoice from a ReviewQuestion and resets the
 * rows to clickable with their marks hidden. It then fills the explanation container and restores
 * each row's text, color and background through bindOption. A debounced click on a row runs
 * onOptionClick, which paints every row, reports the result through invokeOnCorrect or
 * invokeOnIncorrect, and sets all rows unclickable until the next setQuestion. normalTextColors
 * holds each option's first-seen colors so that later binds can undo the feedback colors.
 */
package org.garratra.mvvm.view.review.question

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import cl.FillBlankView
import com.midalia.core.view.textview.CoreIconTextView
import app.review.model.ReviewQuestionData
import org.garratra.dict.R
import org.garratra.dict.databinding.ViewReviewExplanationChoiceBinding
import app.core3.logError
import app.core3.ViewUtils
import app.util.shrunk.createTextView
import app.util.shrunk.inflateSentenceLayout

class ExplanationChoiceView(context: Context, attrs: AttributeSet) : FillBlankView<ViewReviewExplanationChoiceBinding>(context, attrs) {

    /**
     * Holds the question from the last setQuestion call, or null when that question had no
     * explanationChoice; onOptionClick reads answerIndex from it.
     */
    var choiceQuestion: ReviewQuestionData.Data.ReviewQuestion.Question.ExplanationChoice? = null

    /**
     * Maps each option TextView to the color list it had the first time bindOption saw it.
     * getOrPut never replaces an entry, so after a click turns the text green, red or grey, the
     * next bind still applies the original colors.
     */
    private val normalTextColors = HashMap<TextView, ColorStateList>()

    override val layoutWidth: Int get() {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override val layoutHeight: Int get() {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override val lifeCycleObserver: LifecycleObserver? get() {
        return null
    }

    override fun onInitActions() {
    }

    override fun onInitObservers() {
    }

    override fun onInitViews(view: View) {
        super.onInitViews(view)
    }

    override fun onInitEvents() {
        // Each row passes its fixed position, 0 to 3, which onOptionClick compares with
        // answerIndex and uses to find the row to mark as incorrect.
        ViewUtils.debounceClicks(viewBinding.llBtnOption0) { onOptionClick(this, 0) }
        ViewUtils.debounceClicks(viewBinding.llBtnOption1) { onOptionClick(this, 1) }
        ViewUtils.debounceClicks(viewBinding.llBtnOption2) { onOptionClick(this, 2) }
        ViewUtils.debounceClicks(viewBinding.llBtnOption3) { onOptionClick(this, 3) }
    }

    override fun shouldObserveLifecycle(): Boolean {
        return true
    }

    override fun initAnalyticsData() {
        setScreenName("page_review")
        setViewName("explanation_choice")
    }

    override fun privateInit() {
    }

    /**
     * Resets every piece of state a previous answer changed (clickability, marks, scroll,
     * explanation views, colors and backgrounds), so this view can be reused from one question to
     * the next.
     */
    override fun setQuestion(reviewQuestion: ReviewQuestionData.Data.ReviewQuestion) {
        choiceQuestion = reviewQuestion.question.explanationChoice

        // binding
        choiceQuestion?.let { choiceQuestion ->
            // enable options
            viewBinding.llBtnOption0.isClickable = true
            viewBinding.llBtnOption1.isClickable = true
            viewBinding.llBtnOption2.isClickable = true
            viewBinding.llBtnOption3.isClickable = true
            // hide answer marks
            ViewUtils.hideInvisible(viewBinding.tvIconCheck0)
            ViewUtils.hideInvisible(viewBinding.tvIconCheck1)
            ViewUtils.hideInvisible(viewBinding.tvIconCheck2)
            ViewUtils.hideInvisible(viewBinding.tvIconCheck3)
            // scroll
            viewBinding.optionsScroll.scrollTo(0, 0)
            // bind views
            viewBinding.explanationContainer.removeAllViews()
            // Premium users get at most four sentences, each in its own inflated layout, so five
            // sentences show only the first four. Other users get every sentence in one centered
            // white text view, joined with a full-width semicolon, so ["a", "b"] becomes "a；b". An
            // empty list still adds an empty text view.
            if (userInfo.isPremium()) {
                choiceQuestion.explanation.take(4).forEach { explanationSentence ->
                    val layout = inflateSentenceLayout(context, explanationSentence)
                    viewBinding.explanationContainer.addView(layout, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                }
            } else {
                val text = choiceQuestion.explanation.joinToString("；")
                val textView = createTextView(context, text, Color.WHITE, 14.0f)
                textView.gravity = Gravity.CENTER
                viewBinding.explanationContainer.addView(textView, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
            // Calls bindOption with indexes 0 to 3, so options must have at least four entries.
            // These calls also remove the correct, disabled or incorrect styling left by the last
            // click.
            bindOption(choiceQuestion, this, viewBinding.llBtnOption0, viewBinding.tvOption0, 0)
            bindOption(choiceQuestion, this, viewBinding.llBtnOption1, viewBinding.tvOption1, 1)
            bindOption(choiceQuestion, this, viewBinding.llBtnOption2, viewBinding.tvOption2, 2)
            bindOption(choiceQuestion, this, viewBinding.llBtnOption3, viewBinding.tvOption3, 3)
        } ?: let {
            setOptionsUnclickable()
            logError("explanation choice question is invalid.")
        }
    }

    /**
     * Also runs at the end of onOptionClick, which allows one answer per question; setQuestion
     * sets the rows clickable again.
     */
    fun setOptionsUnclickable() {
        viewBinding.llBtnOption0.isClickable = false
        viewBinding.llBtnOption1.isClickable = false
        viewBinding.llBtnOption2.isClickable = false
        viewBinding.llBtnOption3.isClickable = false
    }

    companion object {
        fun bindOption(choiceQuestion: ReviewQuestionData.Data.ReviewQuestion.Question.ExplanationChoice,
                       explanationChoiceView: ExplanationChoiceView, optionLayout: LinearLayout, optionText: TextView,
                       index: Int) {
            optionText.text = choiceQuestion.options[index]
            // The first bind stores the TextView's current colors, and later binds reapply that
            // stored value instead of the feedback color now on the view.
            optionText.setTextColor(explanationChoiceView.normalTextColors.getOrPut(optionText) { optionText.textColors })
            optionLayout.background = ContextCompat.getDrawable(explanationChoiceView.application, R.drawable.button_review_option_normal)
        }

        /**
         * Paints the rows in two passes, and the order matters. Example: with answerIndex 2 and
         * position 0, the first pass makes row 2 correct and rows 0, 1 and 3 disabled. The second
         * pass then repaints row 0 as incorrect, overriding its disabled style. If answerIndex is
         * outside 0 to 3, the first pass paints nothing, and any click counts as wrong.
         */
        fun onOptionClick(view: ExplanationChoiceView, position: Int) {
            val choiceQuestion = view.choiceQuestion!!
            val answerCorrect = position == choiceQuestion.answerIndex
            val viewBinding = view.viewBinding
            when (choiceQuestion.answerIndex) {
                0 -> {
                    showCorrectOption(view, viewBinding.llBtnOption0, viewBinding.tvOption0, viewBinding.tvIconCheck0)
                    showDisabledOption(view, viewBinding.llBtnOption1, viewBinding.tvOption1, viewBinding.tvIconCheck1)
                    showDisabledOption(view, viewBinding.llBtnOption2, viewBinding.tvOption2, viewBinding.tvIconCheck2)
                    showDisabledOption(view, viewBinding.llBtnOption3, viewBinding.tvOption3, viewBinding.tvIconCheck3)
                }
                1 -> {
                    showDisabledOption(view, viewBinding.llBtnOption0, viewBinding.tvOption0, viewBinding.tvIconCheck0)
                    showCorrectOption(view, viewBinding.llBtnOption1, viewBinding.tvOption1, viewBinding.tvIconCheck1)
                    showDisabledOption(view, viewBinding.llBtnOption2, viewBinding.tvOption2, viewBinding.tvIconCheck2)
                    showDisabledOption(view, viewBinding.llBtnOption3, viewBinding.tvOption3, viewBinding.tvIconCheck3)
                }
                2 -> {
                    showDisabledOption(view, viewBinding.llBtnOption0, viewBinding.tvOption0, viewBinding.tvIconCheck0)
                    showDisabledOption(view, viewBinding.llBtnOption1, viewBinding.tvOption1, viewBinding.tvIconCheck1)
                    showCorrectOption(view, viewBinding.llBtnOption2, viewBinding.tvOption2, viewBinding.tvIconCheck2)
                    showDisabledOption(view, viewBinding.llBtnOption3, viewBinding.tvOption3, viewBinding.tvIconCheck3)
                }
                3 -> {
                    showDisabledOption(view, viewBinding.llBtnOption0, viewBinding.tvOption0, viewBinding.tvIconCheck0)
                    showDisabledOption(view, viewBinding.llBtnOption1, viewBinding.tvOption1, viewBinding.tvIconCheck1)
                    showDisabledOption(view, viewBinding.llBtnOption2, viewBinding.tvOption2, viewBinding.tvIconCheck2)
                    showCorrectOption(view, viewBinding.llBtnOption3, viewBinding.tvOption3, viewBinding.tvIconCheck3)
                }
            }
            // check answer...
            if (!answerCorrect) {
                view.invokeOnIncorrect()
                // show incorrect
                when (position) {
                    0 -> {
                        showIncorrectOption(view, viewBinding.llBtnOption0, viewBinding.tvOption0, viewBinding.tvIconCheck0)
                    }
                    1 -> {
                        showIncorrectOption(view, viewBinding.llBtnOption1, viewBinding.tvOption1, viewBinding.tvIconCheck1)
                    }
                    2 -> {
                        showIncorrectOption(view, viewBinding.llBtnOption2, viewBinding.tvOption2, viewBinding.tvIconCheck2)
                    }
                    3 -> {
                        showIncorrectOption(view, viewBinding.llBtnOption3, viewBinding.tvOption3, viewBinding.tvIconCheck3)
                    }
                }
            } else {
                view.invokeOnCorrect()
            }
            // disable all options
            view.setOptionsUnclickable()
        }

        /**
         * Shows the mark with the icon_check text and gives the mark, the option text and the row
         * background the correct-answer color and drawable.
         */
        fun showCorrectOption(view: ExplanationChoiceView, optionLayout: LinearLayout, optionText: TextView,
                              optionCheck: CoreIconTextView) {
            ViewUtils.setVisible(optionCheck, true)
            optionCheck.text = view.application.getString(R.string.icon_check)
            optionCheck.setTextColor(ContextCompat.getColor(view.application, R.color.reviewCorrectTextColor))
            optionText.setTextColor(ContextCompat.getColor(view.application, R.color.reviewCorrectTextColor))
            optionLayout.background = ContextCompat.getDrawable(view.application, R.drawable.button_review_option_correct)
        }

        /**
         * Hides the mark and greys out the text and background. The mark color is set even though
         * the mark is hidden.
         */
        fun showDisabledOption(view: ExplanationChoiceView, optionLayout: LinearLayout, optionText: TextView,
                               optionCheck: CoreIconTextView) {
            ViewUtils.hideInvisible(optionCheck)
            optionCheck.setTextColor(ContextCompat.getColor(view.application, R.color.reviewDisableTextColor))
            optionText.setTextColor(ContextCompat.getColor(view.application, R.color.reviewDisableTextColor))
            optionLayout.background = ContextCompat.getDrawable(view.application, R.drawable.button_review_option_disable)
        }

        /**
         * Applied only to the picked row after the first pass, so it replaces that row's disabled
         * style with the icon_close mark and the incorrect color and background.
         */
        fun showIncorrectOption(view: ExplanationChoiceView, optionLayout: LinearLayout, optionText: TextView,
                                optionCheck: CoreIconTextView) {
            ViewUtils.setVisible(optionCheck, true)
            optionCheck.text = view.application.getString(R.string.icon_close)
            optionCheck.setTextColor(ContextCompat.getColor(view.application, R.color.reviewIncorrectTextColor))
            optionText.setTextColor(ContextCompat.getColor(view.application, R.color.reviewIncorrectTextColor))
            optionLayout.background = ContextCompat.getDrawable(view.application, R.drawable.button_review_option_incorrect)
        }
    }
}
