/*
 * Passes TabLayout selections to one optional callback; unselect and reselect events are ignored,
 * and nothing happens while the callback is null.
 */
package app.core3

import com.google.android.material.tabs.TabLayout

class TabSelectedAdapter : TabLayout.OnTabSelectedListener {
  var tabSelectedCallback: ((tab: TabLayout.Tab) -> Unit)? = null

  override fun onTabUnselected(tab: TabLayout.Tab) {}

  override fun onTabReselected(tab: TabLayout.Tab?) {}

  override fun onTabSelected(tab: TabLayout.Tab) {
    tabSelectedCallback?.invoke(tab)
  }
}
