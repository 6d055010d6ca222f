/*
 * Opens the remote announcement screen for an announcement, handing it over as a JSON string
 * extra. The screen name and query map it receives are ignored.
 */
package app.actions

import android.content.Intent
import app.announcement.ui.BaseAnnouncementActivity
import app.base.CoreApplication
import app.core3.AppInfo
import app.link.AppNavigator
import com.midalia.core.mvvm.model.data.mediator.CoreTransferMediatorData
import java.util.HashMap
import org.garratra.mvvm.view.notification.RemoteAnnouncementActivity

class AnnouncementLauncher(private val navigator: AppNavigator,
                           private val context: CoreApplication)
    : ((String, HashMap<String, String>?, CoreTransferMediatorData.Announcement) -> Unit) {

    override fun invoke(fromScreenName: String, queryMap: HashMap<String, String>?, announcement: CoreTransferMediatorData.Announcement) {

        val intent = Intent(context, RemoteAnnouncementActivity::class.java)
        // The announcement is turned to JSON by AppInfo.toJsonOrNull and stored under the extra
        // key that the announcement activity base class reads.
        intent.putExtra(BaseAnnouncementActivity.intent_announcement_data,
                AppInfo.toJsonOrNull(announcement))

        // The start goes through the navigator with the platform fade-in and fade-out animations.
        navigator.startWithAnimation(context, intent, android.R.anim.fade_in, android.R.anim.fade_out)


    }

}
