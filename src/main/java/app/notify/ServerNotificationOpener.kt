package app.notify

import android.content.Intent
import app.core3.AppInfo
import com.midalia.core.mvvm.model.data.mediator.CoreTransferMediatorData
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import kotlin.jvm.functions.Function10

/**
 * Invoked with ten arguments; the last one is accepted but never read.
 */
class ServerNotificationOpener(private val owner: CoreKit) : Function10<HashMap<String, String>, String, String, String, String, Boolean, String, String, Boolean, Boolean, Unit> {
    override fun invoke(
        query: HashMap<String, String>,
        title: String,
        subtitle: String,
        content: String,
        imageURL: String,
        dismiss: Boolean,
        actionTitle: String,
        actionURL: String,
        pin: Boolean,
        ignored: Boolean
    ) {
        // Packs the notification into an announcement and hands it to the mediator activity as
        // JSON under its intent key; the announcement is always sent as plain text, not HTML.
        val intent = Intent(owner.appContext, CoreTransferMediatorActivity::class.java)
        val transfer = CoreTransferMediatorData(
            "server_notification", false, query,
            announcement = CoreTransferMediatorData.Announcement(title, subtitle, content, imageURL, dismiss, actionTitle, actionURL, isHTML = false, pin = pin)
        )
        intent.putExtra(CoreTransferMediatorActivity.intentDataKey, AppInfo.toJsonOrNull(transfer))
        CoreTransferMediatorActivity.startActivityWithFlags(owner.appContext, intent)
    }
}
