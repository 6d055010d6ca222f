/*
 * Shows a video dictation question as a caption with blanks, and checks the typed answer while the
 * user types. setQuestion has to run first: it stores the question, fills the caption and enables
 * input, or, when the question has no video dictation, disables input and reports an error.
 * bindEvents connects the skip button to an incorrect result and the text field to a correct one.
 * Both paths lock input through disableAnswerInput until the next setQuestion.
 */
package org.garratra.mvvm.view.review.question

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import keyboard.enableInput
import keyboard.onTextChanged
import org.garratra.dict.databinding.ViewReviewVideoDictationBinding
import cl.FillBlankView
import app.core3.reportError
import app.review.model.ReviewQuestionData.Data.ReviewQuestion
import app.review.model.ReviewQuestionData.Data.ReviewQuestion.Question.VideoDictation
import app.core3.debounceClicks
import app.core3.hideInvisible
import app.core3.visible
import java.util.Locale

class VideoDictationView : FillBlankView<ViewReviewVideoDictationBinding> {

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  /**
   * The question last passed to setQuestion; the typed answer is compared with its text.
   */
  var currentQuestion: ReviewQuestion? = null
  /**
   * The video dictation part of that question. It is null when the question has none, and
   * setQuestion treats that as invalid.
   */
  var currentAnswer: VideoDictation? = null

  override fun setQuestion(reviewQuestion: ReviewQuestion) {
    currentQuestion = reviewQuestion
    currentAnswer = reviewQuestion.question.videoDictation
    if (currentAnswer != null) {

      viewBinding.etAnswer.isEnabled = true
      viewBinding.etAnswer.isClickable = true

      viewBinding.tvBtnSkip.apply { visible = true }

      // Joins the segments with single spaces and shows each blank segment as blankUnderline, e.g.
      // the segments "I", blank, "tea" become "I", then blankUnderline, then "tea", with spaces
      // between them.
      viewBinding.tvCaption.text = currentAnswer!!.texts.map {
        if (it.isBlank) blankUnderline else it.text
      }.joinToString(" ")

      // Clears any answer left from the previous question before input is turned back on.
      viewBinding.etAnswer.text = null
      viewBinding.etAnswer.enableInput(true)
    } else {
      disableAnswerInput()
      // No caption is set on this path, so the view keeps whatever caption it showed before.
      reportError("video dictation question is invalid.")
    }
  }

  override fun bindEvents() {
    viewBinding.tvBtnSkip.debounceClicks {
      // Skipping locks input first and then reports the question as answered incorrectly.
      disableAnswerInput()
      invokeOnIncorrect()
    }
    viewBinding.etAnswer.onTextChanged { input ->
      if (visibility != VISIBLE) {
        return@onTextChanged
      }
      // the answer is accepted as soon as the typed text matches, ignoring case
      if (currentQuestion != null && input.lowercase(Locale.ENGLISH) == currentQuestion!!.text.lowercase(Locale.ENGLISH)) {
        viewBinding.etAnswer.enableInput(false)
        disableAnswerInput()
        invokeOnCorrect()
      }
    }
  }

  override fun setTrackingNames() {
    setScreenName("page_review")
    setViewName("video_dictation")
  }

  /**
   * Locks the answer field and hides the skip button. Only setQuestion turns them back on.
   */
  fun disableAnswerInput() {
    viewBinding.etAnswer.isEnabled = false
    viewBinding.etAnswer.isClickable = false
    viewBinding.tvBtnSkip.apply { hideInvisible() }
  }

  override val layoutHeight: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

  override val layoutWidth: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

  override val lifeCycleObserver: LifecycleObserver? get() = null

  override fun initViewModel() {}

  override fun observeViewModel() {}

  override fun reset() {}

  override fun isInteractive(): Boolean = true

  override fun initViews(view: View) {
    super.initViews(view)
  }
}
