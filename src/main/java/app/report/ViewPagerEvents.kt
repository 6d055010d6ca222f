package app.report

import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding4.viewpager.pageSelections

/** The selected page of a ViewPager as a stream (RxBinding's pageSelections). */
object ViewPagerEvents {
    fun pageChanges(viewPager: ViewPager) = viewPager.pageSelections()
}
