/*
 * Backs a ViewPager with fragments held in two parallel lists, where index i holds tab i's
 * fragment and title. The init block installs the inner adapter on the pager. Each addFragment
 * call appends to both lists and asks the adapter to refresh. The adapter attaches a fragment when
 * the pager creates its page and only detaches it when the page is destroyed, so fragment
 * instances stay in the list.
 */
package app.tabs

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class FragmentTabController(fm: FragmentManager, viewPager: ViewPager, tabLayout: TabLayout) {
    private val fragmentManager: FragmentManager = fm
    val viewPager: ViewPager = viewPager
    val tabLayout: TabLayout = tabLayout
    /**
     * This must be declared after fragmentManager, because building the inner adapter passes that
     * property to FragmentStatePagerAdapter; reversing the order would hand it an uninitialized
     * value.
     */
    private val adapter: TabFragmentAdapter = TabFragmentAdapter()
    private var fragments: ArrayList<Fragment> = ArrayList()
    private var titles: ArrayList<String> = ArrayList()

    init {
        this.fragments = ArrayList()
        this.titles = ArrayList()
        this.viewPager.setAdapter(this.adapter)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Nothing to do when a page is selected.
            }
        })

    }

    /**
     * Both lists must grow together, since getPageTitle and getItem index them with the same
     * position.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
        // Notify the pager that the data set changed.
        val pagerAdapter: PagerAdapter = adapter
        pagerAdapter.notifyDataSetChanged()
    }

    inner class TabFragmentAdapter :
        FragmentStatePagerAdapter(fragmentManager) {
        override fun getCount(): Int {
            return fragments.count()
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The superclass supplies the fragment from getItem or from restored state, and it is
            // then attached in its own committed transaction.
            val fragment = super.instantiateItem(container, position) as Fragment
            val ft = fragmentManager.beginTransaction()
            ft.attach(fragment)
            ft.commit()
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (fragments.size <= position) {
                super.destroyItem(container, position, `object`)
                return
            }
            // The fragment stays in the fragments list and is only detached.
            val fragment = fragments[position]
            val ft = fragmentManager.beginTransaction()
            ft.detach(fragment)
            ft.commit()

        }

        /**
         * Because every page reports this, each notifyDataSetChanged destroys and recreates all
         * current pages, so they re-read the lists.
         */
        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE
            return -2
        }
    }
}
