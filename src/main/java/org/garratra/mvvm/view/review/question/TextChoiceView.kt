/*
 * Shows a four-option text multiple-choice review question and grades the tap on one option.
 * setQuestion clears whatever the previous answer left, stores the question and fills each option
 * container from that option's string list. The click handlers that bindOptionClicks installs
 * compare the tapped index with the stored question's answerIndex. They then restyle every option,
 * fire the correct or incorrect callback and lock all four buttons. currentQuestion and the cached
 * default backgrounds are the state shared between these paths, so setQuestion has to run before
 * any tap is handled.
 */
package org.garratra.mvvm.view.review.question

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import cl.FillBlankView
import com.midalia.core.view.textview.CoreIconTextView
import app.core3.logWarning
import app.review.model.ReviewQuestionData
import org.garratra.dict.R
import org.garratra.dict.databinding.ViewReviewTextChoiceBinding
import app.core3.flattenViews
import app.core3.hideInvisible
import app.core3.onClickDebounced
import app.core3.setVisible
import app.util.shrunk.createTextView
import app.util.shrunk.inflateSentenceLayout

class TextChoiceView : FillBlankView<ViewReviewTextChoiceBinding> {

    /**
     * Set on every setQuestion call, including to null when the question has no text-choice data.
     * The click handler reads it with !!, so a tap while it is null throws.
     */
    private var currentQuestion: ReviewQuestionData.Data.ReviewQuestion.Question.TextChoice? = null

    /**
     * Holds the original backgrounds of buttons 0 to 3 in that order. It is filled once, on the
     * first resetOptionBackgrounds call, and reused afterwards, so the styles applied by
     * markOption* can be undone later.
     */
    private var defaultOptionBackgrounds: List<Drawable?>? = null

    override val layoutWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val layoutHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun shouldObserveLifecycle(): Boolean
        = true

    override val lifeCycleObserver: LifecycleObserver?
        get() = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    final override fun onStart2() { }

    final override fun onStop3() { }

    final override fun onPause3() { }

    final override fun initViews(view: View) {
        super.initViews(view)
    }

    override fun setQuestion(reviewQuestion: ReviewQuestionData.Data.ReviewQuestion) {
        val textChoiceQuestion = reviewQuestion.question.textChoice
        // Assigned before the null check, so an invalid question also drops the previously stored
        // one instead of leaving it to be graded again.
        currentQuestion = textChoiceQuestion

        if (textChoiceQuestion != null) {
            // An answered question left every option unclickable, showed some icons and restyled
            // the buttons, so all of these are reset before the new content goes in.
            setAllOptionsClickable(true)
            resetCheckIcons()
            resetOptionBackgrounds()

            val text = reviewQuestion.text
            // A new question always starts scrolled to the top, even if the previous one was
            // scrolled down to its last options.
            viewBinding.optionsScroll.scrollTo(0, 0)
            viewBinding.text.text = text
            // The options are read by fixed index, so a list with fewer than four entries throws
            // IndexOutOfBoundsException here. Each entry is itself a list of strings for one
            // option.
            populateOptions(viewBinding.llContainerOption0, textChoiceQuestion.options[0])
            populateOptions(viewBinding.llContainerOption1, textChoiceQuestion.options[1])
            populateOptions(viewBinding.llContainerOption2, textChoiceQuestion.options[2])
            populateOptions(viewBinding.llContainerOption3, textChoiceQuestion.options[3])
        } else {
            // Without question data there is no answer index to grade against, so the buttons are
            // made unclickable and the layout keeps whatever it already showed.
            disableOptionClicks()

            logWarning("text choice question is invalid.")
        }
    }

    private fun resetCheckIcons() {
        viewBinding.let {
            it.tvIconCheck0.hideInvisible()
            it.tvIconCheck1.hideInvisible()
            it.tvIconCheck2.hideInvisible()
            it.tvIconCheck3.hideInvisible()
        }
    }

    private fun resetOptionBackgrounds() {
        val buttons = viewBinding.let { listOf(it.llBtnOption0, it.llBtnOption1, it.llBtnOption2, it.llBtnOption3) }
        // The elvis operator caches on the first call only. Because that call happens in
        // setQuestion before any tap restyles a button, the cached drawables are the layout's own.
        // For example, after a wrong tap on option 2, the next question puts defaults[2] back on
        // button 2.
        val defaults = defaultOptionBackgrounds ?: buttons.map { it.background }.also { defaultOptionBackgrounds = it }
        buttons.forEachIndexed { i, button -> button.background = defaults[i] }
    }

