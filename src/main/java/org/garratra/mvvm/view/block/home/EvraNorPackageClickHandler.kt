/*
 * Logs a click_item event with the title, then shares imageUrl when present or opens the app store
 * for packageName.
 */
package org.garratra.mvvm.view.block.home

import app.util.shrunk.findHost
import app.share.ShareHelper

class EvraNorPackageClickHandler(val holder: EvraNorBlockView.ImagesAdapter) : (String, String?, String) -> Unit {
    override fun invoke(title: String, imageUrl: String?, packageName: String) {
        holder.blockView.analyticsCenter.sendEvent(
                holder.blockView.screenName,
                holder.blockView.viewName,
                "click_item",
                title
        )
        // Null and empty URLs both count as missing, so either one takes the app store branch.
        if (!imageUrl.isNullOrEmpty()) {
            ShareHelper.share(holder.blockView.activityCenter, holder.blockView.findHost()!!, imageUrl)
        } else {
            holder.blockView.activityCenter.openAppStore(holder.blockView.findHost()!!, packageName)
        }
    }
}
