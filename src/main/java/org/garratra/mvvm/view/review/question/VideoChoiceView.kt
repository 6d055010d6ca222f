/*
 * Shows a captioned fill-in-the-blank video question with four fixed option buttons and grades a
 * single pick. setQuestion resets the buttons, builds the caption and fills the options through
 * bindOption. setOptionListeners sends each debounced click, with its slot index, to
 * updateOptions. updateOptions restyles every slot, reports the result through invokeOnCorrect or
 * invokeOnIncorrect, and then blocks further clicks. choiceQuestion and optionTextColors are
 * shared between these steps, so setQuestion must run before any option is clicked.
 */
package org.garratra.mvvm.view.review.question

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import cl.FillBlankView
import app.core3.ViewUtils
import app.review.model.ReviewQuestionData.Data.ReviewQuestion
import app.review.model.ReviewQuestionData.Data.ReviewQuestion.Question.VideoChoice
import app.core3.logError
import com.midalia.core.view.textview.CoreIconTextView
import org.garratra.dict.R
import org.garratra.dict.databinding.ViewReviewVideoChoiceBinding

/**
 * The four option slots are wired one by one at indices 0 to 3 rather than through a list. A
 * different slot count would need matching changes in setQuestion, setOptionListeners,
 * updateOptions and disableOptionClicks.
 */
