package app.notify

import android.content.Intent
import com.midalia.core.mvvm.model.data.link.DeepLinkData
import com.midalia.core.mvvm.model.data.mediator.CoreTransferMediatorData
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import app.core3.AppInfo

/**
 * Turns each DeepLinkData variant into a launch of CoreTransferMediatorActivity from the
 * application context. Every launch is tagged with place "page_dynamic_link".
 */
internal class DeepLinkHandler(private val kit: CoreKit) : (DeepLinkData) -> Unit {
    override fun invoke(deepLinkData: DeepLinkData) {
        // The Text, Video, AppPage and PronunciationChallenge branches forward the link's query
        // map. Pronunciation always passes a null captionId. Other and Nothing both open the
        // default screen and drop any query map.
        when (deepLinkData) {
            is DeepLinkData.Text -> CoreTransferMediatorActivity.launcher.startText(
                kit.appContext,
                place = "page_dynamic_link",
                params = deepLinkData.queryMap,
                text = deepLinkData.text
            )

            is DeepLinkData.Hero -> {
                // Hero builds its intent by hand. The JSON form of CoreTransferMediatorData goes
                // under intentDataKey with fromPush false, and the link url is wrapped as a Hero.
                CoreTransferMediatorActivity.launcher.start(kit.appContext, Intent(kit.appContext, CoreTransferMediatorActivity::class.java).apply {
                    putExtra(
                        CoreTransferMediatorActivity.intentDataKey,
                        AppInfo.toJsonOrNull(CoreTransferMediatorData(
                            place = "page_dynamic_link",
                            fromPush = false,
                            params = deepLinkData.queryMap,
                            hero = CoreTransferMediatorData.Hero(
                                deepLinkData.url
                            )
                        ))
                    )
                })
            }

            is DeepLinkData.Blog -> {
                // Same as Hero, except the url is wrapped as a Blog.
                CoreTransferMediatorActivity.launcher.start(kit.appContext, Intent(kit.appContext, CoreTransferMediatorActivity::class.java).apply {
                    putExtra(
                        CoreTransferMediatorActivity.intentDataKey,
                        AppInfo.toJsonOrNull(CoreTransferMediatorData(
                            place = "page_dynamic_link",
                            fromPush = false,
                            params = deepLinkData.queryMap,
                            blog = CoreTransferMediatorData.Blog(
                                deepLinkData.url
                            )
                        ))
                    )
                })
            }

            is DeepLinkData.PronunciationChallenge -> CoreTransferMediatorActivity.launcher.startPronunciation(
                kit.appContext,
                place = "page_dynamic_link",
                params = deepLinkData.queryMap,
                challengeDate = deepLinkData.date,
                captionId = null
            )

            is DeepLinkData.Video -> CoreTransferMediatorActivity.launcher.startVideo(
                kit.appContext,
                place = "page_dynamic_link",
                params = deepLinkData.queryMap,
                videoId = deepLinkData.videoId,
                captionId = deepLinkData.captionId
            )

            is DeepLinkData.AppPage -> CoreTransferMediatorActivity.launcher.startAppPage(
                kit.appContext,
                place = "page_dynamic_link",
                params = deepLinkData.queryMap,
                appPage = deepLinkData.appPage
            )

            is DeepLinkData.Other -> CoreTransferMediatorActivity.launcher.startDefault(
                kit.appContext,
                place = "page_dynamic_link"
            )

            is DeepLinkData.Nothing -> CoreTransferMediatorActivity.launcher.startDefault(
                kit.appContext,
                place = "page_dynamic_link"
            )
        }
    }
}
