/*
 * Opens CoreTransferMediatorActivity on a video for a server notification. It passes queryMap,
 * videoId and the optional captionId through unchanged under the screen name server_notification.
 */
package app.notify

import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity

internal class ServerNotificationHandler(private val kit: CoreKit) :
    (HashMap<String, String>, Int, Int?) -> Unit {
    override fun invoke(queryMap: HashMap<String, String>, videoId: Int, captionId: Int?) {
        CoreTransferMediatorActivity.startVideo(
            kit.appContext,
            screenName = "server_notification",
            queryMap = queryMap,
            videoId = videoId,
            captionId = captionId
        )
    }
}
