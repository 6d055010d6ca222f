package app.core3

import com.google.android.material.tabs.TabLayout

class TabSelectedAdapter : TabLayout.u52c {
  var tabSelectedCallback: ((tab: TabLayout.Tab) -> Unit)? = null

  override fun Ϳ(tab: TabLayout.Tab) {}

  override fun Ԩ(tab: TabLayout.Tab?) {}

  /**
   * Only this override forwards to the callback.
   */
  override fun ԩ(tab: TabLayout.Tab) {
    tabSelectedCallback?.invoke(tab)
  }
}
