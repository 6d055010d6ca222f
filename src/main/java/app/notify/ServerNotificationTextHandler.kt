/*
 * Opens the text route of CoreTransferMediatorActivity for a server notification, forwarding
 * queryMap and the non-null text as given.
 */
package app.notify

import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity

internal class ServerNotificationTextHandler(private val kit: CoreKit) : (HashMap<String, String>, String) -> Unit {
    override fun invoke(queryMap: HashMap<String, String>, text: String) {
        CoreTransferMediatorActivity.startText(kit.appContext, screenName = "server_notification", queryMap = queryMap, text = text)
    }
}
