/*
 * Turns a ViewPager's page selections into an RxJava stream of page indices that starts with the
 * current item. Each subscriber gets its own listener. The listener is handed to the observer as
 * its Disposable before it is attached, so disposing detaches it from the pager.
 */
package app.paging

import androidx.viewpager.widget.ViewPager
import io.reactivex.rxjava3.core.Observer
import com.jakewharton.rxbinding4.InitialValueObservable
import io.reactivex.rxjava3.android.MainThreadDisposable

class ViewPagerObservable(val pager: ViewPager) : InitialValueObservable<Int>() {
  /**
   * Read at subscribe time, not at construction.
   */
  override val initialValue: Int get() = pager.getCurrentItem()

  override fun subscribeListener(observer: Observer<in Int>) {
    val listener = PageChangeListener(pager, observer)
    observer.onSubscribe(listener)
    pager.addOnPageChangeListener(listener)
  }

  class PageChangeListener(
    val view: ViewPager,
    val observer: Observer<in Int>
  ) : MainThreadDisposable(), ViewPager.OnPageChangeListener {

    public override fun onPageSelected(pos: Int) {
      // Events stop once isDisposed returns true.
      if (!this.isDisposed) {
        observer.onNext(pos)
      }
    }

    public override fun onDispose() {
      // Detaching removes this listener from the pager's list.
      view.removeOnPageChangeListener(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
  }
}
