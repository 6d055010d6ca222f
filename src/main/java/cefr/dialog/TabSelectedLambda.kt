/*
 * Moves the CEFR dialog's pager to the selected tab's position, after calling AppInfo.check on the
 * dialog.
 */
package cefr.dialog

import app.core3.AppInfo
import com.google.android.material.tabs.TabLayout

internal class TabSelectedLambda(val dialog: CefrDialog) : Function1<TabLayout.Tab, kotlin.Unit> {
    override fun invoke(tab: TabLayout.Tab) {
        AppInfo.check(dialog)
        dialog.viewBinding.viewPager.currentItem = tab.position
    }
}
