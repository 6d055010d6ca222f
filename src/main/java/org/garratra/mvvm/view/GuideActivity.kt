/*
 * Runs a three-page introduction pager with a dot indicator, records that the introduction has
 * been seen, and closes through buttons chosen by login state. initViewPager builds
 * viewPagerManager and stores the watched flag. The body of onCreate needs that manager already
 * set, so it relies on super.onCreate having called initViewPager. Page changes from the pager go
 * to updateDots, which fades in the matching dot in the top row and fades out the rest.
 * LandingActivity reads the same flag to decide whether to open this screen.
 */
package org.garratra.mvvm.view

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.edit
import app.base.BaseActivity
import app.base.viewModel
import app.core3.LocaleUtils
import app.core3.debounceClicks
import app.core3.setVisible
import app.notify.CoreKit
import app.promotion.PromotionPreferences
import app.report.CommonUtils
import app.paging.ViewPagerObservable
import app.tabs.ViewTabController
import org.garratra.dict.R
import org.garratra.dict.databinding.ActivityGuideBinding
import org.garratra.dict.databinding.ViewGuideItemBinding

class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    /**
     * Set in initViewPager. onCreate adds the pages and reads viewCount through it, so it must be
     * set before then.
     */
    private lateinit var viewPagerManager: ViewTabController
    /**
     * updateDots uses these with factor 2: the dot being selected fades in with deceleration, and
     * the others fade out with acceleration.
     */
    private val decelerateInterpolator = DecelerateInterpolator(2.0f)
    private val accelerateInterpolator = AccelerateInterpolator(2.0f)

    private val selectedAlpha = 1f
    /**
     * Top-row dots in page order, so index i belongs to page i. Filled in onCreate and read by
     * updateDots.
     */
    private lateinit var llDots: ArrayList<LinearLayout?>

    override fun onBackPressed() {
        analyticsSink.sendEvent(screenName, "click_back", "back_press")
        CommonUtils.finishWithRightClose(this)
    }

    override fun setPageName() {
        screenName = "page_guide"
    }

    override fun initViewPager() {
        viewPagerManager = ViewTabController(binding.viewPager)

        // Throws if the core kit was never set up. The cast fails if the setting object has
        // another type.
        val coreKit = CoreKit.instance ?: throw RuntimeException("initialize Sample Core Kit before use it.")
        (coreKit.coreSetting as PromotionPreferences).prefs.edit(commit = true) {
            putBoolean(PromotionPreferences.ACTIVITY_INTRO_HAS_ALREADY_WATCHED, true)
        }
    }

    override fun bindClickListeners() {
        binding.btnSkip.debounceClicks {
            analyticsSink.sendEvent(screenName, "click_browse")
            CommonUtils.finishWithRightClose(this)
        }

        // Registration is opened first and the guide is then finished, so going back from
        // registration does not return here.
        binding.btnRegister.debounceClicks {
            analyticsSink.sendEvent(screenName, "click_register")
            appNavigator.openRegister(this)
            CommonUtils.finishWithRightClose(this)
        }

        binding.btnIKnow.debounceClicks {
            analyticsSink.sendEvent(screenName, "click_i_know")
            CommonUtils.finishWithRightClose(this)
        }
    }

    override fun setSystemBars() {
        super.setSystemBars()
        CommonUtils.setSystemBars(this, -15062452, false, -15393749, false)
    }

    override fun initViews() {
        binding.btnRegister.setVisible(!viewModel.isLoggedIn())
        binding.btnSkip.setVisible(!viewModel.isLoggedIn())
        binding.btnIKnow.setVisible(viewModel.isLoggedIn())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each page pairs title and content strings with a remote image. The mipmap is the
        // fallback if loading fails, and tab titles are empty.
        viewPagerManager.addTab(createItemView(R.string.activity_intro_item_1_title, R.string.activity_intro_item_1_content, R.mipmap.image_guide_daily_word, "https://cdn.app.example/assets/img/dictionary_app/guide/android/image_guide_daily_word.webp"), "")
        viewPagerManager.addTab(createItemView(R.string.activity_intro_item_2_title, R.string.activity_intro_item_2_content, R.mipmap.image_guide_video, "https://cdn.app.example/assets/img/dictionary_app/guide/android/image_guide_video.webp"), "")
        viewPagerManager.addTab(createItemView(R.string.activity_intro_item_3_title, R.string.activity_intro_item_3_content, R.mipmap.image_guide_ai, "https://cdn.app.example/assets/img/dictionary_app/guide/android/image_guide_ai.webp"), "")

        // The selected dot follows page changes (the dots below start on page 0). The subscription is kept in disposables with the
        // others.
        ViewPagerObservable(binding.viewPager).skipInitialValue()
                .subscribe { updateDots(it) }
                .also { disposables.add(it) }

        // Each dot gets a 4 dp margin on every side, so neighbouring dots sit 8 dp apart. Both
        // rows share sizes and margins, so each top dot lies over its background dot.
        val rightSpacing: Int = LocaleUtils.dpToPx(this, 4)
        llDots = ArrayList<LinearLayout?>()

        // faint background dots, one per page
        val size = viewPagerManager.viewCount
        for (i in 0 until size) {
            val params = LinearLayout.LayoutParams(
                    LocaleUtils.dpToPx(this, 4),
                    LocaleUtils.dpToPx(this, 6))
            params.setMargins(rightSpacing, rightSpacing, rightSpacing, rightSpacing)
            val view = LinearLayout(this).apply {
                setBackgroundResource(R.drawable.dot_guide_unselected)
                alpha = 0.2f
            }
            binding.llDotBackground.addView(view, params)
        }

        // selected dots on top, only the first one shown at start
        for (i in 0 until viewPagerManager.viewCount) {
            val params = LinearLayout.LayoutParams(
                    LocaleUtils.dpToPx(this, 4),
                    LocaleUtils.dpToPx(this, 6))
            params.setMargins(rightSpacing, rightSpacing, rightSpacing, rightSpacing)
            // Only page 0 starts visible, because the pager's initial value is skipped and never
            // reaches updateDots.
            val targetAlpha: Float = if (i == 0) selectedAlpha else 0f
            val view = LinearLayout(this).apply {
                setBackgroundResource(R.drawable.dot_guide_selected)
                llDots.add(this)
            }
            binding.llDotMain.addView(view, params)
            // A zero-duration animation sets the starting alpha at once, through the same animator
            // updateDots uses later.
            view.animate().alpha(targetAlpha).setDuration(0).start()
        }

    }

    private fun createItemView(title: Int, subtitle: Int, resId: Int, url: String): View {
        val binding = ViewGuideItemBinding.inflate(layoutInflater)
        binding.apply {
            tvTitle.setText(title)
            tvSubtitle.setText(subtitle)
            imageLoader.loadUrl(url, iv, errorRes = resId)
        }

        return binding.root
    }

    /**
     * Example with three dots and position 2: dots 0 and 1 go to alpha 0 with acceleration and dot
     * 2 goes to 1 with deceleration. A position outside the list hides every dot, and null entries
     * are skipped.
     */
    private fun updateDots(position: Int) {
        for (i in 0 until llDots.count()) {
            val dot = llDots[i]
            dot?.apply {
                val targetAlpha = if (i == position) selectedAlpha else 0f
                animate().alpha(targetAlpha).interpolator = if (i == position) decelerateInterpolator else accelerateInterpolator
            }
        }
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
