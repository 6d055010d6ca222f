package app.tabs

import android.database.DataSetObserver
import android.view.ViewGroup
import androidx.fragment.app.u37f
import androidx.fragment.app.u785
import androidx.fragment.app.u78f
import androidx.fragment.app.u796
import androidx.lifecycle.u781
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class FragmentTabController(fm: u78f, viewPager: ViewPager, tabLayout: TabLayout) {
    private val fragmentManager: u78f = fm
    private val viewPager: ViewPager = viewPager
    private val tabLayout: TabLayout = tabLayout
    private val adapter: TabFragmentAdapter = TabFragmentAdapter()
    private var fragments: ArrayList<u785> = ArrayList()
    private var titles: ArrayList<String> = ArrayList()

    init {
        this.fragments = ArrayList()
        this.titles = ArrayList()
        this.viewPager.setAdapter(this.adapter)
        viewPager.Ԩ(object : ViewPager.u784() {
            override fun Ԩ(position: Int) {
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
        val pagerAdapter: w1.u37f = adapter
        // The observer is notified while holding the adapter's lock, before the second
        // notification.
        synchronized(pagerAdapter) {
            val observer: DataSetObserver? = pagerAdapter.Ԩ
            observer?.onChanged()
        }
        pagerAdapter.Ϳ.notifyChanged()
    }

    inner class TabFragmentAdapter :
        u796(fragmentManager) {
        override fun Ԫ(): Int {
            return fragments.count()
        }

        override fun Ԭ(position: Int): CharSequence {
            return titles[position]
        }

        override fun Ԯ(container: ViewGroup, position: Int): Any {
            var fragment: u785? = null
            if (ԭ.size > position) {
                fragment = ԭ[position]
            }

            if (fragment == null) {
                if (ԫ == null) {
                    ԫ = u37f(ԩ)
                }

                // The fragment comes from the fragments list, so the position must be within it.
                fragment = fragments[position]

                if (Ԭ.size > position) {
                    val fragmentState: u785.u52e? =
                        Ԭ[position]

                    if (fragmentState != null) {
                        fragment.ࢻ(fragmentState)
                    }
                }
                // Pad with nulls so the later assignment is in range. With size 1 and position 3,
                // three nulls are added.
                while (ԭ.size <= position) {
                    ԭ.add(null)
                }
                fragment.ࢼ(false)
                if (Ԫ == 0) {
                    fragment.ૹ(false)
                }
                ԭ[position] = fragment
                // Uses container.id, so the container needs an id.
                ԫ.`֏`(container.id, fragment, null, 1)
                if (Ԫ == 1) {
                    ԫ.ބ(fragment, u781.u52a.STARTED)
                }
            }
            // A separate transaction on fragmentManager is built and ended on every call, even
            // when the fragment was already cached.
            val ft = u37f(fragmentManager)
            ft.ޅ(fragment)
            ft.ԩ()
            // This is non-null here: it was either found in ԭ or taken from fragments.
            return fragment!!
        }

        override fun Ԩ(container: ViewGroup, position: Int, `object`: Any) {
            // This branch runs only for positions past the end of the fragments list.
            if (fragments.size <= position) {
                val fragment: u785 = `object` as u785
                if (ԫ == null) {
                    ԫ = u37f(ԩ)
                }
                // Pad the same way as ԭ so the index assignment is in range.
                while (Ԭ.size <= position) {
                    Ԭ.add(null)
                }
                Ԭ[position] =
                    if (fragment.ࡠ()) ԩ.ࡤ(fragment) else null
                ԭ[position] = null
                ԫ.ރ(fragment)
                if (fragment == Ԯ) {
                    Ԯ = null
                }
                return
            }
            // The fragment stays in the fragments list and is only passed to ft.ނ.
            val fragment = fragments[position]
            val ft = u37f(fragmentManager)
            ft.ނ(fragment)
            ft.ԩ()

        }

        /**
         * The same value is returned for every object, never a real index.
         */
        override fun ԫ(`object`: Any): Int {
            // POSITION_NONE
            return -2
        }
    }
}
