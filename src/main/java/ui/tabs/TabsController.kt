package ui.tabs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.CoreActivity
import kotlin.jvm.functions.Function1
import com.google.android.material.tabs.TabLayout
import kotlin.Unit

class TabsController(
    activity: CoreActivity<*>, viewPager: ViewPager2, tabLayout: TabLayout
) {
    var titles: ArrayList<String> = ArrayList()

    var tabViews: ArrayList<View> = ArrayList()
    /**
     * The adapter reads this list for both its item count and the fragment at each position.
     */
    var fragments: ArrayList<Fragment> = ArrayList()

    /**
     * Throws if the pager's current item has no entry in fragments.
     */
    val currentFragment: Fragment
        get() = fragments[viewPager.currentItem]

    /**
     * fragmentManager and lifecycle must stay declared above adapter, because FragmentAdapter
     * passes them to its superclass constructor during initialization.
     */
    val fragmentManager: FragmentManager = activity.supportFragmentManager
    val lifecycle: Lifecycle = activity.lifecycle
    val adapter: FragmentAdapter = FragmentAdapter()
    val viewPager: ViewPager2
    val tabLayout: TabLayout

    val pageListener: PageListener = PageListener()


    init {
        // The adapter is attached during construction. Later changes to fragments need the adapter
        // notified before the pager shows them.
        this.viewPager = viewPager.apply {
            adapter = this@TabsController.adapter
        }
        this.tabLayout = tabLayout
    }


    inner class FragmentAdapter : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }


    inner class PageListener : ViewPager2.OnPageChangeCallback() {
        var pageSelectedCallback: Function1<Int, Unit>? = null

        override fun onPageSelected(position: Int) {
            // Does nothing while no callback is set.
            pageSelectedCallback?.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }
}
