/*
 * Forwards ViewPager scroll events unchanged to the base TabLayout listener. A page selection only
 * invokes onPageSelectedListener and skips the base class's handling.
 */
package app.core3

import com.google.android.material.tabs.TabLayout

class PageChangeAdapter(tabs: TabLayout) : TabLayout.TabLayoutOnPageChangeListener(tabs) {
  var onPageSelectedListener: ((Int) -> Unit)? = null

  override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
    super.onPageScrolled(p0, p1, p2)
  }

  override fun onPageScrollStateChanged(i: Int) {
    super.onPageScrollStateChanged(i)
  }

  override fun onPageSelected(position: Int) {
    onPageSelectedListener?.invoke(position)
  }
}
