package app.tracker

import app.base2.BaseActivity
import app.notify.CoreKit

/**
 * Reports a dialog as a screen: its screen name goes to every tracker of the kit's analytics
 * center, with the activity that shows it.
 */
object ScreenTracker {

    fun track(dialog: BaseActivity<*>) {
        val name = dialog.screenName ?: return
        CoreKit.getInstance().coreAnalyticsCenter.onDeepLink(dialog.activity, name)
    }
}
