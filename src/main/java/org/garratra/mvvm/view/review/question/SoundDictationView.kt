/*
 * Runs one sound-dictation review question: the learner hears audio, types what they heard, and
 * only then picks one of four options. setQuestion resets the inputs and the four option buttons,
 * loads the audio URL and fills each option container. The text listener reveals the options once
 * the typed text matches the question text, ignoring case. A tap on an option goes to
 * onOptionSelected in the companion, which restyles all four buttons, reports correct or
 * incorrect, and locks further input. Skip locks input and reports incorrect straight away.
 */
package org.garratra.mvvm.view.review.question

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import com.midalia.core.view.textview.CoreIconTextView
import keyboard.onTextChanged
import keyboard.setKeyboardEnabled
import lazyholder.DialogDependencies
import app.core3.logError
import observers.DispatchObserver
import org.garratra.dict.R
import org.garratra.dict.databinding.ViewReviewSoundDictationBinding
import cl.FillBlankView
import app.review.model.ReviewQuestionData
import app.core3.debounceClicks
import app.core3.findHostActivity
import app.core3.flattenViews
import app.core3.hideInvisible
import app.core3.setVisible
import app.util.shrunk.createTextView
import app.util.shrunk.inflateSentenceLayout
import java.util.Locale

/**
 * Builds on FillBlankView with the generated view binding; the binding, userInfo, application and
 * the correct/incorrect callbacks come from that base class.
 */
class SoundDictationView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FillBlankView<ViewReviewSoundDictationBinding>(context, attrs) {
    /**
     * Assigned in initViewModel; setQuestion and observeData both use it, so they must not run
     * before initViewModel.
     */
    lateinit var viewModel: DialogDependencies

