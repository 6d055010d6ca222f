/*
 * Opens the pronunciation route for a server notification. The Int parameter named captionId is
 * passed as challengeId, and challengeDate is passed as challengeKey; either may be null.
 */
package app.notify

import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity

internal class ServerNotificationStringHandler(private val kit: CoreKit) :
    (HashMap<String, String>, Int?, String?) -> Unit {
    override fun invoke(queryMap: HashMap<String, String>, captionId: Int?, challengeDate: String?) {
        CoreTransferMediatorActivity.startPronunciation(
            kit.appContext,
            screenName = "server_notification",
            queryMap = queryMap,
            challengeKey = challengeDate,
            challengeId = captionId
        )
    }
}
