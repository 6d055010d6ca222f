/*
 * Builds a full-screen review result view that shows words in three tabs (incorrect, correct and
 * all), each hosted by its own text card list fragment. createFragments creates the three
 * fragments. setupViews then registers them with a tab controller that links the view pager to the
 * tab layout, so the fragments must exist before setupViews runs. The close button finishes the
 * host activity, and app bar offset changes are passed to an AppBarOffsetListener.
 */
package org.garratra.mvvm.view.review

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleObserver
import app.core3.findHostActivity
import app.core3.getResourceByLanguage
import app.core3.setOnDebouncedClick
import app.events.AppBarOffsetListener
import app.report.finishWithRightClose
import app.tabs.FragmentTabController
import app.text.data.TextInfoData
import app.textdetail.SimpleTextCardListFragment
import view.BaseView
import org.garratra.dict.R
import org.garratra.dict.databinding.ViewReviewResultBinding

class ReviewResultView(context: Context, attrs: AttributeSet) : BaseView<ViewReviewResultBinding>(context, attrs) {

    lateinit var viewPagerFragmentManager: FragmentTabController
    /**
     * These are lateinit, so reading any of these fragments before createFragments assigns them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var correctFragment: SimpleTextCardListFragment
    lateinit var incorrectFragment: SimpleTextCardListFragment
    lateinit var allFragment: SimpleTextCardListFragment

    var incorrectWords: List<TextInfoData>? = null
    var correctWords: List<TextInfoData>? = null
    var allWords: List<TextInfoData>? = null

    override val layoutWidth: Int
        get() = RelativeLayout.LayoutParams.MATCH_PARENT

    override val layoutHeight: Int
        get() = RelativeLayout.LayoutParams.MATCH_PARENT

    override val lifeCycleObserver: LifecycleObserver?
        get() = null

    override fun onViewDestroyed() {

    }

    /**
     * Each fragment receives whatever value screenName holds when createFragments runs, so this
     * value only reaches them if it is set before then.
     */
    override fun setScreenInfo() {
        screenName = "page_review"
        viewName = "sound_dictation"
    }

    override fun initViews(view: View) {
        super.initViews(view)
    }

    /**
     * Only the incorrect and correct fragments get an empty-state hint here. The all fragment is
     * given none.
     */
    override fun createFragments() {
        incorrectFragment = SimpleTextCardListFragment.newInstance(screenName).also {
            it.emptyHint = getResourceByLanguage().getString(R.string.activity_review_empty_incorrect_hint)
        }
        correctFragment = SimpleTextCardListFragment.newInstance(screenName).also {
            it.emptyHint = getResourceByLanguage().getString(R.string.activity_review_empty_correct_hint)
        }
        allFragment = SimpleTextCardListFragment.newInstance(screenName)
    }

    override fun setupListeners() {
        viewBinding.tvIconBtnClose.setOnDebouncedClick {
            // The !! throws a NullPointerException if no host activity is found for this view when
            // the close button is clicked.
            val activity = findHostActivity()!!
            activity.finishWithRightClose()
        }

        viewBinding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
    }

    override fun setupViews() {
        imageLoader.loadResId(
            R.mipmap.image_review_result_background,
            viewBinding.ivBackground
        )

        viewPagerFragmentManager = FragmentTabController(
            findHostActivity()!!.supportFragmentManager,
            viewBinding.viewPager, viewBinding.tabLayout
        )

        // Existing tabs are removed before the three fragments are added, so no tabs already in
        // the layout remain beside them.
        viewBinding.tabLayout.removeAllTabs()
        viewPagerFragmentManager.addFragment(
            incorrectFragment, getResourceByLanguage().getString(R.string.activity_review_tab_incorrect)
        )
        viewPagerFragmentManager.addFragment(
            correctFragment, getResourceByLanguage().getString(R.string.activity_review_tab_correct)
        )
        viewPagerFragmentManager.addFragment(
            allFragment, getResourceByLanguage().getString(R.string.activity_review_tab_all)
        )
        viewPagerFragmentManager.tabLayout?.setupWithViewPager(viewPagerFragmentManager.viewPager)
    }
    companion object {

        const val DEFAULT_INDEX = 0
    }
}
