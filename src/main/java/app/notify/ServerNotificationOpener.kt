package app.notify

import android.content.Intent
import app.core3.AppInfo
import com.midalia.core.mvvm.model.data.mediator.CoreTransferMediatorData
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity

/**
 * Invoked by CoreOneSignalCenter for an announcement push, with its fields in Announcement's
 * order.
 */
class ServerNotificationOpener(private val owner: CoreKit) : Function9<HashMap<String, String>, String, String, String, String, Boolean, String?, String, Boolean, Unit> {
    override fun invoke(
        query: HashMap<String, String>,
        title: String,
        content: String,
        appPage: String,
        actionText: String,
        dialogMode: Boolean,
        image: String?,
        link: String,
        openInApp: Boolean
    ) {
        // Packs the notification into an announcement and hands it to the mediator activity as
        // JSON under its intent key.
        val intent = Intent(owner.appContext, CoreTransferMediatorActivity::class.java)
        val transfer = CoreTransferMediatorData(
            "server_notification", false, query,
            announcement = CoreTransferMediatorData.Announcement(title, content, appPage, actionText, dialogMode, image, link, openInApp = openInApp)
        )
        intent.putExtra(CoreTransferMediatorActivity.intentDataKey, AppInfo.toJsonOrNull(transfer))
        CoreTransferMediatorActivity.startActivityWithFlags(owner.appContext, intent)
    }
}