class VideoChoiceView(
    context: Context,
    attrs: AttributeSet
) : FillBlankView<ViewReviewVideoChoiceBinding>(context, attrs) {

    override fun shouldObserveLifecycle(): Boolean
        = true

    override val layoutHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val layoutWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val lifeCycleObserver: LifecycleObserver?
        get() = null

    /**
     * Set by setQuestion and read by updateOptions, which requires it to be non-null. It stays
     * null when the question carries no videoChoice.
     */
    var choiceQuestion: VideoChoice? = null

    // Option text colours as first laid out, kept so each new question starts from them.
    private var optionTextColors: List<ColorStateList>? = null

    override fun onViewAttached() {

    }

    override fun initViews(view: View) {
        super.initViews(view)
    }

    /**
     * The previous question's updateOptions left the buttons unclickable and restyled, so every
     * visual part of a slot is reset here before the new content is bound.
     */
    override fun setQuestion(reviewQuestion: ReviewQuestion) {
        choiceQuestion = reviewQuestion.question.videoChoice

        val question = choiceQuestion
        if (question != null) {
            // Re-enables the buttons that the last disableOptionClicks turned off; without this, a
            // second question could not be answered.
            viewBinding.llBtnOption0.isClickable = true
            viewBinding.llBtnOption1.isClickable = true
            viewBinding.llBtnOption2.isClickable = true
            viewBinding.llBtnOption3.isClickable = true

            // Hides the check or cross icons left over from the previous answer.
            ViewUtils.hideInvisible(viewBinding.tvIconCheck0)
            ViewUtils.hideInvisible(viewBinding.tvIconCheck1)
            ViewUtils.hideInvisible(viewBinding.tvIconCheck2)
            ViewUtils.hideInvisible(viewBinding.tvIconCheck3)

            // Returns the options list to the top so a long previous list does not leave the new
            // options scrolled away.
            viewBinding.svOptions.scrollTo(0, 0)

            // Captured only on the first call, before any grading has recoloured the text. Later
            // questions can then restore the original colours rather than the correct, incorrect
            // or disabled ones.
            if (optionTextColors == null) {
                optionTextColors = listOf(
                    viewBinding.tvOption0.textColors,
                    viewBinding.tvOption1.textColors,
                    viewBinding.tvOption2.textColors,
                    viewBinding.tvOption3.textColors
                )
            }

            // Blank segments become blankUnderline and every segment is joined with single spaces.
            // For example, segments "I", blank, "home" give "I " + blankUnderline + " home".
            viewBinding.tvCaption.text =
                question.texts.map { text ->
                    if (text.isBlank) blankUnderline else text.text
                }.joinToString(separator = " ")

            // Each call reads options[index], so the question must hold at least four options.
            bindOption(question, this, viewBinding.llBtnOption0, viewBinding.tvOption0, 0)
            bindOption(question, this, viewBinding.llBtnOption1, viewBinding.tvOption1, 1)
            bindOption(question, this, viewBinding.llBtnOption2, viewBinding.tvOption2, 2)
            bindOption(question, this, viewBinding.llBtnOption3, viewBinding.tvOption3, 3)
        } else {
            // With no videoChoice there is nothing to grade, so the options are made unclickable.
            // Because of this, no click can reach updateOptions while choiceQuestion is null.
            disableOptionClicks()
            logError("video choice question is invalid.")
        }
    }

    /**
     * Each listener passes its own fixed index, which updateOptions compares with answerIndex.
     */
    override fun setOptionListeners() {
        ViewUtils.debounceClicks(viewBinding.llBtnOption0) { updateOptions(this, 0) }
        ViewUtils.debounceClicks(viewBinding.llBtnOption1) { updateOptions(this, 1) }
        ViewUtils.debounceClicks(viewBinding.llBtnOption2) { updateOptions(this, 2) }
        ViewUtils.debounceClicks(viewBinding.llBtnOption3) { updateOptions(this, 3) }
    }

    override fun onViewRecycled() {

    }

    override fun setTrackingNames() {
        setScreenName("page_review")
        setViewName("video_choice")
    }

    override fun onViewDetached() {

    }

    companion object {
        @JvmStatic
        fun bindOption(
            question: VideoChoice,
            view: VideoChoiceView,
            optionLayout: LinearLayout,
            optionText: TextView,
            index: Int
        ) {
            // getOrNull tolerates a missing colour list; when colours were captured, the slot gets
            // its originally laid-out colour back.
            optionText.text = question.options[index]
            view.optionTextColors?.getOrNull(index)?.let { optionText.setTextColor(it) }
            // The normal background replaces the correct, incorrect or disabled one left from
            // grading.
            optionLayout.background =
                ContextCompat.getDrawable(view.application, R.drawable.button_review_option_normal)
        }

        /* marks the correct answer, disables the rest and flags a wrong pick */
        @JvmStatic
        fun updateOptions(view: VideoChoiceView, clickedIndex: Int) {
            // Relies on setQuestion having stored a non-null question.
            val question = view.choiceQuestion!!

            val isCorrect = clickedIndex == question.answerIndex

            /* get the references for ui */
            view.run {
                val optionLayout0 = viewBinding.llBtnOption0
                val optionText0 = viewBinding.tvOption0
                val checkIcon0 = viewBinding.tvIconCheck0

                val optionLayout1 = viewBinding.llBtnOption1
                val optionText1 = viewBinding.tvOption1
                val checkIcon1 = viewBinding.tvIconCheck1

                val optionLayout2 = viewBinding.llBtnOption2
                val optionText2 = viewBinding.tvOption2
                val checkIcon2 = viewBinding.tvIconCheck2

                val optionLayout3 = viewBinding.llBtnOption3
                val optionText3 = viewBinding.tvOption3
                val checkIcon3 = viewBinding.tvIconCheck3

                // The answer slot gets the correct style and the other three get the disabled
                // style. An answerIndex outside 0 to 3 matches no branch and leaves all slots
                // unchanged.
                when (question.answerIndex) {
                    0 -> {
                        showCorrectOption(
                            view, optionLayout0, optionText0, checkIcon0
                        )
                        disableOption(view, optionLayout1, optionText1, checkIcon1)
                        disableOption(view, optionLayout2, optionText2, checkIcon2)
                        disableOption(view, optionLayout3, optionText3, checkIcon3)
                    }
                    1 -> {
                        disableOption(view, optionLayout0, optionText0, checkIcon0)
                        showCorrectOption(
                            view, optionLayout1, optionText1, checkIcon1
                        )
                        disableOption(view, optionLayout2, optionText2, checkIcon2)
                        disableOption(view, optionLayout3, optionText3, checkIcon3)
                    }
                    2 -> {
                        disableOption(view, optionLayout0, optionText0, checkIcon0)
                        disableOption(view, optionLayout1, optionText1, checkIcon1)
                        showCorrectOption(
                            view, optionLayout2, optionText2, checkIcon2
                        )
                        disableOption(view, optionLayout3, optionText3, checkIcon3)
                    }
                    3 -> {
                        disableOption(view, optionLayout0, optionText0, checkIcon0)
                        disableOption(view, optionLayout1, optionText1, checkIcon1)
                        disableOption(view, optionLayout2, optionText2, checkIcon2)
                        showCorrectOption(
                            view, optionLayout3, optionText3, checkIcon3
                        )
                    }
                }

                // This runs after the answer styling so that the clicked slot's incorrect style
                // overwrites the disabled style it just received. For example, with answer 2 and a
                // click on 0, slot 2 shows the check, slot 0 shows the cross, and slots 1 and 3
                // stay disabled.
                if (!isCorrect) {
                    view.invokeOnIncorrect()
                    when (clickedIndex) {
                        0 -> {
                            showIncorrectOption(view, optionLayout0, optionText0, checkIcon0)
                        }
                        1 -> {
                            showIncorrectOption(view, optionLayout1, optionText1, checkIcon1)
                        }
                        2 -> {
                            showIncorrectOption(view, optionLayout2, optionText2, checkIcon2)
                        }
                        3 -> {
                            showIncorrectOption(view, optionLayout3, optionText3, checkIcon3)
                        }
                    }
                } else {
                    view.invokeOnCorrect()
                }

                // Allows only one pick per question; the next setQuestion makes the buttons
                // clickable again.
                view.disableOptionClicks()
            }
        }

        /**
         * Shows the check icon and paints both the icon and the option text in the correct colour
         * over the correct background.
         */
        @JvmStatic
        fun showCorrectOption(
            view: VideoChoiceView,
            optionLayout: LinearLayout,
            optionText: TextView,
            checkIcon: CoreIconTextView
        ) {
            ViewUtils.setVisible(checkIcon, true)
            // The icon is a text view, so its glyph is set as a string resource.
            checkIcon.text = view.application.getString(R.string.icon_check)

            checkIcon.setTextColor(
                ContextCompat.getColor(
                    view.application, R.color.reviewCorrectTextColor
                )
            )

            optionText.setTextColor(
                ContextCompat.getColor(
                    view.application, R.color.reviewCorrectTextColor
                )
            )

            optionLayout.background =
                ContextCompat.getDrawable(view.application, R.drawable.button_review_option_correct)
        }

        /**
         * Hides the icon and greys out the slot; the icon's text is left as it was, and the next
         * show call replaces it.
         */
        @JvmStatic
        fun disableOption(
            view: VideoChoiceView,
            optionLayout: LinearLayout,
            optionText: TextView,
            checkIcon: CoreIconTextView
        ) {
            ViewUtils.hideInvisible(checkIcon)
            checkIcon.setTextColor(
                ContextCompat.getColor(
                    view.application, R.color.reviewDisableTextColor
                )
            )

            optionText.setTextColor(
                ContextCompat.getColor(
                    view.application, R.color.reviewDisableTextColor
                )
            )

            optionLayout.background =
                ContextCompat.getDrawable(view.application, R.drawable.button_review_option_disable)
        }

        /**
         * Same layout steps as showCorrectOption, but with the close icon, the incorrect colour
         * and the incorrect background.
         */
        @JvmStatic
        fun showIncorrectOption(
            view: VideoChoiceView,
            optionLayout: LinearLayout,
            optionText: TextView,
            checkIcon: CoreIconTextView
        ) {
            ViewUtils.setVisible(checkIcon, true)
            checkIcon.text = view.application.getString(R.string.icon_close)

            checkIcon.setTextColor(
                ContextCompat.getColor(view.application, R.color.reviewIncorrectTextColor)
            )

            optionText.setTextColor(
                ContextCompat.getColor(view.application, R.color.reviewIncorrectTextColor)
            )

            optionLayout.background =
                ContextCompat.getDrawable(view.application, R.drawable.button_review_option_incorrect)
        }
    }

    /**
     * Called after grading and when the question is invalid. Only setQuestion turns clicks back
     * on.
     */
    fun disableOptionClicks() {
        viewBinding.run {
            llBtnOption0.isClickable = false
            llBtnOption1.isClickable = false
            llBtnOption2.isClickable = false
            llBtnOption3.isClickable = false
        }
    }
}
