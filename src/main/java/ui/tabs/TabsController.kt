/*
 * Drives a ViewPager2 of fragment pages whose TabLayout tabs show custom views. Pages and their
 * tab views are appended to parallel lists. The inner adapter reports the size of the fragment
 * list and returns the stored fragment for each position. attachTabLayout links the tabs to the
 * pages through TabLayoutMediator.
 */
package ui.tabs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.CoreActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabsController(
    activity: CoreActivity<*>, viewPager: ViewPager2, tabLayout: TabLayout
) {
    @JvmField
    var titles: ArrayList<String> = ArrayList()

    var tabViews: ArrayList<View> = ArrayList()
    var fragments: ArrayList<Fragment> = ArrayList()

    /**
     * Indexes by the pager position, so it throws when no page has been added yet.
     */
    fun getCurrentFragment(): Fragment = fragments[viewPager.currentItem]

    val fragmentList: ArrayList<Fragment>
        get() = fragments

    /**
     * Properties initialize in declaration order, and this line and the next must stay above
     * adapter because FragmentAdapter's constructor reads both.
     */
    val fragmentManager: FragmentManager = activity.supportFragmentManager
    val lifecycle: Lifecycle = activity.lifecycle
    val adapter: FragmentAdapter = FragmentAdapter()
    val viewPager: ViewPager2
    val tabLayout: TabLayout

    val pageListener: PageListener = PageListener()


    init {
        // The adapter is set during construction, so pages added later show up through the insert
        // notifications.
        this.viewPager = viewPager.apply {
            adapter = this@TabsController.adapter
        }
        this.tabLayout = tabLayout
    }


    /** Adds a page with [tabView] as its tab; [attachTabLayout] puts the tab views on the tabs. */
    fun addFragmentWithTabView(fragment: Fragment, tabView: View) {
        fragments.add(fragment)
        tabViews.add(tabView)
        // Notifies only the new last position; after a third page is added, size is 3 and position
        // 2 is reported.
        adapter.notifyItemInserted(fragments.size - 1)
    }

    fun attachTabLayout() {
        // The mediator asks this lambda for each position, and tabViews[position] lines up with
        // that page because both lists are appended together.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.customView = tabViews[position] }.attach()
    }

    inner class FragmentAdapter : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the stored instance rather than building a new fragment.
            return fragments[position]
        }
    }


    inner class PageListener : ViewPager2.OnPageChangeCallback() {
        /**
         * While this is null, page selections are ignored.
         */
        var pageSelectedCallback: ((Int) -> Unit)? = null

        override fun onPageSelected(position: Int) {
            pageSelectedCallback?.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }
}
