/*
 * Logs a click_item event with the tapped title, then acts on the link using the block view's
 * host.
 */
package org.garratra.mvvm.view.block.home

import app.util.shrunk.findHost
import app.share.ShareHelper

class EvraNorItemClickHandler(val holder: EvraNorBlockView.ImagesAdapter) : (String, String, Boolean) -> Unit {
    override fun invoke(title: String, link: String, isLink: Boolean) {
        holder.blockView.analyticsCenter.sendEvent(
                holder.blockView.screenName,
                holder.blockView.viewName,
                "click_item",
                title
        )
        // When isLink is true, the link opens in the in-app web page; when false, the same string
        // goes to the share helper instead.
        if (isLink) {
            holder.blockView.activityCenter.openInternalWeb(holder.blockView.findHost()!!,
                    "page_browser_web_from_daily_pick", title, link, true)
        } else {
            ShareHelper.share(holder.blockView.activityCenter, holder.blockView.findHost()!!, link)
        }
    }
}
