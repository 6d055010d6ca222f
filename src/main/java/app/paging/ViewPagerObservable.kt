package app.paging

import androidx.viewpager.widget.ViewPager
import re.u780

class ViewPagerObservable(val pager: ViewPager) : kb.u37f<Int>() {
  /**
   * A subscriber first receives the pager's current item.
   */
  override fun ބ(): Int = pager.getCurrentItem()

  override fun ޅ(observer: u780<in Int>) {
    val listener = PageChangeListener(pager, observer)
    observer.ԩ(listener)
    pager.Ԩ(listener)
  }

  class PageChangeListener(
    val view: ViewPager,
    val observer: u780<in Int>
  ) : pe.u37f(), ViewPager.OnPageChangeListener {

    public override fun ԩ(pos: Int) {
      // Events stop once ԯ() returns true.
      if (!this.ԯ()) {
        observer.ԭ(pos)
      }
    }

    public override fun ԫ() {
      val listeners = view.ࡪ
      // Detaching removes this listener from the pager's list. A null list is skipped.
      listeners?.remove(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun Ԩ(state: Int) {}
  }
}