    /**
     * Each of the four buttons gets a debounced handler that passes its own fixed index, 0 to 3,
     * to the shared grading function below. The handlers stay installed across questions, and
     * whether they react depends only on the clickable flags.
     */
    final override fun bindOptionClicks() {
        // Marks the correct option, flags the chosen one if it was wrong, then locks all options.
        fun applyAnswerStyles(answerIndex: Int) {
            val correctIndex = currentQuestion!!.answerIndex
            val isCorrect = answerIndex == correctIndex

            // Every option is first given either the correct or the disabled style. A correctIndex
            // outside 0 to 3 matches no branch, so nothing is restyled and any tap counts as
            // incorrect. For example, with correctIndex 2 and a tap on 0, options 0, 1 and 3 turn
            // grey and option 2 turns green.
            when(correctIndex) {
                0 -> {
                    markOptionCorrect(
                        viewBinding.llBtnOption0,
                        viewBinding.llContainerOption0,
                        viewBinding.tvIconCheck0
                    )

                    markOptionDisabled(
                        viewBinding.llBtnOption1,
                        viewBinding.llContainerOption1,
                        viewBinding.tvIconCheck1
                    )

                    markOptionDisabled(
                        viewBinding.llBtnOption2,
                        viewBinding.llContainerOption2,
                        viewBinding.tvIconCheck2
                    )

                    markOptionDisabled(
                        viewBinding.llBtnOption3,
                        viewBinding.llContainerOption3,
                        viewBinding.tvIconCheck3
                    )
                }

                1 -> {
                    markOptionDisabled(
                        viewBinding.llBtnOption0,
                        viewBinding.llContainerOption0,
                        viewBinding.tvIconCheck0
                    )

                    markOptionCorrect(
                        viewBinding.llBtnOption1,
                        viewBinding.llContainerOption1,
                        viewBinding.tvIconCheck1
                    )

                    markOptionDisabled(
                        viewBinding.llBtnOption2,
                        viewBinding.llContainerOption2,
                        viewBinding.tvIconCheck2
                    )

                    markOptionDisabled(
                        viewBinding.llBtnOption3,
                        viewBinding.llContainerOption3,
                        viewBinding.tvIconCheck3
                    )
                }

                2 -> {
                    markOptionDisabled(
                        viewBinding.llBtnOption0,
                        viewBinding.llContainerOption0,
                        viewBinding.tvIconCheck0
                    )

                    markOptionDisabled(
                        viewBinding.llBtnOption1,
                        viewBinding.llContainerOption1,
                        viewBinding.tvIconCheck1
                    )

                    markOptionCorrect(
                        viewBinding.llBtnOption2,
                        viewBinding.llContainerOption2,
                        viewBinding.tvIconCheck2
                    )

                    markOptionDisabled(
                        viewBinding.llBtnOption3,
                        viewBinding.llContainerOption3,
                        viewBinding.tvIconCheck3
                    )
                }

                3 -> {
                    markOptionDisabled(
                        viewBinding.llBtnOption0,
                        viewBinding.llContainerOption0,
                        viewBinding.tvIconCheck0
                    )

                    markOptionDisabled(
                        viewBinding.llBtnOption1,
                        viewBinding.llContainerOption1,
                        viewBinding.tvIconCheck1
                    )

                    markOptionDisabled(
                        viewBinding.llBtnOption2,
                        viewBinding.llContainerOption2,
                        viewBinding.tvIconCheck2
                    )

                    markOptionCorrect(
                        viewBinding.llBtnOption3,
                        viewBinding.llContainerOption3,
                        viewBinding.tvIconCheck3
                    )
                }
            }

            // This runs after the pass above, so the incorrect style overwrites the grey style on
            // the tapped option. In the example, option 0 ends up red with a close icon, and
            // invokeOnIncorrect fires exactly once per graded tap.
            if (!isCorrect) {
                invokeOnIncorrect()

                when(answerIndex) {
                    0 -> markOptionIncorrect(
                        viewBinding.llBtnOption0,
                        viewBinding.llContainerOption0,
                        viewBinding.tvIconCheck0
                    )

                    1 -> markOptionIncorrect(
                        viewBinding.llBtnOption1,
                        viewBinding.llContainerOption1,
                        viewBinding.tvIconCheck1
                    )

                    2 -> markOptionIncorrect(
                        viewBinding.llBtnOption2,
                        viewBinding.llContainerOption2,
                        viewBinding.tvIconCheck2
                    )

                    3 -> markOptionIncorrect(
                        viewBinding.llBtnOption3,
                        viewBinding.llContainerOption3,
                        viewBinding.tvIconCheck3
                    )
                }
            } else {
                invokeOnCorrect()
            }

            // The lock holds until the next setQuestion calls setAllOptionsClickable(true), so one
            // question can be graded only once.
            disableOptionClicks()
        }

        viewBinding.let {
            it.llBtnOption0.apply {
                onClickDebounced {
                    applyAnswerStyles(0)
                }
            }

            it.llBtnOption1.apply {
                onClickDebounced {
                    applyAnswerStyles(1)
                }
            }

            it.llBtnOption2.apply {
                onClickDebounced {
                    applyAnswerStyles(2)
                }
            }

            it.llBtnOption3.apply {
                onClickDebounced {
                    applyAnswerStyles(3)
                }
            }
        }
    }

    final override fun setTrackingNames() {
        setScreenName("page_review")
        setViewName("text_choice")
    }

