/*
 * Runs a review session over questions parsed from JSON carried by the launching intent, showing
 * one question at a time in whichever of six question views matches the question's filled field,
 * then a result screen once the index would pass the end of the list. showQuestion drives the
 * flow: it hides every view, moves questionIndex by its step argument, and either picks a question
 * view or builds the result screen. Video questions go through applyPlayback, which keeps the
 * segment in lastPlayback so restorePlayback can reload it; other questions and the result screen
 * go through showNonVideoLayout, which clears it and releases the player. Each question view
 * reports answers to the companion's two feedback functions, which show a toast and then either
 * restart progressAnimator or open the text dialog. bindListeners and the feedback functions read
 * the lateinit reviewTextDialog, so initDialogs must run before them or the access throws.
 */
package org.garratra.mvvm.view.review

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.Toast

import app.book.ui.ProgressAnimatorListener
import app.report.CommonUtils
import app.core3.AppInfo
import app.core3.LocaleUtils
import app.core3.ViewUtils
import app.dialog2.ReviewTextDialog
import app.util.shrunk.vibrate2
import app.core3.LocaleUtils.dpToPx
import app.core3.LocaleUtils.dpToPxF
import app.core3.AppInfo.getClassName
import app.notify.CoreKit
import app.profile2.LocaleUpdater
import app.review.model.ReviewQuestionData
import app.review.model.ReviewQuestionData.Data.ReviewQuestion
import app.toast.ToastCancelRunnable
import app.toast.ToastHideRunnable
import app.toast.ToastLayoutProvider
import app.text.data.TextInfoData

import listeners.AnimationStateListener
import listeners.NextChallengeRunnable
import listeners.ReviewResultUpdateListener

import keyboard.KeyboardUtils

import kotlin.jvm.internal.Ref.BooleanRef

import org.garratra.dict.R
import org.garratra.dict.databinding.ActivityReviewBinding
import org.garratra.dict.databinding.ToastAnswerCorrectBinding
import org.garratra.dict.databinding.ToastAnswerIncorrectBinding

import base.CoreBindingActivity

