package app.tabs

import android.view.ViewGroup
import androidx.fragment.app.Fragment as u785
import androidx.fragment.app.FragmentManager as u78f
import androidx.fragment.app.FragmentStatePagerAdapter as u796
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class FragmentTabController(fm: u78f, viewPager: ViewPager, tabLayout: TabLayout) {
    private val fragmentManager: u78f = fm
    val viewPager: ViewPager = viewPager
    val tabLayout: TabLayout = tabLayout
    private val adapter: TabFragmentAdapter = TabFragmentAdapter()
    private var fragments: ArrayList<u785> = ArrayList()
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
     * Fragments and titles are appended in pairs, so one index addresses both lists.
     */
    fun addFragment(fragment: u785, title: String) {
        fragments.add(fragment)
        titles.add(title)
        // Notify the pager that the data set changed.
        val pagerAdapter: PagerAdapter = adapter
        pagerAdapter.notifyDataSetChanged()
    }

    inner class TabFragmentAdapter :
        u796(fragmentManager) {
        override fun getCount(): Int {
            return fragments.count()
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        // The fragment comes from the fragments list, so the position must be within it.
        override fun getItem(position: Int): u785 {
            return fragments[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as u785
            // A separate transaction on fragmentManager is built and ended on every call, even
            // when the fragment was already cached.
            val ft = fragmentManager.beginTransaction()
            ft.attach(fragment)
            ft.commit()
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // This branch runs only for positions past the end of the fragments list.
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
         * The same value is returned for every object, never a real index.
         */
        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE
            return -2
        }
    }
}
