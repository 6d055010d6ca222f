/*
 * Hosts three history lists in a view pager with a tab strip and logs an analytics event for the
 * selected page. initViews clears the tabs, adds the Chrome, MidaLia and all-history fragments in
 * that order, then links the tab layout to the pager. The listener from bindListeners calls
 * trackCurrentPage on each page change, and its index-to-event mapping relies on that order.
 */
package app.tabs2

import app.core3.AppInfo
import app.core3.LocaleUtils
import app.core3.PageChangeAdapter
import app.history3.AllHistoryFragment
import app.history3.ChromeExtensionHistoryFragment
import app.history3.MidaLiaHistoryFragment
import app.tabs.FragmentTabController
import app.base.BaseFragment
import org.garratra.dict.R
import org.garratra.dict.databinding.FragmentTabHistoryBinding

class HistoryTabFragment : BaseFragment<FragmentTabHistoryBinding>() {
    private lateinit var viewPagerFragmentManager: FragmentTabController

    override fun bindListeners() {
        viewBinding.viewPager.addOnPageChangeListener(
            PageChangeAdapter(viewBinding.tabLayout)
                .apply { onPageSelectedListener = { trackCurrentPage() } }
        )
    }

    override fun onStartHook() {}

    override fun onStopHook() {}

    override fun initViews() {
        viewBinding.tabLayout.setTabRippleColor(null)
        viewPagerFragmentManager = FragmentTabController(childFragmentManager, viewBinding.viewPager, viewBinding.tabLayout).apply {
            // The strip starts empty, so only the pages registered below become tabs.
            viewBinding.tabLayout.removeAllTabs()
            addFragment(
                ChromeExtensionHistoryFragment(),
                LocaleUtils.getLanguageResources().getString(R.string.fragment_tab_history_title_chrome)
            )
            addFragment(
                MidaLiaHistoryFragment(),
                LocaleUtils.getLanguageResources().getString(R.string.fragment_tab_history_title_midalia)
            )
            addFragment(
                AllHistoryFragment(),
                LocaleUtils.getLanguageResources().getString(R.string.fragment_tab_history_title_all)
            )
            // Linking happens only after all three fragments are registered with the controller.
            viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        }
    }

    fun trackCurrentPage() {
        AppInfo.logTag(this@HistoryTabFragment)
        // Returns before touching viewBinding when the view does not exist yet.
        if (!viewCreated) return
        // Indexes 0, 1 and 2 match the addFragment order in initViews; any other index sends no
        // event.
        when (viewBinding.viewPager.currentItem) {
            0 -> analyticsTracker.sendEvent(screenName, "page_history_chrome ")
            1 -> analyticsTracker.sendEvent(screenName, "page_history_midalia")
            2 -> analyticsTracker.sendEvent(screenName, "page_history_all")
        }
    }

    override fun setupFragments() {
    }

    /**
     * Turns autoLoad off; no pageUrl is set for this tab.
     */
    override fun setupScreenName() {
        autoLoad = false
    }
}
