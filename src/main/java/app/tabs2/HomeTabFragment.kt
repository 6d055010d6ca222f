/*
 * Home tab that shows a randomly chosen header image and a search bar that leads to the search
 * screen. A debounced tap on the bar logs click_search against pageUrl. When the host is
 * MainActivity and its search fragment is hidden, the tap posts a runnable, sets searchRequested
 * and focuses the search input.
 */
package app.tabs2

import app.tasks2.DialogActionRunnable
import app.base.BaseFragment
import app.core3.debounceClicks
import org.garratra.dict.R
import org.garratra.dict.databinding.FragmentTabHomeBinding
import org.garratra.mvvm.view.main.MainActivity

class HomeTabFragment : BaseFragment<FragmentTabHomeBinding>() {
    override fun setupScreenName() {
        autoLoad = false
        // pageUrl is later used as the screen name for the click_search event.
        pageUrl = "page_home"
    }

    override fun initViews() {
        viewBinding.evraNorBlockView.childViews.apply {
            add(viewBinding.clEvraNorTitle)
        }
        val mipmaps = arrayListOf(
            R.mipmap.image_home_header_0,
            R.mipmap.image_home_header_1,
            R.mipmap.image_home_header_2,
            R.mipmap.image_home_header_3,
            R.mipmap.image_home_header_4,
            R.mipmap.image_home_header_5
        )
        // Math.random() is in [0, 1), so the product stays below 6 and truncates to 0..5; for
        // example, 0.84 * 6 = 5.04 gives index 5.
        val randomIndex: Int = (Math.random() * mipmaps.size).toInt()
        imageLoader.loadResId(
            mipmaps[randomIndex],
            viewBinding.ivBackground
        )
    }

    override fun setupFragments() {
    }

    /**
     * Passes each hide or show of this tab on to the block view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        viewBinding.evraNorBlockView.setOnHiddenChanged(hidden)
    }

    override fun onStartHook() {
    }

    override fun onStopHook() {
    }

    override fun isUseAnimation(): Boolean {
        return true
    }

    override fun bindListeners() {
        viewBinding.llSearchBar.debounceClicks {
            analyticsTracker.sendEvent(pageUrl, "click_search")
            val activity = activity as? MainActivity
            if (activity != null) {
                // The posted runnable and the searchRequested flag apply only while the search
                // fragment is hidden; focusing happens either way.
                if (activity.searchFragment.isHidden) {
                    activity.viewBinding.bottomNavigationView.post(DialogActionRunnable(activity, 6))
                    activity.searchRequested = true
                }
                activity.searchFragment.focusSearchInput()
            }
        }
    }
}