    override fun initViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(DialogDependencies::class.java)
    }

    override val lifeCycleObserver: LifecycleObserver?
        get() = null

    override fun onDetach() {}

    override val layoutHeight: Int
        get() = MATCH_PARENT

    override val layoutWidth: Int
        get() = MATCH_PARENT

    override fun shouldObserveLifecycle(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_OPTION = 0

        /**
         * Rebuilds one option's content. Premium users get at most the first two strings, each as
         * its own sentence layout. Everyone else gets a single white 14sp text view holding all
         * the strings.
         */
        fun fillOptionContainer(
            host: SoundDictationView,
            container: LinearLayout,
            options: List<String>
        ) {
            // Clears the previous question's views so that refilling the same container does not
            // stack old and new content.
            container.removeAllViews()
            if (host.userInfo.isPremium()) {
                options
                    .take(2)
                    .forEach { text ->
                        container.addView(
                            inflateSentenceLayout(host.context, text),
                            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                        )
                    }
            } else {
                // For example, the options ["apple", "pear"] become the single line "apple；pear".
                val text = options.joinToString("；")
                container.addView(
                    createTextView(host.context, text, Color.WHITE, textSize = 14f),
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                )
            }
        }

        /**
         * Marks one option as the answer: a check icon, the correct text color on every TextView
         * inside the text container, the correct bar drawable on views with id vBar, and the
         * correct button background.
         */
        fun showCorrectOption(
            host: SoundDictationView,
            container: LinearLayout,
            textContainer: LinearLayout,
            checkIcon: CoreIconTextView
        ) {
            checkIcon.setVisible(true)
            checkIcon.setText(host.application.getString(R.string.icon_check))
            checkIcon.setTextColor(
                ContextCompat.getColor(
                    host.application,
                    R.color.reviewCorrectTextColor
                )
            )
            // Recolors every TextView among the container's flattened views, so each inflated
            // sentence layout is covered and not only direct children.
            textContainer
                .flattenViews()
                .filterIsInstance<TextView>()
                .forEach {
                    it.setTextColor(
                        ContextCompat.getColor(
                            host.application,
                            R.color.reviewCorrectTextColor
                        )
                    )
                }
            textContainer
                .flattenViews()
                .filter { it.id == R.id.vBar }
                .forEach {
                    it.background = ContextCompat.getDrawable(
                        host.application,
                        R.drawable.background_subtitle_bar_correct
                    )
                }
            container.background = ContextCompat.getDrawable(
                host.application,
                R.drawable.button_review_option_correct
            )
        }

        /**
         * Mirror of showCorrectOption using the close icon and the incorrect color and drawables;
         * onOptionSelected applies it only to a wrong pick.
         */
        fun showIncorrectOption(
            host: SoundDictationView,
            container: LinearLayout,
            textContainer: LinearLayout,
            checkIcon: CoreIconTextView
        ) {
            checkIcon.setVisible(true)
            checkIcon.setText(host.application.getString(R.string.icon_close))
            checkIcon.setTextColor(
                ContextCompat.getColor(
                    host.application,
                    R.color.reviewIncorrectTextColor
                )
            )
            textContainer
                .flattenViews()
                .filterIsInstance<TextView>()
                .forEach {
                    it.setTextColor(
                        ContextCompat.getColor(
                            host.application,
                            R.color.reviewIncorrectTextColor
                        )
                    )
                }
            textContainer
                .flattenViews()
                .filter { it.id == R.id.vBar }
                .forEach {
                    it.background = ContextCompat.getDrawable(
                        host.application,
                        R.drawable.background_subtitle_bar_incorrect
                    )
                }
            container.background = ContextCompat.getDrawable(
                host.application,
                R.drawable.button_review_option_incorrect
            )
        }

        /**
         * Greys out an option that is neither the answer nor the learner's pick and hides its
         * icon.
         */
        fun disableOption(
            host: SoundDictationView,
            container: LinearLayout,
            textContainer: LinearLayout,
            checkIcon: CoreIconTextView
        ) {
            checkIcon.hideInvisible()
            checkIcon.setTextColor(
                ContextCompat.getColor(
                    host.application,
                    R.color.reviewDisableTextColor
                )
            )
            textContainer
                .flattenViews()
                .filterIsInstance<TextView>()
                .forEach {
                    it.setTextColor(
                        ContextCompat.getColor(
                            host.application,
                            R.color.reviewDisableTextColor
                        )
                    )
                }
            textContainer
                .flattenViews()
                .filter { it.id == R.id.vBar }
                .forEach {
                    it.background = ContextCompat.getDrawable(
                        host.application,
                        R.drawable.background_subtitle_bar_disable
                    )
                }
            container.background = ContextCompat.getDrawable(
                host.application,
                R.drawable.button_review_option_disable
            )
        }

        /**
         * Styles every option from the answer index first, then the learner's pick on top. For
         * answerIndex 2 and selected 0, options 0, 1 and 3 are disabled and 2 is shown correct;
         * then option 0 is restyled as incorrect and onIncorrect fires.
         */
        fun onOptionSelected(host: SoundDictationView, selected: Int) {
            // Throws if no sound-dictation content is set. setQuestion's else branch disables the
            // option clicks for that case.
            val question = host.questionContent!!
            val isCorrect = selected == question.answerIndex
            // An answerIndex outside 0..3 matches no branch: no option is styled, but the callback
            // still fires and clicks are still locked.
            when (question.answerIndex) {
                0 -> {
                    showCorrectOption(
                        host,
                        host.viewBinding.llBtnOption0,
                        host.viewBinding.llContainerOption0,
                        host.viewBinding.tvIconCheck0
                    )
                    disableOption(
                        host,
                        host.viewBinding.llBtnOption1,
                        host.viewBinding.llContainerOption1,
                        host.viewBinding.tvIconCheck1
                    )
                    disableOption(
                        host,
                        host.viewBinding.llBtnOption2,
                        host.viewBinding.llContainerOption2,
                        host.viewBinding.tvIconCheck2
                    )
                    disableOption(
                        host,
                        host.viewBinding.llBtnOption3,
                        host.viewBinding.llContainerOption3,
                        host.viewBinding.tvIconCheck3
                    )
                }
                1 -> {
                    disableOption(
                        host,
                        host.viewBinding.llBtnOption0,
                        host.viewBinding.llContainerOption0,
                        host.viewBinding.tvIconCheck0
                    )
                    showCorrectOption(
                        host,
                        host.viewBinding.llBtnOption1,
                        host.viewBinding.llContainerOption1,
                        host.viewBinding.tvIconCheck1
                    )
                    disableOption(
                        host,
                        host.viewBinding.llBtnOption2,
                        host.viewBinding.llContainerOption2,
                        host.viewBinding.tvIconCheck2
                    )
                    disableOption(
                        host,
                        host.viewBinding.llBtnOption3,
                        host.viewBinding.llContainerOption3,
                        host.viewBinding.tvIconCheck3
                    )
                }
                2 -> {
                    disableOption(
                        host,
                        host.viewBinding.llBtnOption0,
                        host.viewBinding.llContainerOption0,
                        host.viewBinding.tvIconCheck0
                    )
                    disableOption(
                        host,
                        host.viewBinding.llBtnOption1,
                        host.viewBinding.llContainerOption1,
                        host.viewBinding.tvIconCheck1
                    )
                    showCorrectOption(
                        host,
                        host.viewBinding.llBtnOption2,
                        host.viewBinding.llContainerOption2,
                        host.viewBinding.tvIconCheck2
                    )
                    disableOption(
                        host,
                        host.viewBinding.llBtnOption3,
                        host.viewBinding.llContainerOption3,
                        host.viewBinding.tvIconCheck3
                    )
                }
                3 -> {
                    disableOption(
                        host,
                        host.viewBinding.llBtnOption0,
                        host.viewBinding.llContainerOption0,
                        host.viewBinding.tvIconCheck0
                    )
                    disableOption(
                        host,
                        host.viewBinding.llBtnOption1,
                        host.viewBinding.llContainerOption1,
                        host.viewBinding.tvIconCheck1
                    )
                    disableOption(
                        host,
                        host.viewBinding.llBtnOption2,
                        host.viewBinding.llContainerOption2,
                        host.viewBinding.tvIconCheck2
                    )
                    showCorrectOption(
                        host,
                        host.viewBinding.llBtnOption3,
                        host.viewBinding.llContainerOption3,
                        host.viewBinding.tvIconCheck3
                    )
                }
            }
            // This step must come after the when above, because showIncorrectOption replaces the
            // disabled styling just applied to the selected option.
            if (isCorrect) {
                host.invokeOnCorrect()
            } else {
                host.invokeOnIncorrect()
                // mark the selected option as incorrect
                when (selected) {
                    0 -> showIncorrectOption(
                        host,
                        host.viewBinding.llBtnOption0,
                        host.viewBinding.llContainerOption0,
                        host.viewBinding.tvIconCheck0
                    )
                    1 -> showIncorrectOption(
                        host,
                        host.viewBinding.llBtnOption1,
                        host.viewBinding.llContainerOption1,
                        host.viewBinding.tvIconCheck1
                    )
                    2 -> showIncorrectOption(
                        host,
                        host.viewBinding.llBtnOption2,
                        host.viewBinding.llContainerOption2,
                        host.viewBinding.tvIconCheck2
                    )
                    3 -> showIncorrectOption(
                        host,
                        host.viewBinding.llBtnOption3,
                        host.viewBinding.llContainerOption3,
                        host.viewBinding.tvIconCheck3
                    )
                }
            }
            // Locks all options and the answer field so that a second tap cannot report a result
            // twice.
            host.disableOptionClicks()
        }
    }

    override fun initViews(contentView: View) {
        super.initViews(contentView)
    }

    /**
     * Kept for its text, which is both the expected dictation answer and the value sent to
     * requestText.
     */
    private var reviewQuestion: ReviewQuestionData.Data.ReviewQuestion? = null

    private var questionContent: ReviewQuestionData.Data.ReviewQuestion.Question.SoundDictation? =
        null

    /**
     * Lazy because viewBinding is only usable after the view is initialized; the list order
     * matches option indices 0 to 3.
     */
    private val optionButtons by lazy {
        listOf(
            viewBinding.llBtnOption0,
            viewBinding.llBtnOption1,
            viewBinding.llBtnOption2,
            viewBinding.llBtnOption3
        )
    }

    // Read on the first setQuestion, before any option has been styled.
    private val defaultOptionBackgrounds by lazy { optionButtons.map { it.background?.constantState } }

    /**
     * Resets every control from the previous question before loading this one. Each step only runs
     * when the question carries sound-dictation content.
     */
    @Suppress("DuplicatedCode")
    override fun setQuestion(reviewQuestion: ReviewQuestionData.Data.ReviewQuestion) {
        this.reviewQuestion = reviewQuestion
        questionContent = reviewQuestion.question.soundDictation
        if (questionContent != null) {
            viewBinding.etAnswer.isEnabled = true
            viewBinding.etAnswer.isClickable = true
            viewBinding.tvBtnSkip.setVisible(true)
            viewBinding.llBtnOption0.isClickable = true
            viewBinding.llBtnOption1.isClickable = true
            viewBinding.llBtnOption2.isClickable = true
            viewBinding.llBtnOption3.isClickable = true
            viewBinding.tvIconCheck0.hideInvisible()
            viewBinding.tvIconCheck1.hideInvisible()
            viewBinding.tvIconCheck2.hideInvisible()
            viewBinding.tvIconCheck3.hideInvisible()
            // newDrawable builds a fresh drawable from each saved constant state, so the restored
            // background does not share its instance with a later styled one. A button that had no
            // background gets null.
            optionButtons.forEachIndexed { i, option ->
                option.background = defaultOptionBackgrounds[i]?.newDrawable()
            }
            val content = questionContent!!
            // The options stay hidden until the typed text matches. Hiding them here covers a view
            // being reused for the next question.
            viewBinding.svOptions.setVisible(false)
            viewBinding.textPlayer.mediaUrl = content.audioUrl
            // Needs at least four option lists; fewer throws an IndexOutOfBoundsException before
            // the input is cleared.
            fillOptionContainer(this, viewBinding.llContainerOption0, content.options[0])
            fillOptionContainer(this, viewBinding.llContainerOption1, content.options[1])
            fillOptionContainer(this, viewBinding.llContainerOption2, content.options[2])
            fillOptionContainer(this, viewBinding.llContainerOption3, content.options[3])
            viewBinding.etAnswer.setText(null)
            viewBinding.etAnswer.setKeyboardEnabled(true)
            // Passes the expected answer text to the view model; what it does with the text is
            // outside this class.
            viewModel.requestText(reviewQuestion.text)
        } else {
            // Without content, input and options are locked, so no tap can reach the non-null
            // assertion in onOptionSelected.
            disableOptionClicks()
            logError("text choice question is invalid.")
        }
    }

    /**
     * Fixed screen and view names for this question type.
     */
    override fun setupTracking() {
        screenName = "page_review"
        viewName = "sound_dictation"
    }

    override fun setupListeners() {
        // Skipping counts as incorrect; no option is styled and the options stay hidden.
        viewBinding.tvBtnSkip.debounceClicks {
            disableOptionClicks()
            invokeOnIncorrect()
        }
        viewBinding.etAnswer.onTextChanged { text ->
            run {
                // Ignores text events while the view is not visible, so changes made during a
                // reset do not reveal the options.
                if (visibility == View.VISIBLE) {
                    val answer = reviewQuestion?.text
                    if (answer != null) {
                        // The match is exact apart from case, using English rules: "Hello World"
                        // matches "hello world", but "hello world " with a trailing space does
                        // not.
                        if (text.lowercase(Locale.ENGLISH) ==
                            answer.lowercase(Locale.ENGLISH)
                        ) {
                            // Locks the field before revealing the options, so later edits cannot
                            // fire the check again.
                            disableAnswerInput()
                            viewBinding.etAnswer.setKeyboardEnabled(false)
                            viewBinding.svOptions.setVisible(true)
                        }
                    }
                }
            }
        }
        // Each button passes its fixed index, which onOptionSelected compares with answerIndex.
        viewBinding.llBtnOption0.debounceClicks { onOptionSelected(this, 0) }
        viewBinding.llBtnOption1.debounceClicks { onOptionSelected(this, 1) }
        viewBinding.llBtnOption2.debounceClicks { onOptionSelected(this, 2) }
        viewBinding.llBtnOption3.debounceClicks { onOptionSelected(this, 3) }
    }

    /**
     * Used both after an answer and for skips and invalid questions; it locks the text field and
     * the Skip button as well as the four options.
     */
    fun disableOptionClicks() {
        disableAnswerInput()
        viewBinding.llBtnOption0.setClickable(false)
        viewBinding.llBtnOption1.setClickable(false)
        viewBinding.llBtnOption2.setClickable(false)
        viewBinding.llBtnOption3.setClickable(false)
    }

    /**
     * Stops typing and hides Skip but leaves the option buttons clickable, which is what the text
     * listener needs once the answer is typed.
     */
    fun disableAnswerInput() {
        viewBinding.etAnswer.setEnabled(false)
        viewBinding.etAnswer.setClickable(false)
        viewBinding.tvBtnSkip.setVisible(false)
    }

    /**
     * Observes with the host activity as lifecycle owner and fails with an exception if the view
     * has no host activity.
     */
    override fun observeData() {
        viewModel.preferencesLazy.observe(
            findHostActivity()!!,
            DispatchObserver(this, 4)
        )
    }
}
