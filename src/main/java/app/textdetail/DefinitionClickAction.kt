/*
 * Logs a selected definition string as a "text_detail_definition" event; baseActivity must be
 * non-null.
 */
package app.textdetail

import app.base.BaseActivity as AnalyticsTracker

class DefinitionClickAction(private val fragment: TextDetailRootFragment) : (String) -> Unit {
    override fun invoke(selectedString: String) {
        AnalyticsTracker.sendEvent(fragment.baseActivity!!,
            "text_detail_definition", selectedString)
    }
}
