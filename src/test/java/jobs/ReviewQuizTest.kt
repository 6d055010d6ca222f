/*
 * Drives ReviewActivity through questions built from JSON in the test, one item for each question,
 * in the order given. Each item names its word and textId and holds one question type. The
 * activity shows the view for the current type, an indicator that tracks count and position, and a
 * result view after the last question. The question views check the answers: a correct typed
 * answer moves on after a countdown, while a wrong choice or a skip opens ReviewTextDialog with
 * the word's explanation. Countdowns are passed by advancing the main looper's clock, and clicks
 * are spaced with real sleeps.
 */
package jobs

import android.content.Intent
import android.view.View
import app.dialog2.ReviewTextDialog
import host.AppHost
import keyboard.KeyboardUtils
import org.garratra.mvvm.view.review.ReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The review quiz. A book's "go review" asks the backend for the book's questions and starts
 * ReviewActivity with them as JSON under KeyboardUtils.INTENT_JSON_DATA; no backend answers here, so
 * each test builds that intent itself.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewQuizTest {
    private val host = AppHost()
    /**
     * Fields shared by both video question types. The caption holds the full sentence, and texts
     * split it into parts, with proud marked as the blank.
     */
    private val caption = """"caption":{"captionId":3,"id":3,"duration":3.0,"originalText":"I am proud of it","startAt":12.5,"translatedText":"t"}"""
    private val texts = """"texts":[{"isBlank":false,"text":"I am"},{"isBlank":true,"text":"proud"},{"isBlank":false,"text":"of it"}]"""
    private val videoDictation = """{"text":"proud","textId":965,"question":{"videoDictation":{$caption,$texts,"videoId":5,"youtubeId":"abc"}}}"""
    private val videoChoice = """{"text":"proud","textId":965,"question":{"videoChoice":{"answerIndex":1,$caption,$texts,"options":["a","proud","c","d"],"videoId":5,"youtubeId":"abc"}}}"""
    private val textChoice = """{"text":"like","textId":7427,"question":{"textChoice":{"answerIndex":0,"options":[["I ______ it"],["b"],["c"],["d"]]}}}"""
    /**
     * answerIndex counts from zero: 2 points at "like", and the first test taps option 0 to answer
     * wrongly.
     */
    private val explanationChoice = """{"text":"like","textId":7427,"question":{"explanationChoice":{"answerIndex":2,"explanation":["similar to"],"options":["a","b","like","d"]}}}"""
    private val explanationDictation = """{"text":"like","textId":7427,"question":{"explanationDictation":{"explanation":["similar to"]}}}"""
    /**
     * answerIndex 3 is the option the sound test taps as the right one.
     */
    private val soundDictation = """{"text":"like","textId":7427,"question":{"soundDictation":{"audioUrl":"http://localhost/a.mp3","examples":["I like it"],"answerIndex":3,"options":[["a"],["b"],["c"],["d"]]}}}"""

    private fun open(vararg items: String): ReviewActivity {
        val intent = Intent(host.app, ReviewActivity::class.java)
            .putExtra(KeyboardUtils.INTENT_JSON_DATA, """{"data":{"items":[${items.joinToString(",")}]}}""")
        // The items are joined into the data.items array the activity reads from the extra.
        // setup() takes the activity through to resumed, and the idle then runs what it posted.
        return Robolectric.buildActivity(ReviewActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /** Clicks go through a 500 ms throttle on the wall clock. */
    private fun tap(view: View) {
        // 550 ms clears the 500 ms throttle, even for the first click of a test.
        Thread.sleep(550)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun shownDialog(activity: ReviewActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ReviewTextDialog>().singleOrNull { it.isDialogShowing() }

    @Test
    fun answersMoveThroughTheQuestionsToTheResult() {
        val activity = open(explanationDictation, explanationChoice)
        val b = activity.viewBinding
        // count equals the number of items given.
        assertEquals(2, b.indicatorProgressView.count)
        assertTrue(b.explanationDictationView.isShown)
        assertEquals(emptyList<String>(), AppHost.outOfReach(activity))

        // A typed answer matching the word in any case is correct: the 2 s countdown moves on.
        b.explanationDictationView.viewBinding.etAnswer.setText("LIKE")
        // Setting the text alone triggers the check: the field is locked at once, with no click.
        assertFalse(b.explanationDictationView.viewBinding.etAnswer.isEnabled)
        // 2,100 ms of looper time passes the 2 s countdown with a margin.
        ShadowLooper.idleMainLooper(2_100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // position counts from zero, so 1 is the second question.
        assertEquals(1, b.indicatorProgressView.position)
        assertTrue(b.explanationChoiceView.isShown)

        // A wrong choice marks it and the answer, and opens the word's explanation dialog.
        val choice = b.explanationChoiceView.viewBinding
        // Option 0 is "a", which is wrong because answerIndex is 2.
        tap(choice.llBtnOption0)
        assertEquals(activity.getString(org.garratra.dict.R.string.icon_close), choice.tvIconCheck0.text.toString())
        assertEquals(View.VISIBLE, choice.tvIconCheck2.visibility)
        // The wrong pick gets the close glyph; the right option is revealed and can no longer be
        // clicked.
        assertFalse(choice.llBtnOption2.isClickable)
        val dialog = shownDialog(activity)!!
        assertEquals("like", dialog.dialogBinding.tvText.text.toString())
        assertEquals(emptyList<String>(), AppHost.outOfReach(dialog))
        assertEquals(emptyList<String>(), AppHost.outOfReach(activity))

        // The dialog's next question ends the quiz: the result counts its words up.
        tap(dialog.dialogBinding.tvBtnNextQuestion)
        assertTrue(b.reviewResultView.isShown)
        // 3.5 s of looper time lets the result's count-up finish before its numbers are read.
        ShadowLooper.idleMainLooper(3_500, java.util.concurrent.TimeUnit.MILLISECONDS)
        val result = b.reviewResultView.viewBinding
        assertEquals("60", result.correctPercentage.text.toString())
        // The arc works on a tenfold scale: a shown 60 is a progress of 600.
        assertEquals(600, result.arcProgress.progress)
        assertTrue(result.tvNextChallenge.isShown)
        assertEquals(emptyList<String>(), AppHost.outOfReach(activity))
    }

    @Test
    fun eachQuestionTypeShowsItsOwnViewAndOnlyVideoKeepsThePlayer() {
        // One item of each of the six types, in the same order as the views list below.
        val activity = open(videoDictation, videoChoice, textChoice, explanationChoice, explanationDictation, soundDictation)
        val b = activity.viewBinding
        val views = listOf(b.videoDictationView, b.videoChoiceView, b.textChoiceView, b.explanationChoiceView,
            b.explanationDictationView, b.soundDictationView, b.reviewResultView)
        for (step in views.indices) {
            // Only the view for this step is visible. The seventh entry, the result view, comes up
            // after six taps on Next.
            assertEquals("step $step", views.indices.map { it == step }, views.map { it.visibility == View.VISIBLE })
            // The player container keeps a positive height only for the two video types, at steps
            // 0 and 1.
            assertEquals("step $step", step < 2, b.flPlayerContainer.layoutParams.height > 0)
            assertEquals("step $step", emptyList<String>(), AppHost.outOfReach(activity))
            // Next moves on without an answer.
            tap(b.llBtnNext)
        }
        // Past the end Next shows the result again.
        assertTrue(b.reviewResultView.isShown)
        // The video dictation caption shows the view's blankUnderline text in place of the blank
        // word, between the plain parts.
        assertEquals("I am ${b.videoDictationView.blankUnderline} of it", b.videoDictationView.viewBinding.tvCaption.text.toString())
    }

    @Test
    fun soundDictationRevealsItsOptionsAfterTheWordAndSkippingCountsAsWrong() {
        val activity = open(soundDictation, videoDictation)
        val b = activity.viewBinding
        val sound = b.soundDictationView.viewBinding
        assertFalse(sound.svOptions.isShown)
        sound.etAnswer.setText("Like")
        // The options stay hidden until the typed text matches the word, which "Like" does
        // whatever its case.
        assertTrue(sound.svOptions.isShown)
        assertEquals(emptyList<String>(), AppHost.outOfReach(activity))
        // The word's examples arrive as the request's answer: each of the first two gets a player.
        b.soundDictationView.viewModel.dialogLazy.value.wordFetcher.onResult(listOf("I like it", "We like it"))
        assertTrue(sound.reviewCaptionPlayer0.isShown)
        assertTrue(sound.reviewCaptionPlayer1.isShown)
        // Option 3 matches answerIndex 3: it gets its check icon, and no explanation dialog opens.
        tap(sound.llBtnOption3)
        assertEquals(View.VISIBLE, sound.tvIconCheck3.visibility)
        assertTrue(shownDialog(activity) == null)

        // The right option starts the countdown, which has moved on to the video question.
        assertTrue(b.videoDictationView.isShown)
        val video = b.videoDictationView.viewBinding
        tap(video.tvBtnSkip)
        assertFalse(video.etAnswer.isEnabled)
        // Skipping locks the answer field and opens the explanation dialog for proud, as a wrong
        // answer does.
        assertEquals("proud", shownDialog(activity)!!.dialogBinding.tvText.text.toString())
    }
}