    /**
     * setQuestion uses this to re-enable taps, and disableOptionClicks does the same for the false
     * case.
     */
    private fun setAllOptionsClickable(clickable: Boolean) {
        viewBinding.let {
            it.llBtnOption0.isClickable = clickable
            it.llBtnOption1.isClickable = clickable
            it.llBtnOption2.isClickable = clickable
            it.llBtnOption3.isClickable = clickable
        }
    }

    /**
     * Rebuilds one option's content from its strings, and the result depends on
     * userInfo.isPremium(). Premium users get up to the first two strings, each inflated as a
     * sentence layout at full width. Everyone else gets all the strings joined into one white
     * 14-size text view. For example, ["a","b","c"] shows a and b as two sentence layouts, or the
     * single text "a；b；c".
     */
    private fun populateOptions(optionLayout: LinearLayout, options: List<String>) {
        // The container is reused for every question, so without this the new option views would
        // be appended below the old ones.
        optionLayout.removeAllViews()

        if (userInfo.isPremium()) {
            // take(2) tolerates shorter lists: a single string yields one layout and an empty list
            // leaves the container empty.
            val pair = options.take(2)

            pair.forEach {
                optionLayout.addView(
                    inflateSentenceLayout(context, it),
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        } else {
            optionLayout.addView(
                createTextView(
                    context,
                    options.joinToString("；"),
                    Color.WHITE,
                    textSize = 14f
                ),
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun disableOptionClicks() {
        viewBinding.let {
            it.llBtnOption0.isClickable = false
            it.llBtnOption1.isClickable = false
            it.llBtnOption2.isClickable = false
            it.llBtnOption3.isClickable = false
        }
    }

    /**
     * Greys out one option. The check icon becomes invisible but keeps its space, so the row
     * layout does not shift. Every TextView that flattenViews returns for the container is
     * recoloured. Any returned view with id vBar, and the button itself, get the disable
     * drawables.
     */
    private fun markOptionDisabled(button: LinearLayout, optionContainer: LinearLayout, checkIcon: CoreIconTextView) {
        checkIcon.hideInvisible()

        // The icon is recoloured even while hidden, so it already has the grey colour if something
        // later makes it visible.
        checkIcon.setTextColor(
            ContextCompat.getColor(
                application,
                R.color.reviewDisableTextColor))

        optionContainer.flattenViews().filterIsInstance<TextView>().forEach {
            it.setTextColor(
                ContextCompat.getColor(
                    application,
                    R.color.reviewDisableTextColor))
        }

        optionContainer.flattenViews().filter { it.id == R.id.vBar }.forEach {
            it.background =
                ContextCompat.getDrawable(
                    application,
                    R.drawable.background_subtitle_bar_disable)
        }

        button.background =
            ContextCompat.getDrawable(
                application,
                R.drawable.button_review_option_disable)
    }

    /**
     * Uses the same four steps as markOptionDisabled, but makes the icon visible with the check
     * glyph and applies the correct colour and drawables. On an incorrect tap, the tapped option
     * is first disabled and then restyled by markOptionIncorrect.
     */
    private fun markOptionCorrect(button: LinearLayout, optionContainer: LinearLayout, checkIcon: CoreIconTextView) {
        checkIcon.setVisible(visible = true)

        checkIcon.text = application.getString(R.string.icon_check)
        checkIcon.setTextColor(
            ContextCompat.getColor(
                application,
                R.color.reviewCorrectTextColor))

        optionContainer.flattenViews().filterIsInstance<TextView>().forEach {
            it.setTextColor(
                ContextCompat.getColor(
                    application,
                    R.color.reviewCorrectTextColor))
        }

        optionContainer.flattenViews().filter { it.id == R.id.vBar }.forEach {
            it.background =
                ContextCompat.getDrawable(
                    application,
                    R.drawable.background_subtitle_bar_correct)
        }

        button.background =
            ContextCompat.getDrawable(
                application,
                R.drawable.button_review_option_correct)
    }

    /**
     * Also mirrors markOptionCorrect, but uses the close glyph and the incorrect resources. It is
     * only ever called after the disabled pass, so every style that pass set on this option is
     * replaced.
     */
    private fun markOptionIncorrect(button: LinearLayout, optionContainer: LinearLayout, checkIcon: CoreIconTextView) {
        checkIcon.setVisible(visible = true)

        checkIcon.text = application.getString(R.string.icon_close)
        checkIcon.setTextColor(
            ContextCompat.getColor(
                application,
                R.color.reviewIncorrectTextColor))

        optionContainer.flattenViews().filterIsInstance<TextView>().forEach {
            it.setTextColor(
                ContextCompat.getColor(
                    application,
                    R.color.reviewIncorrectTextColor))
        }

        optionContainer.flattenViews().filter { it.id == R.id.vBar }.forEach {
            it.background =
                ContextCompat.getDrawable(
                    application,
                    R.drawable.background_subtitle_bar_incorrect)
        }

        button.background =
            ContextCompat.getDrawable(
                application, R.drawable.button_review_option_incorrect)
    }
}