class ReviewActivity : CoreBindingActivity<ActivityReviewBinding>() {
    /**
     * Created on first use and then reused; it runs from 1 down to 0 over 2000 ms, feeding each
     * frame to ProgressAnimatorListener with the activity and 1.
     */
    val progressAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0f).also { animator ->
            val activity = this
            // One BooleanRef fills three argument slots of the state listener, so all three read
            // and write the same flag.
            val state = BooleanRef()
            animator.duration = 2_000L
            animator.addUpdateListener(ProgressAnimatorListener(activity, 1))
            animator.addListener(AnimationStateListener(state, activity, state, state))
        }
    }
    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var reviewQuestions: List<ReviewQuestion>
    /**
     * Index of the shown question; showQuestion only adds its step when the sum is still inside
     * the list, so this stays a valid index once a question has been shown.
     */
    private var questionIndex = 0
    /**
     * Null until the first question shows; the explanation button and the incorrect-answer path
     * read its text, and it is not cleared when the result screen appears.
     */
    private var currentQuestion: ReviewQuestion? = null
    private lateinit var reviewTextDialog: ReviewTextDialog
    /**
     * Segment of the latest video question, or null after showNonVideoLayout; restorePlayback
     * replays it.
     */
    private var lastPlayback: VideoSegment? = null

    /**
     * A video id plus a start and a length in seconds; applyPlayback plays from startSeconds to
     * startSeconds + durationSeconds, so start 12.5 and duration 3 give the range 12.5 to 15.5.
     */
    class VideoSegment(
        val youtubeId: String,
        val startSeconds: Float,
        val durationSeconds: Float
    )

    /**
     * Parses the intent's JSON with Gson into ReviewQuestionData, keeps data.items as the question
     * list, sizes the indicator to it and shows the first question.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getClassName()
        KeyboardUtils.getJsonFromIntent(this)
        val json =
            KeyboardUtils.getJsonFromIntent(this)
        val data: ReviewQuestionData = AppInfo.gson
            .fromJson<ReviewQuestionData>(json, ReviewQuestionData::class.java)
        reviewQuestions = data.data.items
        val active = reviewQuestions
        questionIndex = 0
        /**
         * One indicator step per question.
         */
        viewBinding.indicatorProgressView.count = active.size
        /**
         * A step of 0 keeps questionIndex at 0; with an empty list 0 >= 0 holds, so the result
         * screen appears at once.
         */
        showQuestion(0)
    }

    /**
     * Sets a fixed count, position and edge margins; onCreate and showQuestion also assign count
     * and position, so whichever runs last decides them.
     */
    override fun setupIndicator() {
        viewBinding.indicatorProgressView.apply {
            count = 10
            position = 4
            marginFirst = 4
            marginLast = 4
        }
    }

    override fun onAttachViews() {}

    /**
     * Calls updateLocale for two dictionary modes in turn, then builds the text dialog on
     * supportFragmentManager under screenName.
     */
    override fun initDialogs() {
        LocaleUpdater().updateLocale(dictionaryMode = "zhTW")
        LocaleUpdater().updateLocale(dictionaryMode = "enUS")
        val dialog = ReviewTextDialog()
        dialog.setup(supportFragmentManager, screenName)
        // Stored for bindListeners and the feedback functions, which need it to exist already.
        reviewTextDialog = dialog
    }

    override fun onDetachViews() {}

    override fun onDataReady() {}

    override fun initObservers() {}

    override fun loadData() {}

    /**
     * Each of the six question views sends correct and incorrect answers to the same two companion
     * functions, passing this activity.
     */
    override fun bindListeners() {
        viewBinding.videoDictationView.setOnCorrectListener { showCorrectFeedback(this) }
        viewBinding.videoDictationView.setOnIncorrectListener { showIncorrectFeedback(this) }
        viewBinding.videoChoiceView.setOnCorrectListener { showCorrectFeedback(this) }
        viewBinding.videoChoiceView.setOnIncorrectListener { showIncorrectFeedback(this) }
        viewBinding.textChoiceView.setOnCorrectListener { showCorrectFeedback(this) }
        viewBinding.textChoiceView.setOnIncorrectListener { showIncorrectFeedback(this) }
        viewBinding.explanationChoiceView.setOnCorrectListener { showCorrectFeedback(this) }
        viewBinding.explanationChoiceView.setOnIncorrectListener { showIncorrectFeedback(this) }
        viewBinding.explanationDictationView.setOnCorrectListener { showCorrectFeedback(this) }
        viewBinding.explanationDictationView.setOnIncorrectListener { showIncorrectFeedback(this) }
        viewBinding.soundDictationView.setOnCorrectListener { showCorrectFeedback(this) }
        viewBinding.soundDictationView.setOnIncorrectListener { showIncorrectFeedback(this) }
        // Stops the progress countdown, then shows the dialog with the current question's text;
        // before any question is shown the click does nothing.
        ViewUtils.debounceClicks(viewBinding.clBtnExplanation) {
            progressAnimator.pause()
            progressAnimator.cancel()
            val question = currentQuestion
            if (question != null) {
                reviewTextDialog.reviewText = question.text
                reviewTextDialog.showDialog()
            }
        }
        // Steps forward by one; from the last question this opens the result screen.
        ViewUtils.debounceClicks(viewBinding.llBtnNext) { showQuestion(1) }
        // The dialog's next action advances exactly as the Next button does.
        reviewTextDialog.onNextQuestion = {
            showQuestion(1)
        }
    }

    /**
     * After the base setup it colours the system bars, initialises and resets the player, starts
     * playback and progress scheduling, and turns on polling.
     */
    override fun preparePlayer() {
        super.preparePlayer()
        CommonUtils.setSystemBars(
            this, -0xe5d5b4, false,
            -0xeae3d5, false
        )
        initPlayer()
        player.reset()
        player.play()
        // setPlayWhenReady(true) runs first, and its Boolean result picks startTime or
        // defaultPosition as the point to schedule progress from.
        player.scheduleProgress(if (player.setPlayWhenReady(true)) player.startTime else player.defaultPosition)
        player.clearListeners()
        pollingEnabled = true
        // pollingEnabled is set either way, but polling only starts while the activity is not
        // finishing.
        if (!isFinishing()) {
            startPolling()
        }
        player.destroy()
    }

    /**
     * The argument is a step relative to questionIndex, not an index: with index 3 and 5
     * questions, a step of 1 shows question 4; from 4, a step of 1 gives 5 >= 5, so the result
     * screen shows and the index stays 4.
     */
    fun showQuestion(question: Int) {
        // Everything is hidden first so that at most one question view, or the result view, is
        // visible afterwards.
        ViewUtils.hideInvisible(viewBinding.appBarButtons);
        ViewUtils.setVisible(viewBinding.videoDictationView, false);
        ViewUtils.setVisible(viewBinding.videoChoiceView, false);
        ViewUtils.setVisible(viewBinding.textChoiceView, false);
        ViewUtils.setVisible(viewBinding.explanationChoiceView, false);
        ViewUtils.setVisible(viewBinding.explanationDictationView, false);
        ViewUtils.setVisible(viewBinding.soundDictationView, false);
        ViewUtils.setVisible(viewBinding.reviewResultView, false);
        val nextIndex = questionIndex + question
        if (nextIndex >= reviewQuestions.size) {

            ViewUtils.setVisible(viewBinding.indicatorProgressView, false);
            ViewUtils.setVisible(viewBinding.appBarButtons, false);
            // The result screen uses the no-video layout, which also releases the player.
            showNonVideoLayout()

            ViewUtils.setVisible(viewBinding.reviewResultView, true);

            viewBinding.reviewResultView.apply result@{

                val incorrectWords = listOf(
                    TextInfoData(7427, "like"),
                    TextInfoData(965, "proud"),
                    TextInfoData(2206, "concerned"),
                    TextInfoData(1918, "obscure")
                )

                val correctWords = listOf(
                    TextInfoData(7428, "success"),
                    TextInfoData(26763, "sadness"),
                    TextInfoData(56860, "buoyancy"),
                    TextInfoData(1093, "afford"),
                    TextInfoData(99500, "likelier"),
                    TextInfoData(8604, "delicate")
                )
                // Holds the incorrect entries followed by the correct ones, so its size is the sum
                // of the other two lists, 4 + 6 = 10.
                val allWords = listOf(
                    TextInfoData(7427, "like"),
                    TextInfoData(965, "proud"),
                    TextInfoData(2206, "concerned"),
                    TextInfoData(1918, "obscure"),
                    TextInfoData(7428, "success"),
                    TextInfoData(26763, "sadness"),
                    TextInfoData(56860, "buoyancy"),
                    TextInfoData(1093, "afford"),
                    TextInfoData(99500, "likelier"),
                    TextInfoData(8604, "delicate")
                )

                this.incorrectWords = incorrectWords
                this.correctWords = correctWords
                this.allWords = allWords

                this.incorrectFragment.setItems(incorrectWords)
                this.correctFragment.setItems(correctWords)
                this.allFragment.setItems(allWords)

                // With no incorrect words the pager opens on item 2 instead of its default page.
                if (incorrectWords.isEmpty()) {
                    this.viewPagerFragmentManager.viewPager
                        .setCurrentItem(2);
                }

                // Float division gives 6 / 10 = 0.6 and percent 60; integer division would give 0.
                // An empty allWords would give NaN, which toInt turns into 0.
                val radio = correctWords.size.toFloat() / allWords.size
                val percent = (radio * 100).toInt()

                // The duration string is filled with the fixed arguments 12 and 48.
                viewBinding.duration.text =
                    LocaleUtils.getLanguageResources().getString(
                        R.string.activity_review_result_duration,
                        12,
                        48
                    );

                // The description gets the correct count and the total, 6 and 10 here.
                viewBinding.description.text =
                    LocaleUtils.getLanguageResources().getString(
                        R.string.activity_review_result_description,
                        correctWords.size,
                        allWords.size
                    );

                // Both start at zero; ReviewResultUpdateListener moves them as the count-up
                // animator runs.
                viewBinding.correctPercentage.text = "0"
                viewBinding.arcProgress.progress = 0

                // A zero-length animation snaps both texts to transparent and 48 dp to the right,
                // ready for the delayed entry below.
                viewBinding.duration.animate()
                    .setDuration(0L)
                    .alpha(0f)
                    .translationX(application.dpToPxF(48f))
                    .start()

                viewBinding.description.animate()
                    .setDuration(0L)
                    .alpha(0f)
                    .translationX(application.dpToPxF(48f))
                    .start()

                // Fades and slides back in after 2100 ms, with description following 200 ms later;
                // each takes 1200 ms.
                viewBinding.duration.animate()
                    .setStartDelay(2100)
                    .setDuration(1200)
                    .alpha(1f)
                    .translationX(application.dpToPxF(0f))
                    .setInterpolator(DecelerateInterpolator(3.5f))
                    .start()

                viewBinding.description.animate()
                    .setStartDelay(2300)
                    .setDuration(1200)
                    .alpha(1f)
                    .translationX(application.dpToPxF(0f))
                    .setInterpolator(DecelerateInterpolator(3.5f))
                    .start()

                // The label stays hidden until NextChallengeRunnable runs at 3200 ms, the moment
                // the button's 2000 ms delay plus 1200 ms slide ends.
                ViewUtils.setVisible(viewBinding.tvNextChallenge, false)
                viewBinding.nextChallengeButton.animate()
                    .setDuration(0L)
                    .translationX(application.dpToPxF(120f))
                    .start()

                // The button slides in from 120 dp to the right with an overshooting interpolator.
                viewBinding.nextChallengeButton.animate()
                    .setStartDelay(2000)
                    .setDuration(1200)
                    .translationX(application.dpToPxF(0f))
                    .setInterpolator(AnticipateOvershootInterpolator(3.7f))
                    .start()

                viewBinding.tvNextChallenge.postDelayed(NextChallengeRunnable(this), 3200L)

                // Counts 0 to 1 over 2000 ms after a 100 ms delay, ending at 2100 ms just as the
                // duration text begins to fade in; the listener gets the percent, the result view
                // and the ratio.
                ValueAnimator.ofFloat(0f, 1f).apply {

                    duration = 2000L
                    interpolator = AccelerateInterpolator(2.2f)
                    startDelay = 100L

                    addUpdateListener(
                        ReviewResultUpdateListener(
                            percent,
                            this@result,
                            radio
                        )
                    )

                    start()
                }
            }

        } else {

            // The index only changes here, after the bounds check, so the lookup below stays in
            // range.
            questionIndex += question;

            val reviewQuestion = reviewQuestions[questionIndex];
            val q = reviewQuestion.question;
            currentQuestion = reviewQuestion;

            viewBinding.indicatorProgressView.position = questionIndex;

            ViewUtils.setVisible(viewBinding.indicatorProgressView, true);
            ViewUtils.hideInvisible(viewBinding.appBarButtons);

            // The first non-null field in this order picks the view; if none is set, no question
            // view shows, though currentQuestion is still updated.
            if (q.videoDictation != null) {
                ViewUtils.setVisible(viewBinding.videoDictationView, true);
                viewBinding.videoDictationView.setQuestion(reviewQuestion);

                // Built from the caption's start and length, then saved by applyPlayback.
                lastPlayback = VideoSegment(
                    q.videoDictation.youtubeId,
                    q.videoDictation.caption.startAt,
                    q.videoDictation.caption.duration
                );
                applyPlayback(lastPlayback);

            } else if (q.videoChoice != null) {
                ViewUtils.setVisible(viewBinding.videoChoiceView, true);
                viewBinding.videoChoiceView.setQuestion(reviewQuestion);

                lastPlayback = VideoSegment(
                    q.videoChoice.youtubeId,
                    q.videoChoice.caption.startAt,
                    q.videoChoice.caption.duration
                );
                applyPlayback(lastPlayback);

            } else if (q.textChoice != null) {
                ViewUtils.setVisible(viewBinding.textChoiceView, true);
                viewBinding.textChoiceView.setQuestion(reviewQuestion);
                // Text-only questions collapse the player area and clear lastPlayback, so
                // restorePlayback replays nothing.
                showNonVideoLayout();


            } else if (q.explanationChoice != null) {
                ViewUtils.setVisible(viewBinding.explanationChoiceView, true);
                viewBinding.explanationChoiceView.setQuestion(reviewQuestion);
                showNonVideoLayout();

            } else if (q.explanationDictation != null) {
                ViewUtils.setVisible(viewBinding.explanationDictationView, true);
                viewBinding.explanationDictationView.setQuestion(reviewQuestion);
                showNonVideoLayout();

            } else if (q.soundDictation != null) {
                ViewUtils.setVisible(viewBinding.soundDictationView, true);
                viewBinding.soundDictationView.setQuestion(reviewQuestion);
                showNonVideoLayout();
            }

        }
    }

    /**
     * Reapplies the saved segment after the base restore; with none saved, applyPlayback returns
     * early.
     */
    override fun restorePlayback() {
        super.restorePlayback()
        applyPlayback(lastPlayback)
    }

    /**
     * A non-null segment replaces lastPlayback; null falls back to the saved one. With both null
     * it returns before touching any view.
     */
    fun applyPlayback(segment: ReviewActivity.VideoSegment?) {

        if (segment != null) {
            lastPlayback = segment
        }

        val active = segment ?: lastPlayback ?: return

        CommonUtils.setSystemBars(
            this,
            -0x1000000,
            false,
            -0xeae3d5,
            false
        )

        viewBinding.indicatorProgressView
            .setBackgroundColor(-0x1000000)

        // The player area is 110 dp high for video questions, against 0 in showNonVideoLayout.
        viewBinding.flPlayerContainer.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(110)
            )

        // The playable range runs from the start to start plus length, as in the VideoSegment
        // example.
        setRange(
            active.startSeconds,
            active.startSeconds + active.durationSeconds,
        )

        player.loadVideo(
            active.youtubeId,
            active.startSeconds
        )

        player.setSpeed(
            active.startSeconds
        )
    }

    /**
     * The player area is collapsed to zero height, its range and saved segment are cleared and the
     * player is released, which makes it the layout for questions with no video.
     */
    fun showNonVideoLayout() {

        // Cleared first so a later restorePlayback has no segment to reload.
        lastPlayback = null

        CommonUtils.setSystemBars(
            this,
            -0xe5d5b4,
            false,
            -0xeae3d5,
            false
        )

        viewBinding.indicatorProgressView
            .setBackgroundColor(
                Color.TRANSPARENT
            )

        viewBinding.flPlayerContainer.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(0)
            )

        setRange(
            null,
            null,
        )

        releasePlayer()
    }


    companion object {

        /**
         * Releases the player, hides the keyboard and shows the app bar buttons, then flashes a
         * centred correct-answer toast, cancelling it 500 ms later, and starts the progress
         * countdown again.
         */
        @JvmStatic
        fun showCorrectFeedback(activity: ReviewActivity) {

            activity.releasePlayer()
            CommonUtils.hideKeyboard(activity)

            ViewUtils.setVisible(
                activity.viewBinding.appBarButtons,
                true
            )

            val ktx = CoreKit.getInstance()
            val provider = ktx.coreToastCenter as ToastLayoutProvider

            val toast = ToastAnswerCorrectBinding
                .inflate(LayoutInflater.from(activity))

            val view: View = toast.root

            Toast(activity).apply {

                setGravity(
                    Gravity.CENTER,
                    0,
                    0
                )

                duration = Toast.LENGTH_SHORT
                setView(view)

                show()

                view.postDelayed(
                    ToastCancelRunnable(this),
                    500L
                )
            }

            toast.animationView.playAnimation()

            // Cancelling before starting makes every correct answer run the countdown from 1 to 0
            // afresh.
            activity.progressAnimator.cancel()
            activity.progressAnimator.start()

            activity.viewBinding.llExplanationBar.animate()
                .setDuration(1_000L)
        }

        /**
         * Does the same release, keyboard and app bar steps, plus a vibration, then flashes an
         * incorrect-answer toast hidden after 500 ms, opens the explanation dialog and resizes the
         * explanation bar.
         */
        @JvmStatic
        fun showIncorrectFeedback(activity: ReviewActivity) {

            activity.releasePlayer()
            CommonUtils.hideKeyboard(activity)

            ViewUtils.setVisible(
                activity.viewBinding.appBarButtons,
                true
            )

            vibrate2(
                activity
            )

            val ktx = CoreKit.getInstance()
            val provider = ktx.coreToastCenter as ToastLayoutProvider

            val toast = ToastAnswerIncorrectBinding
                .inflate(LayoutInflater.from(activity))

            val view: View = toast.root

            val answerToast = Toast(activity).apply {

                setGravity(
                    Gravity.CENTER,
                    0,
                    0
                )

                duration = Toast.LENGTH_SHORT
                setView(view)

                show()
            }

            toast.animationView.playAnimation()

            view.postDelayed(
                ToastHideRunnable(
                    answerToast
                ),
                500L
            )

            // Without a current question no dialog opens.
            activity.currentQuestion?.let {

                activity.reviewTextDialog.apply {
                    reviewText = it.text
                    showDialog()
                }
            }

            // The bar takes the explanation button's current width; the Float round trip leaves
            // the whole-pixel value unchanged.
            activity.viewBinding.llExplanationBar
                .layoutParams
                .width = activity.viewBinding.tvBtnExplanation
                .width
                .toFloat()
                .toInt()

            // Editing layoutParams in place does not lay the view out again, so this request
            // applies the new width.
            activity.viewBinding.llExplanationBar.requestLayout()
        }
    }

}
