/*
 * Opens an app page through the mediator activity under the "server_notification" source, passing
 * the query map.
 */
package app.notify

import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity

class ServerNotificationQueryOpener(private val owner: CoreKit) : Function2<HashMap<String, String>, String, Unit> {
    override fun invoke(queryMap: HashMap<String, String>, appPage: String) {
        CoreTransferMediatorActivity.startAppPage(owner.appContext, "server_notification", queryMap, appPage)
    }
}
