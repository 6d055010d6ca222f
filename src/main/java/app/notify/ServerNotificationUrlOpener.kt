/*
 * Opens a link through the mediator activity under the "server_notification" source, forwarding
 * the query map and the bind flag unchanged.
 */
package app.notify

import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity

class ServerNotificationUrlOpener(private val owner: CoreKit) : Function3<HashMap<String, String>, String, Boolean, Unit> {
    override fun invoke(queryMap: HashMap<String, String>, url: String, bind: Boolean) {
        CoreTransferMediatorActivity.startLink(owner.appContext, "server_notification", queryMap, url, bind)
    }
}
