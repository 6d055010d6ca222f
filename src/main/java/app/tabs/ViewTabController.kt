/*
 * Feeds a ViewPager directly with views held in a list, alongside a parallel titles list that
 * callers can reach. When a pager is given, init installs the inner adapter, and each addTab
 * appends to both lists and triggers a refresh. With a null pager, tabs are only recorded. The
 * adapter uses each view itself as its page key.
 */
package app.tabs

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class ViewTabController(viewPager: ViewPager?) {

    private val viewPager: ViewPager? = viewPager
    /**
     * This must stay declared before the init block, which hands this adapter to the pager.
     */
    private val adapter: ViewTabAdapter = ViewTabAdapter()
    private val views: ArrayList<View> = ArrayList()
    @JvmField val titles: ArrayList<String> = ArrayList()

    fun addTab(view: View, title: String) {
        this.views.add(view)
        this.titles.add(title)
        if (this.viewPager != null) {
            // Notify the pager that the data set changed.
            val pagerAdapter: PagerAdapter = adapter
            pagerAdapter.notifyDataSetChanged()
        }
    }

    val viewCount: Int
        get() = this.views.size

    init {
        if (this.viewPager != null) {
            this.viewPager.setAdapter(this.adapter)
        }
    }

    inner class ViewTabAdapter : PagerAdapter() {
        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE
            return -2
        }

        /**
         * Identity works because instantiateItem returns the view itself as the page object.
         */
        public override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        public override fun getCount(): Int {
            return this@ViewTabController.views.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Any failure, such as a position beyond the end of titles, yields null, so a titles
            // list shorter than views is tolerated.
            return try {
                this@ViewTabController.titles[position]
            } catch (e: Exception) {
                null
            }
        }

        override fun instantiateItem(container: View, position: Int): Any {
            // A view can have only one parent, so it is removed from any previous container before
            // being added to the pager.
            if (this@ViewTabController.views[position].parent != null) {
                (this@ViewTabController.views[position].parent as ViewGroup)
                    .removeView(this@ViewTabController.views[position])
            }
            (container as ViewPager).addView(this@ViewTabController.views[position])
            return this@ViewTabController.views[position]
        }

        override fun destroyItem(container: View, position: Int, `object`: Any) {
            // Out-of-range positions are ignored. Otherwise the view leaves the pager but stays in
            // the list for reuse.
            if (position > this@ViewTabController.views.size - 1) {
                return
            }
            (container as ViewPager).removeView(this@ViewTabController.views[position])
        }
    }
}
